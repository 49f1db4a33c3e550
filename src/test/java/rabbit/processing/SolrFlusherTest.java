/*
 * Queues three articles for the Solr flusher, runs it, and then queries the local Solr news core
 * until the results show up or forty seconds pass. Of the three articles, the one with no date
 * field must not be indexed, while the one with an empty date must be.
 */
package rabbit.processing;

import static org.junit.Assert.assertEquals;
import static rabbit.config.Globals.MQ_SOLR_FLUSHER;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

import net.sf.json.JSONObject;

import org.junit.Test;

import rabbit.Queues;
import rabbit.utils.MQ;

public class SolrFlusherTest {

  private static final String SELECT = "http://localhost:8983/solr/news/select?wt=json&q=";

  private static JSONObject article(String title, String date) {
    JSONObject json = new JSONObject();
    json.put("title", title);
    if (date != null) json.put("date", date);
    json.put("content", "Texto de " + title);
    return json;
  }

  /**
   * Returns response.numFound from the select handler's JSON answer, with the query URL-encoded as
   * UTF-8.
   */
  private static int found(String query) throws Exception {
    try (InputStream in = new URL(SELECT + URLEncoder.encode(query, "UTF-8")).openStream()) {
      return JSONObject.fromObject(new String(in.readAllBytes(), "UTF-8")).getJSONObject("response").getInt("numFound");
    }
  }

  @Test
  public void articlesBecomeSearchableAndOneWithoutDateIsSkipped() throws Exception {
    Queues.drain(MQ_SOLR_FLUSHER);
    // Every title carries a per-run token, so documents left in the index by earlier runs don't
    // change the counts.
    String run = "run" + System.currentTimeMillis();
    new MQ(MQ_SOLR_FLUSHER).queue(article("primera " + run, "2016-05-01").toString());
    // This article has no date key at all, unlike the next one, whose date is an empty string.
    new MQ(MQ_SOLR_FLUSHER).queue(article("sinfecha " + run, null).toString());
    new MQ(MQ_SOLR_FLUSHER).queue(article("segunda " + run, "").toString());

    SolrFlusher.main(new String[0]);

    long end = System.currentTimeMillis() + 40000;
    while (found("title:" + run) < 2 && System.currentTimeMillis() < end) Thread.sleep(500);
    // Two hits means the first and third articles. The count of 0 below shows the dateless one is
    // the one left out.
    assertEquals(2, found("title:" + run));
    assertEquals(1, found("title:(primera AND " + run + ") AND date:\"2016-05-01\""));
    assertEquals(0, found("title:(sinfecha AND " + run + ")"));
  }
}
