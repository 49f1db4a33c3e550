/*
 * Turns stored pages into article JSON on ten worker threads. A worker takes one pending-parsing
 * message, creates the named Scraper subclass by reflection, loads the bytes by hash from the
 * bucket named by its site ID, and queues whatever parse returns for normalization. It then starts
 * a replacement thread, even after a failed message.
 */
package rabbit.processing;

import static rabbit.config.Globals.MQ_PENDING_NORMALIZATION;
import static rabbit.config.Globals.MQ_PENDING_PARSING;

import net.sf.json.JSONObject;

import rabbit.googleCloud.CloudStorage;
import rabbit.utils.MQ;

public class Parser {

  public static void main(String[] args) {
    for (int i = 0; i < 10; i++) {
      new Thread(new Worker()).start();
    }
  }

  private static class Worker implements Runnable {
    public void run() {
      try {
        String data = new MQ(MQ_PENDING_PARSING).getMessageWait();
        JSONObject json = JSONObject.fromObject(data);
        String classPath = json.getString("classPath");
        String hash = json.getString("hash");
        // newInstance needs a public no-argument constructor on the named class.
        Scraper scraper = (Scraper)Class.forName(classPath).newInstance();
        String siteID = scraper.getSiteID();
        byte[] bytes = new CloudStorage(siteID).getBytes(hash);
        String html = new String(bytes, "UTF-8");
        json = scraper.parse(html);
        if (json != null) {
          System.out.println(json.getString("title"));
          new MQ(MQ_PENDING_NORMALIZATION).queue(json.toString());
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      new Thread(new Worker()).start();
    }
  }

}
