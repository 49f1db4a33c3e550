/*
 * Starts the crawl of eltiempo.com; parse always returns null, so Parser forwards none of this
 * site's stored pages.
 */
package rabbit.sources;

import net.sf.json.JSONObject;

import rabbit.processing.Scraper;

public class ElTiempo extends Scraper {

  public static void main(String[] args) throws Exception {
    new ElTiempo().start("http://www.eltiempo.com", ElTiempo.class);
  }

  @Override
  public String getSiteID() {
    return "eltiempo";
  }

  @Override
  public JSONObject parse(String html) {
    return null;
  }

}
