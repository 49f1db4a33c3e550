/*
 * Starts the crawl of elcolombiano.com; parse always returns null, so Parser forwards none of this
 * site's stored pages.
 */
package rabbit.sources;

import net.sf.json.JSONObject;

import rabbit.processing.Scraper;

public class ElColombiano extends Scraper {

  public static void main(String[] args) throws Exception {
    new ElColombiano().start("http://www.elcolombiano.com", ElColombiano.class);
  }

  @Override
  public String getSiteID() {
    return "elcolombiano";
  }

  @Override
  public JSONObject parse(String html) {
    return null;
  }

}
