/*
 * Queues every object in the ElPais site's bucket for parsing again, without downloading anything.
 * Each hash becomes a pending-parsing message carrying the scraper's class name, the same shape
 * the crawler sends, so Parser reloads the stored bytes and reruns parse on them.
 */
package rabbit.processing;

import static rabbit.config.Globals.MQ_PENDING_PARSING;

import java.util.HashSet;

import net.sf.json.JSONObject;

import rabbit.googleCloud.CloudStorage;
import rabbit.sources.ElPais;
import rabbit.utils.MQ;

// reschedule all pages of one site stored in cloudStorage to be re-parsed
public class CloudStorageRescheduler {

  public static void main(String[] args) {
    try {
      Scraper scraper = new ElPais();
      String classPath = scraper.getClass().getCanonicalName();
      HashSet<String> hashes = new CloudStorage(scraper.getSiteID()).list();
      System.out.println("adding to MQ: " + hashes.size());
      for (String hash : hashes) {
        JSONObject json = new JSONObject();
        json.put("classPath", classPath);
        json.put("hash", hash);
        new MQ(MQ_PENDING_PARSING).queue(json.toString());
      }
      System.out.println("finished");
      System.exit(0);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
