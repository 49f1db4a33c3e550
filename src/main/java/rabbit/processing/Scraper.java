/*
 * Crawls one news site: start seeds the site's URL queue with the domain and runs ten workers that
 * each take a URL, store its bytes in the site's bucket, queue a parsing job and queue newly seen
 * same-domain links. Subclasses supply the site ID, which names both the URL queue and the bucket,
 * and the parse that Parser calls later. State lives in static fields set by start, so a second
 * start call would replace them for every worker.
 */
package rabbit.processing;

import static rabbit.config.Globals.MQ_PENDING_PARSING;

import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import rabbit.googleCloud.CloudStorage;
import rabbit.utils.Download;
import rabbit.utils.MQ;
import rabbit.utils.Redis;

public abstract class Scraper {

  private static MQ urlQueue;
  private static CloudStorage cloudStorage;
  private static String domain;
  private static String classPath;
  /**
   * Count of pages stored so far, incremented under the class lock.
   */
  private static int processed;

  public abstract String getSiteID();
  public abstract JSONObject parse(String html);

  public void start(String domain, Class<?> classe) throws Exception {
    Scraper.domain = domain;
    Scraper.classPath = classe.getCanonicalName();
    String siteID = getSiteID();
    urlQueue = new MQ(siteID);
    cloudStorage = new CloudStorage(siteID);
    urlQueue.queue(domain);
    for (int i = 0; i < 10; i++) {
      new Thread(new Worker()).start();
    }
  }

  private class Worker implements Runnable {
    public void run() {
      try {
        String url = urlQueue.getMessageWait();
        // URLs with a query string are skipped entirely, neither stored nor followed.
        if (isURLValid(url)) {
          byte[] bytes = new Download().getURLBytes(url).bytes;

          String hash = cloudStorage.addURL(url, bytes);
          JSONObject json = new JSONObject();
          json.put("classPath", classPath);
          json.put("hash", hash);
          // The parse job is queued before links are extracted, so a failure while following links
          // still leaves the page stored and scheduled.
          new MQ(MQ_PENDING_PARSING).queue(json.toString());

          String html = new String(bytes, "UTF-8");
          Document doc = Jsoup.parse(html);
          System.out.println(processed + " - " + url + " - " + StringUtils.substring(doc.title(), 0, 20));
          extractLinks(doc);
          synchronized (Scraper.class) {
            processed++;
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      new Thread(new Worker()).start();
    }

    private void extractLinks(Document doc) throws Exception {
      for (Element element : doc.select("a")) {
        String url = element.attr("href");
        if (url.startsWith("/")) url = domain + url;
        if (url.startsWith(domain) && isURLValid(url)) {
          // The Redis key marks a URL as seen so it is queued only once across runs.
          // Check and mark under one lock, so two workers never both queue the same URL.
          synchronized (Scraper.class) {
            if (!Redis.keyExists(url)) {
              Redis.add(url);
              urlQueue.queue(url);
            }
          }
        }
      }
    }

    private boolean isURLValid(String url) {
      return !url.contains("?");
    }
  }

}
