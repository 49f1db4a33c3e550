/*
 * Starts the crawl of lapatria.com; parse always returns null, so Parser forwards none of this
 * site's stored pages.
 */
package rabbit.sources;

import net.sf.json.JSONObject;

import rabbit.processing.Scraper;

public class LaPatria extends Scraper {

  public static void main(String[] args) throws Exception {
    new LaPatria().start("http://www.lapatria.com", LaPatria.class);
  }

  @Override
  public String getSiteID() {
    return "lapatria";
  }

  @Override
  public JSONObject parse(String html) {
    return null;
  }

}
