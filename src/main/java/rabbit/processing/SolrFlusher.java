/*
 * Indexes normalized articles into the Solr core named news at the configured host, one message at
 * a time on a single thread that replaces itself after each message. Every message must carry
 * title, date and content, and those three fields make up the Solr document.
 */
package rabbit.processing;

import static rabbit.config.Globals.MQ_SOLR_FLUSHER;
import static rabbit.config.Globals.SOLR_HOST;
import static rabbit.config.Globals.SOLR_PORT;

import net.sf.json.JSONObject;

import org.apache.solr.client.solrj.SolrClient;
import org.apache.solr.client.solrj.impl.HttpSolrClient;
import org.apache.solr.client.solrj.request.UpdateRequest;
import org.apache.solr.common.SolrInputDocument;

import rabbit.utils.MQ;

public class SolrFlusher {

  /**
   * In milliseconds: Solr commits each added document within ten seconds, so the client never
   * sends its own commit.
   */
  private static final int commitWithin = 10000;
  /**
   * One client shared by every worker thread for the life of the process.
   */
  private static SolrClient server = new HttpSolrClient("http://" + SOLR_HOST + ":" + SOLR_PORT + "/solr/news");

  public static void main(String[] args) {
    new Thread(new Worker()).start();
  }

  private static class Worker implements Runnable {
    public void run() {
      try {
        String content = new MQ(MQ_SOLR_FLUSHER).getMessageWait();
        JSONObject json = JSONObject.fromObject(content);

        String title = json.getString("title");
        System.out.println(title);
        SolrInputDocument doc = new SolrInputDocument();
        doc.setField("title", title);
        doc.setField("date", json.getString("date"));
        doc.setField("content", json.getString("content"));

        UpdateRequest req = new UpdateRequest();
        req.add(doc);
        req.setCommitWithin(commitWithin);
        req.process(server);
      } catch (Exception e) {
        e.printStackTrace();
      }
      new Thread(new Worker()).start();
    }
  }

}
