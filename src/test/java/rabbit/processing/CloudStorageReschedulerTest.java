/*
 * Checks that running CloudStorageRescheduler as a program queues one pending-parsing message per
 * object in the elpaisco bucket, each tagged with the ElPais class path and carrying the object's
 * hash. The bucket is filled past one listing page, the rescheduler runs in a child JVM, and the
 * queued hashes are compared with the listing.
 */
package rabbit.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static rabbit.config.Globals.MQ_PENDING_PARSING;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.sf.json.JSONObject;

import org.junit.Test;

import rabbit.Queues;
import rabbit.googleCloud.CloudStorage;

public class CloudStorageReschedulerTest {

  @Test
  public void queuesEveryStoredObjectAcrossListPages() throws Exception {
    Queues.drain(MQ_PENDING_PARSING);
    // More objects than one page of the listing holds.
    Set<String> stored = new HashSet<>();
    for (int i = 0; i < 1001; i++) {
      stored.add(new CloudStorage("elpaisco").addURL("http://www.elpais.com.co/" + i, ("página " + i).getBytes("UTF-8")));
    }

    // The child JVM gets this test's class path, and it must exit with status 0.
    Process process = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
        CloudStorageRescheduler.class.getName()).inheritIO().start();
    assertEquals(0, process.waitFor());

    int total = new CloudStorage("elpaisco").list().size();
    // The test asks for one message more than the listing holds, so a duplicate or stray message
    // shows up as an extra. When there is none, the wait always lasts the full ten seconds.
    List<String> messages = Queues.await(MQ_PENDING_PARSING, total + 1, 10);
    Set<String> hashes = new HashSet<>();
    for (String message : messages) {
      JSONObject json = JSONObject.fromObject(message);
      assertEquals("rabbit.sources.ElPais", json.getString("classPath"));
      hashes.add(json.getString("hash"));
    }
    assertEquals(total, messages.size());
    assertEquals(total, hashes.size());
    assertTrue(hashes.containsAll(stored));
  }
}
