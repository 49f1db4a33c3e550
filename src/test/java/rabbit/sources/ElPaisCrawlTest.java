/*
 * Runs an ElPais crawl against a local HTTP server and checks the pages it stores, queues and
 * marks as seen. A second test fills the Redis pool with failed commands to show that connections
 * are returned. Both tests clear Redis first, so seen-URL keys from earlier runs don't suppress
 * fetches.
 */
package rabbit.sources;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static rabbit.config.Globals.REDIS_HOST;
import static rabbit.config.Globals.MQ_PENDING_PARSING;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.sf.json.JSONObject;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Test;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.exceptions.JedisDataException;

import rabbit.Queues;
import rabbit.googleCloud.CloudStorage;
import rabbit.utils.Redis;

public class ElPaisCrawlTest {

  @Test
  public void crawlStoresQueuesAndFollowsSameDomainLinksOnce() throws Exception {
    Map<String, Integer> requests = new ConcurrentHashMap<>();
    Map<String, byte[]> pages = new ConcurrentHashMap<>();
    // Port 0 gives a free port, and the domain is built from it before the server starts.
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    String domain = "http://localhost:" + server.getAddress().getPort();
    // The front page links to /a1 both relatively and twice, to /a2 by absolute same-domain URL,
    // to a query URL, and to another host. Only /a1 and /a2 may be followed, each once.
    pages.put("/", ("<html><title>Portada</title><a href=\"/a1\">1</a><a href=\"" + domain + "/a2\">2</a>"
        + "<a href=\"/a1\">1 again</a><a href=\"/buscar?q=cali\">search</a><a href=\"http://localhost:1/otro\">other</a></html>").getBytes("UTF-8"));
    pages.put("/a1", "<html><title>Uno</title><a href=\"/\">home</a></html>".getBytes("UTF-8"));
    pages.put("/a2", "<html><title>Dos</title></html>".getBytes("UTF-8"));
    server.createContext("/", exchange -> {
      requests.merge(exchange.getRequestURI().toString(), 1, Integer::sum);
      byte[] page = pages.getOrDefault(exchange.getRequestURI().toString(), new byte[0]);
      // Paths without a page get a 404 with no body; -1 tells HttpServer that no body follows.
      exchange.sendResponseHeaders(page.length == 0 ? 404 : 200, page.length == 0 ? -1 : page.length);
      exchange.getResponseBody().write(page);
      exchange.close();
    });
    server.start();
    Redis.flushAll();
    Queues.drain(new ElPais().getSiteID());
    Queues.drain(MQ_PENDING_PARSING);

    new ElPais().start(domain, ElPais.class);

    Set<String> hashes = new HashSet<>();
    // The crawl is expected to store each page under the MD5 hex of its exact bytes.
    for (byte[] page : pages.values()) hashes.add(DigestUtils.md5Hex(page));
    Set<String> queued = new HashSet<>();
    long end = System.currentTimeMillis() + 30000;
    // Messages are read one second at a time until every expected hash is seen or thirty seconds
    // pass. A hash outside the set would make the equality below fail.
    while (!queued.containsAll(hashes) && System.currentTimeMillis() < end) {
      for (String message : Queues.await(MQ_PENDING_PARSING, 1, 1)) {
        JSONObject json = JSONObject.fromObject(message);
        assertEquals("rabbit.sources.ElPais", json.getString("classPath"));
        queued.add(json.getString("hash"));
      }
    }
    assertEquals(hashes, queued);
    for (byte[] page : pages.values()) {
      assertArrayEquals(page, new CloudStorage("elpaisco").getBytes(DigestUtils.md5Hex(page)));
    }
    // /a1 is linked twice from the front page, so a count of 1 shows the duplicate link is not
    // fetched again.
    assertEquals(Integer.valueOf(1), requests.get("/a1"));
    assertEquals(Integer.valueOf(1), requests.get("/a2"));
    assertTrue(Redis.keyExists(domain + "/a1"));
    assertTrue(Redis.keyExists(domain + "/a2"));
    // The query link and the other host are never marked as seen, and the check below shows they
    // are never requested.
    assertFalse(Redis.keyExists(domain + "/buscar?q=cali"));
    assertFalse(Redis.keyExists("http://localhost:1/otro"));
    // "/" is linked back from /a1, but its request count is not checked, only that no other path
    // was asked for.
    assertEquals(Set.of("/", "/a1", "/a2"), requests.keySet());
  }

  /**
   * A connection kept back after a failed command would leave the final keyExists waiting for a
   * free one, and the timeout turns that wait into a failure.
   */
  @Test(timeout = 10000)
  public void aFailedRedisCommandGivesItsConnectionBack() throws Exception {
    Redis.flushAll();
    try (Jedis jedis = new Jedis(REDIS_HOST)) {
      // A list under this key makes Redis.add fail with the JedisDataException that the loop
      // expects.
      jedis.rpush("not-a-string", "x");
    }
    // More failures than the pool has connections.
    for (int i = 0; i < 9; i++) {
      try {
        Redis.add("not-a-string");
        // fail() throws an AssertionError, which the catch below does not take, so a call that
        // succeeds ends the test.
        fail();
      } catch (JedisDataException expected) {
      }
    }
    assertTrue(Redis.keyExists("not-a-string"));
  }
}
