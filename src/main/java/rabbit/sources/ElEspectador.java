/*
 * Starts the crawl of elespectador.com; parse always returns null, so Parser forwards none of this
 * site's stored pages.
 */
package rabbit.sources;

import net.sf.json.JSONObject;

import rabbit.processing.Scraper;

public class ElEspectador extends Scraper {

  public static void main(String[] args) throws Exception {
    new ElEspectador().start("http://www.elespectador.com", ElEspectador.class);
  }

  @Override
  public String getSiteID() {
    return "elespectador";
  }

  @Override
  public JSONObject parse(String html) {
    return null;
  }

}
