/*
 * Puts one article on the pending-normalization queue, runs Normalizer's main in this thread and
 * expects the same article, field for field, as the only message on the Solr flusher queue.
 */
package rabbit.processing;

import static org.junit.Assert.assertEquals;
import static rabbit.config.Globals.MQ_PENDING_NORMALIZATION;
import static rabbit.config.Globals.MQ_SOLR_FLUSHER;

import java.util.List;

import net.sf.json.JSONObject;

import org.junit.Test;

import rabbit.Queues;
import rabbit.utils.MQ;

public class NormalizerTest {

  @Test
  public void articleMovesOnToTheSolrFlusher() throws Exception {
    Queues.drain(MQ_PENDING_NORMALIZATION);
    Queues.drain(MQ_SOLR_FLUSHER);
    JSONObject article = new JSONObject();
    article.put("title", "Lluvias en Cali");
    article.put("date", "2016-05-01");
    article.put("content", "Llovió toda la noche.");
    new MQ(MQ_PENDING_NORMALIZATION).queue(article.toString());

    Normalizer.main(new String[0]);

    List<String> out = Queues.await(MQ_SOLR_FLUSHER, 1, 20);
    assertEquals(1, out.size());
    // JSONObject equality compares contents, so any added, dropped or changed field fails here.
    assertEquals(article, JSONObject.fromObject(out.get(0)));
  }
}
