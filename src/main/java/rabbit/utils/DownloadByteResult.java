/*
 * Mutable holder bundling a response code, raw body bytes, cookies, headers and charset.
 */
package rabbit.utils;

import java.util.List;
import java.util.Map;

public class DownloadByteResult {
	public int		responseCode;
	public byte[]	bytes;
	public List<String>	cookies;
	public Map<String,List<String>> headers;
	public String 	charset;
}
