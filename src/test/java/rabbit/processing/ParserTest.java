/*
 * Feeds the parser two stored pages, a front page and an article, through the pending-parsing
 * queue. It expects only the article to come out on the pending-normalization queue, with its
 * title, date and content taken from the markup.
 */
package rabbit.processing;

import static org.junit.Assert.assertEquals;
import static rabbit.config.Globals.MQ_PENDING_NORMALIZATION;
import static rabbit.config.Globals.MQ_PENDING_PARSING;

import java.util.List;

import net.sf.json.JSONObject;

import org.junit.Test;

import rabbit.Queues;
import rabbit.googleCloud.CloudStorage;
import rabbit.utils.MQ;

public class ParserTest {

  /**
   * Builds the message the parser reads: the class path, plus the key that CloudStorage.addURL
   * returns for the stored bytes.
   */
  private static void queueStored(String url, String html) throws Exception {
    JSONObject json = new JSONObject();
    json.put("classPath", "rabbit.sources.ElPais");
    json.put("hash", new CloudStorage("elpaisco").addURL(url, html.getBytes("UTF-8")));
    new MQ(MQ_PENDING_PARSING).queue(json.toString());
  }

  @Test
  public void storedArticleIsParsedAndOtherPagesAreDropped() throws Exception {
    Queues.drain(MQ_PENDING_PARSING);
    Queues.drain(MQ_PENDING_NORMALIZATION);
    // This page has no publish-time meta or content-article div, and it must produce no output.
    queueStored("http://www.elpais.com.co/portada", "<html><h1>Portada</h1><p>Sin artículo</p></html>");
    // The date is expected verbatim from the cXense publishtime meta, the title from the h1 and
    // the content from the content-article div.
    queueStored("http://www.elpais.com.co/cali/lluvias", "<html><head>"
        + "<meta name=\"cXenseParse:recs:publishtime\" content=\"2016-05-01T10:00:00\"></head>"
        + "<body><h1>Lluvias en Cali</h1><div class=\"content-article\">Llovió toda la noche.</div></body></html>");

    Parser.main(new String[0]);

    // The test waits for two messages so that one from the front page would be caught, then
    // requires exactly one.
    List<String> out = Queues.await(MQ_PENDING_NORMALIZATION, 2, 8);
    assertEquals(1, out.size());
    JSONObject json = JSONObject.fromObject(out.get(0));
    assertEquals("Lluvias en Cali", json.getString("title"));
    assertEquals("2016-05-01T10:00:00", json.getString("date"));
    assertEquals("Llovió toda la noche.", json.getString("content"));
  }
}
