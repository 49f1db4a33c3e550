/*
 * Runs ten threads that move messages from the normalization queue to the Solr flusher queue,
 * printing each title and passing the JSON on unchanged. Each worker handles one message and then
 * starts a replacement thread, so ten keep running.
 */
package rabbit.processing;

import static rabbit.config.Globals.MQ_PENDING_NORMALIZATION;
import static rabbit.config.Globals.MQ_SOLR_FLUSHER;

import net.sf.json.JSONObject;

import rabbit.utils.MQ;

public class Normalizer {

  public static void main(String[] args) {
    for (int i = 0; i < 10; i++) {
      new Thread(new Worker()).start();
    }
  }

  private static class Worker implements Runnable {
    public void run() {
      try {
        String content = new MQ(MQ_PENDING_NORMALIZATION).getMessageWait();
        JSONObject json = JSONObject.fromObject(content);
        // A message without a title fails here and is not forwarded.
        System.out.println(json.getString("title"));
        new MQ(MQ_SOLR_FLUSHER).queue(json.toString());
      } catch (Exception e) {
        e.printStackTrace();
      }
      new Thread(new Worker()).start();
    }
  }

}
