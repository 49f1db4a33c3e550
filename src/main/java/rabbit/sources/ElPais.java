/*
 * Crawls elpais.com.co and extracts articles: parse treats a page as an article only when it
 * contains a .content-article element, and returns null otherwise so Parser drops the page.
 */
package rabbit.sources;

import net.sf.json.JSONObject;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import rabbit.processing.Scraper;

public class ElPais extends Scraper {

  public static void main(String[] args) throws Exception {
    new ElPais().start("http://www.elpais.com.co", ElPais.class);
  }

  @Override
  public String getSiteID() {
    return "elpaisco";
  }

  @Override
  public JSONObject parse(String html) {
    Document doc = Jsoup.parse(html);
    if (doc.select(".content-article").size() > 0) {
      // jsoup joins the text of every h1 element into the title.
      String title = doc.select("h1").text();
      // The publish time is taken from a meta tag's content attribute and kept as a raw string.
      String date = doc.select("meta[name=cXenseParse:recs:publishtime]").attr("content");
      String content = doc.select(".content-article").text();
      JSONObject json = new JSONObject();
      json.put("title", title);
      json.put("date", date);
      json.put("content", content);
      return json;
    }
    return null;
  }

}
