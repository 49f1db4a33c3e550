/*
 * Starts the crawl of elheraldo.co; parse always returns null, so Parser forwards none of this
 * site's stored pages.
 */
package rabbit.sources;

import net.sf.json.JSONObject;

import rabbit.processing.Scraper;

public class ElHeraldo extends Scraper {

  public static void main(String[] args) throws Exception {
    new ElHeraldo().start("http://www.elheraldo.co", ElHeraldo.class);
  }

  @Override
  public String getSiteID() {
    return "elheraldo";
  }

  @Override
  public JSONObject parse(String html) {
    return null;
  }

}
