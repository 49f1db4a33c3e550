// Stand-in for Google Cloud Storage and its metadata token server, for runs and tests on this
// machine only: objects are kept in memory per bucket, with their bytes and metadata, and are gone
// when it stops. It answers the requests that CloudStorage's client sends, on port 4443 (or the
// first argument). JDK only; start it with `java stubs/CloudStorageStandIn.java`.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

public class CloudStorageStandIn {

  // The real service lists at most this many objects a page.
  private static final int PAGE_SIZE = 1000;

  private static class StoredObject {
    String bucket;
    String name;
    String resource;
    byte[] bytes = new byte[0];
  }

  private static final Map<String, TreeMap<String, StoredObject>> buckets = new ConcurrentHashMap<>();
  private static final Map<String, StoredObject> uploads = new ConcurrentHashMap<>();
  private static final AtomicInteger uploadIds = new AtomicInteger();

  public static void main(String[] args) throws Exception {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 4443;
    // Without it, each answer waits on the client's delayed acknowledgement.
    System.setProperty("sun.net.httpserver.nodelay", "true");
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/", exchange -> {
      try {
        handle(exchange);
      } catch (Exception e) {
        e.printStackTrace();
        send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
      }
    });
    server.start();
    System.out.println("Cloud Storage stand-in on port " + port);
  }

  private static void handle(HttpExchange exchange) throws Exception {
    String method = exchange.getRequestMethod();
    String path = exchange.getRequestURI().getPath();
    Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
    String[] parts = path.split("/");

    if (path.equals("/")) {
      // The metadata server answers its probe with this header.
      exchange.getResponseHeaders().set("Metadata-Flavor", "Google");
      send(exchange, 200, "text/plain", new byte[0]);
    } else if (path.equals("/computeMetadata/v1/instance/service-accounts/default/token")) {
      // The token is a fixed string, whereas the real metadata server issues a working OAuth
      // access token.
      sendJson(exchange, 200, "{\"access_token\":\"stand-in\",\"expires_in\":3600,\"token_type\":\"Bearer\"}");
    } else if (method.equals("POST") && path.startsWith("/upload/storage/v1/b/") && parts.length == 7) {
      // Starts a resumable upload: the body is the object's JSON without name, bucket or size.
      StoredObject object = new StoredObject();
      object.bucket = parts[5];
      object.name = query.get("name");
      object.resource = new String(body(exchange), StandardCharsets.UTF_8).trim();
      String id = String.valueOf(uploadIds.incrementAndGet());
      uploads.put(id, object);
      exchange.getResponseHeaders().set("Location", "http://" + exchange.getRequestHeaders().getFirst("Host") + path + "?uploadType=resumable&upload_id=" + id);
      send(exchange, 200, "text/plain", new byte[0]);
    } else if (method.equals("PUT") && query.containsKey("upload_id")) {
      StoredObject object = uploads.get(query.get("upload_id"));
      if (object == null) {
        sendError(exchange, 404, "No such upload");
        return;
      }
      byte[] chunk = body(exchange);
      byte[] bytes = new byte[object.bytes.length + chunk.length];
      System.arraycopy(object.bytes, 0, bytes, 0, object.bytes.length);
      System.arraycopy(chunk, 0, bytes, object.bytes.length, chunk.length);
      object.bytes = bytes;
      // Content-Range ends in the total size, or in * while more chunks follow.
      String range = exchange.getRequestHeaders().getFirst("Content-Range");
      String total = range == null ? String.valueOf(bytes.length) : range.substring(range.indexOf('/') + 1);
      if (total.equals("*") || Long.parseLong(total) > bytes.length) {
        if (bytes.length > 0) exchange.getResponseHeaders().set("Range", "bytes=0-" + (bytes.length - 1));
        send(exchange, 308, "text/plain", new byte[0]);
        return;
      }
      uploads.remove(query.get("upload_id"));
      // The stored resource holds only name, bucket, size and whatever the upload body carried,
      // while the real service also adds fields such as generation, md5Hash and timeCreated.
      String fields = "\"name\":" + quote(object.name) + ",\"bucket\":" + quote(object.bucket) + ",\"size\":\"" + bytes.length + "\"";
      String rest = object.resource.replaceFirst("^\\{\\s*", "");
      object.resource = "{" + fields + (rest.startsWith("}") ? "" : ",") + rest;
      TreeMap<String, StoredObject> bucket = buckets.computeIfAbsent(object.bucket, b -> new TreeMap<>());
      synchronized (bucket) {
        bucket.put(object.name, object);
      }
      sendJson(exchange, 200, object.resource);
    } else if (method.equals("GET") && path.startsWith("/storage/v1/b/") && parts.length >= 6 && parts[5].equals("o")) {
      TreeMap<String, StoredObject> bucket = buckets.get(parts[4]);
      if (bucket == null) {
        sendError(exchange, 404, "The specified bucket does not exist.");
        return;
      }
      synchronized (bucket) {
        if (parts.length == 6) {
          // Listing ignores parameters such as prefix and maxResults, which the real service
          // honours.
          sendJson(exchange, 200, list(bucket, query.get("pageToken")));
          return;
        }
        // An object is only ever read whole, as media.
        String name = path.substring(path.indexOf("/o/") + 3);
        StoredObject object = bucket.get(name);
        // Without alt=media the real service returns the object's metadata JSON, whereas here the
        // request gets a 404.
        if (object == null || !"media".equals(query.get("alt"))) {
          sendError(exchange, 404, "No such object: " + parts[4] + "/" + name);
        } else {
          send(exchange, 200, "application/octet-stream", object.bytes);
        }
      }
    } else {
      sendError(exchange, 404, "Not found: " + method + " " + path);
    }
  }

  /**
   * One page of the bucket's objects in name order; the page token is the name to start from.
   */
  private static String list(TreeMap<String, StoredObject> bucket, String pageToken) {
    List<String> items = new ArrayList<>();
    String next = null;
    for (StoredObject object : (pageToken == null ? bucket : bucket.tailMap(pageToken, true)).values()) {
      if (items.size() == PAGE_SIZE) {
        next = object.name;
        break;
      }
      items.add(object.resource);
    }
    return "{\"kind\":\"storage#objects\",\"items\":[" + String.join(",", items) + "]"
        + (next == null ? "" : ",\"nextPageToken\":" + quote(next)) + "}";
  }

  private static byte[] body(HttpExchange exchange) throws Exception {
    InputStream in = exchange.getRequestBody();
    if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
      in = new GZIPInputStream(in);
    }
    return in.readAllBytes();
  }

  private static Map<String, String> query(String rawQuery) {
    Map<String, String> query = new HashMap<>();
    if (rawQuery == null) return query;
    for (String pair : rawQuery.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return query;
  }

  private static String quote(String text) {
    return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
  }

  private static void sendError(HttpExchange exchange, int code, String message) throws Exception {
    sendJson(exchange, code, "{\"error\":{\"code\":" + code + ",\"message\":" + quote(message) + "}}");
  }

  private static void sendJson(HttpExchange exchange, int code, String json) throws Exception {
    send(exchange, code, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
  }

  private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws java.io.IOException {
    exchange.getResponseHeaders().set("Content-Type", contentType);
    exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
    if (body.length > 0) exchange.getResponseBody().write(body);
    exchange.close();
  }
}
