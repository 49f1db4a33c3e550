package rabbit.sources;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;

import rabbit.Queues;
import rabbit.utils.Redis;

public class ElDiarioTest {

  @Test
  public void queuesTheArchiveOfEachDayNotSeenAndCrawlsIt() throws Exception {
    // The site's name is fixed in the code, so a local proxy answers for it: nothing leaves the
    // machine.
    Set<String> requested = ConcurrentHashMap.newKeySet();
    // Port 0 lets the system choose a free port, read back below.
    HttpServer proxy = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    proxy.createContext("/", exchange -> {
      requested.add(exchange.getRequestURI().toString());
      byte[] page = "<html><title>Archivo</title></html>".getBytes("UTF-8");
      exchange.sendResponseHeaders(200, page.length);
      exchange.getResponseBody().write(page);
      exchange.close();
    });
    proxy.start();
    // HttpURLConnection honours these properties, so every plain http request of the crawler goes
    // to this server.
    System.setProperty("http.proxyHost", "localhost");
    System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));

    Set<String> expected = new HashSet<>();
    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
    Calendar day = Calendar.getInstance();
    for (int i = 0; i < 1825; i++) {
      // A request sent through a proxy carries the full URL, so the handler records full URLs like
      // these.
      expected.add("http://eldiario.com.co/anteriores/" + format.format(day.getTime()));
      day.add(Calendar.DATE, -1);
    }
    // One archive page already seen, in an earlier year than today's.
    day.add(Calendar.DATE, 100);
    // After the loop the day is 1825 days back; 100 days forward is 1725 days back, more than four
    // years, so surely an earlier year.
    String seen = "http://eldiario.com.co/anteriores/" + format.format(day.getTime());
    expected.remove(seen);
    // Clearing Redis leaves the page below as the only one already seen.
    Redis.flushAll();
    Redis.add(seen);
    Queues.drain(new ElDiario().getSiteID());

    ElDiario.main(new String[0]);

    // Archive requests arrive asynchronously, so this waits up to a minute for all of them.
    long end = System.currentTimeMillis() + 60000;
    while (!requested.containsAll(expected) && System.currentTimeMillis() < end) Thread.sleep(200);
    Set<String> missing = new HashSet<>(expected);
    missing.removeAll(requested);
    assertEquals(Set.of(), missing);
    // Nothing else reaches the proxy: not the page already seen, nor any other. (The site's front
    // page, which has no path, is refused by the proxy's server before the handler.)
    requested.removeAll(expected);
    // Whatever remains after removing the expected URLs was requested without being expected.
    assertEquals(Set.of(), requested);
  }
}
