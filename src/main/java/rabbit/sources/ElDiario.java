/*
 * Seeds the eldiario queue with dated archive pages, then crawls the site; parse always returns
 * null, so no stored page reaches normalization.
 */
package rabbit.sources;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.sf.json.JSONObject;

import rabbit.processing.Scraper;
import rabbit.utils.MQ;
import rabbit.utils.Redis;

public class ElDiario extends Scraper {

  public static void main(String[] args) throws Exception {
    // queue the archive pages of the last 1825 days before crawling
    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
    for (int i = 0; i < 1825; i++) {
      Date date = new Date();
      // Going below the first of the month is allowed: on the 3rd, i = 5 sets day -2, which Date
      // rolls back into the previous month.
      date.setDate(date.getDate() - i);
      String formattedDate = format.format(date);
      String url = "http://eldiario.com.co/anteriores/" + formattedDate;
      // Only URLs already present as Redis keys are skipped; this loop adds no keys itself.
      if (!Redis.keyExists(url)) {
        System.out.println(url);
        new MQ(new ElDiario().getSiteID()).queue(url);
      }
    }
    new ElDiario().start("http://www.eldiario.com.co", ElDiario.class);
  }

  @Override
  public String getSiteID() {
    return "eldiario";
  }

  @Override
  public JSONObject parse(String html) {
    return null;
  }

}
