/*
 * Stores downloaded page bytes in a Google Cloud Storage bucket under the MD5 hex of their
 * content, reads them back by that name, and lists every name in the bucket. All instances share
 * one lazily built Storage client, so each call first goes through getStorageInstance, and an
 * instance only fixes which bucket its calls address. The returned names are what the crawler,
 * parser and rescheduler put in queue messages to find a page again.
 */
package rabbit.googleCloud;

import static rabbit.config.Globals.PROJECT_NAME;

import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;
import com.google.api.client.googleapis.javanet.GoogleNetHttpTransport;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.InputStreamContent;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.storage.Storage;
import com.google.api.services.storage.Storage.Objects.Get;
import com.google.api.services.storage.Storage.Objects.Insert;
import com.google.api.services.storage.model.Objects;
import com.google.api.services.storage.model.StorageObject;
import com.google.common.collect.ImmutableMap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.codec.digest.DigestUtils;

public class CloudStorage {

  private String bucketName;
  /**
   * Shared by every instance and bucket, and built once on first use under the class lock.
   */
  private static Storage storage;
  private static String contentType = "application/octet-stream";

  public CloudStorage(String bucketName) {
    this.bucketName = bucketName;
  }

  /**
   * Builds the client from the application default credentials the first time and returns that
   * same client afterwards; synchronized so concurrent worker threads never build two.
   */
  private static synchronized Storage getStorageInstance() throws Exception {
    if (storage == null) {
      HttpTransport httpTransport = GoogleNetHttpTransport.newTrustedTransport();
      JsonFactory jsonFactory = JacksonFactory.getDefaultInstance();
      GoogleCredential credential = GoogleCredential.getApplicationDefault();
      Storage.Builder builder = new Storage.Builder(httpTransport, jsonFactory, credential).setApplicationName(PROJECT_NAME);
      // An emulator named by this setting, as Google's own storage clients read it, takes the place
      // of Google's root URL.
      String emulatorHost = System.getenv("STORAGE_EMULATOR_HOST");
      if (emulatorHost != null) builder.setRootUrl(emulatorHost + "/");
      storage = builder.build();
    }
    return storage;
  }

  public String addURL(String url, byte[] bytes) throws Exception {
    // Naming the object by content hash means identical bytes fetched from two URLs land under one
    // name, and the later upload replaces the earlier one along with its url metadata.
    String hash = DigestUtils.md5Hex(bytes);
    ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
    InputStreamContent mediaContent = new InputStreamContent(contentType, bis);
    StorageObject metadata = new StorageObject();
    metadata.setMetadata(ImmutableMap.of("url", url));
    Insert insertObject = getStorageInstance().objects().insert(bucketName, metadata, mediaContent).setName(hash);
    insertObject.execute();
    return hash;
  }

  public byte[] getBytes(String hash) throws Exception {
    Get object = getStorageInstance().objects().get(bucketName, hash);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Direct download fetches the whole object in one request instead of in chunks.
    object.getMediaHttpDownloader().setDirectDownloadEnabled(true);
    object.executeMediaAndDownloadTo(out);
    return out.toByteArray();
  }

  public HashSet<String> list() throws Exception {
    com.google.api.services.storage.Storage.Objects.List listObjects = getStorageInstance().objects().list(bucketName);
    HashSet<String> names = new HashSet<>();
    Objects objects;
    do {
      objects = listObjects.execute();
      List<StorageObject> items = objects.getItems();
      // A page with no objects carries no items list at all.
      if (items == null) items = new ArrayList<>();
      for (StorageObject object : items) {
        // Progress is printed whenever the set size is a multiple of 1000, which includes once at
        // size 0 before the first name is added.
        if (names.size() % 1000 == 0) System.out.println("list size: " + names.size());
        names.add(object.getName());
      }
      // Each page's next token drives the following request, and the loop ends on the first page
      // that returns no token.
      listObjects.setPageToken(objects.getNextPageToken());
    } while (null != objects.getNextPageToken());
    return names;
  }

}
