package rabbit;

import java.util.ArrayList;
import java.util.List;

import rabbit.utils.MQ;

/**
 * Queue helpers for the tests: queues outlive a run, and results arrive asynchronously.
 */
public class Queues {

  /**
   * Leftovers from an earlier run would otherwise count toward the next test's expected messages.
   */
  public static void drain(String queue) throws Exception {
    while (new MQ(queue).getMessage() != null) {
    }
  }

  /**
   * Collects messages from the queue until it holds the expected count or the seconds run out.
   */
  public static List<String> await(String queue, int count, int seconds) throws Exception {
    List<String> messages = new ArrayList<>();
    // The long literal keeps the product from overflowing an int, as it would past 2,147,483
    // seconds.
    long end = System.currentTimeMillis() + seconds * 1000L;
    while (messages.size() < count && System.currentTimeMillis() < end) {
      String message = new MQ(queue).getMessage();
      // Sleeps only when nothing came, so waiting messages are read without pause.
      if (message == null) Thread.sleep(100);
      else messages.add(message);
    }
    return messages;
  }
}
