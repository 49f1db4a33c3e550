package rabbit.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL with plain HttpURLConnection, so the JVM's standard proxy settings apply.
 */
public class Download {

	public DownloadByteResult getURLBytes(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		DownloadByteResult result = new DownloadByteResult();
		// Reading the response code sends the request, so the headers and stream below come from
		// the same response.
		result.responseCode = connection.getResponseCode();
		result.headers = connection.getHeaderFields();
		// Null when the response sets no cookie.
		result.cookies = result.headers.get("Set-Cookie");
		String contentType = connection.getContentType();
		if (contentType != null && contentType.contains("charset=")) {
			// "text/html; charset=UTF-8" gives "UTF-8".
			result.charset = contentType.substring(contentType.indexOf("charset=") + 8).trim();
		}
		// Error pages are read too, so their bytes are kept like any other page's.
		InputStream in = result.responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// getErrorStream gives null when an error came without a body, which leaves the bytes
		// empty.
		if (in != null) {
			in.transferTo(out);
			in.close();
		}
		result.bytes = out.toByteArray();
		return result;
	}
}
