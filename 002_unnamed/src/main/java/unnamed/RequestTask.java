/*
 * Runnable with two jobs, chosen by kind. Kind 0 merges the scheduling fields of one WorkSpec into
 * another and stores the result. It then applies a new tag set for the id held in url, and when
 * usePost is false it also resets a stored long and runs one more query. Kind 1 sends an HTTP
 * request to url with the user agent and timeout from its config, and reports the response or the
 * error to a listener. The fields are shared by both kinds, so their real types depend on kind.
 */
package unnamed;

import androidx.work.WorkInfo;

import androidx.room.util.DBUtil;

import androidx.work.impl.WorkDatabase;

import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeoutException;

public final class RequestTask implements Runnable {
   public final byte kind;
   /**
    * A WorkDatabase for kind 0, the request config for kind 1.
    */
   public final Object source;
   public final String url;
   /**
    * The source WorkSpec for kind 0, the ResultListener3 for kind 1.
    */
   public final Object callback;
   /**
    * Kind 1 sends a POST with a body when true. For kind 0, false adds the final update step.
    */
   public final boolean usePost;
   /**
    * The target WorkSpec for kind 0, the Content-Type string or null for kind 1.
    */
   public final Object extra;
   /**
    * The tag Set for kind 0, the request payload bytes for kind 1.
    */
   public final Object body;

   public RequestTask(dramerex.na1 config, String url, ResultListener3 listener, boolean usePost, String contentType, byte[] payload) {
      this.kind = 1;
      this.source = config;
      this.url = url;
      this.callback = listener;
      this.usePost = usePost;
      this.extra = contentType;
      this.body = payload;
   }

   public RequestTask(WorkDatabase database, String url, WorkSpec sourceSpec, WorkSpec targetSpec, List list, Set tags, boolean usePost, Ticket2 ticket) {
      this.kind = 0;
      this.source = database;
      this.url = url;
      this.callback = sourceSpec;
      this.extra = targetSpec;
      this.body = tags;
      this.usePost = usePost;
   }

   @Override
   public final void run() {
      try {
         byte kind = this.kind;
         Object body = this.body;
         Object extra = this.extra;
         boolean usePost = this.usePost;
         Object callback = this.callback;
         String url = this.url;
         Object source = this.source;
         switch (kind) {
            case 0: {
               WorkDatabase database = (WorkDatabase) source;
               WorkSpec sourceSpec = (WorkSpec) callback;
               WorkSpec targetSpec = (WorkSpec) extra;
               Set tagSet = (Set) body;
               WorkSpecRepository workSpecs = database.讎();
               TagBinder tags = database.ه();
               WorkInfo.State state = sourceSpec.state;
               int priority = sourceSpec.priority;
               long periodStartTime = sourceSpec.periodStartTime;
               // The merged spec records one more run attempt than the source, e.g. 2 becomes 3.
               int runAttemptCount = sourceSpec.runAttemptCount + 1;
               // Builds the merged spec from targetSpec, passing state, priority, period start
               // time, input data, attempt count, next schedule time and period count taken from
               // sourceSpec.
               WorkSpec merged = WorkSpec.copy(targetSpec, null, state, null, null, priority, periodStartTime,
                     sourceSpec.inputData, runAttemptCount, sourceSpec.nextScheduleTime, sourceSpec.periodCount,
                     29613053);
               // When the target's period count is 1, its own next schedule time is kept and the
               // copied period count goes up by one, e.g. 3 becomes 4.
               if (targetSpec.periodCount == 1) {
                  merged.nextScheduleTime = targetSpec.nextScheduleTime;
                  merged.periodCount++;
               }

               // The normalized copy, not merged itself, is what gets written.
               WorkSpec normalized = BaseSelector.normalize(merged);
               // Each database step runs blocking, not read-only, inside a transaction, so the
               // spec is written before the tags change.
               DBUtil.performBlocking(workSpecs.database, false, true, new EventDispatcher(workSpecs, normalized, (byte) 1));
               // Runs the tag query for url in its own transaction before the new tag set is
               // applied.
               DBUtil.performBlocking(tags.host, false, true, new WorkTagQuery(url, (byte) 0));
               tags.applyTags(url, tagSet);
               if (!usePost) {
                  // Sets the stored long for url to -1, then runs a further query for the same id.
                  workSpecs.updateLongById(-1L, url);
                  DBUtil.performBlocking(database.纛().database, false, true, new WorkQueryFunction(url, (byte) 16));
               }
               return;
            }
            default: {
               dramerex.na1 config = (dramerex.na1) source;
               ResultListener3 listener = (ResultListener3) callback;
               String contentType = (String) extra;
               byte[] payload = (byte[]) body;
               // The timeout is later cast to int milliseconds for both the connect and read
               // limits; the cast keeps only the low 32 bits.
               long timeout = config.c;
               HttpURLConnection connection = null;
               try {
                  connection = (HttpURLConnection) URI.create(url).toURL().openConnection();
                  Objects.requireNonNull(connection);
                  // The Cancel hook wraps the connection and is attached to the listener's future,
                  // if there is one, with the executor from config.
                  Cancel cancel = new Cancel(connection, (byte) 15);
                  ExecutorService executor = config.a;
                  ResultSink future = listener.future;
                  if (future != null) {
                     future.attach(cancel, executor);
                  }

                  connection.setRequestProperty("User-Agent", config.b);
                  int timeoutMs = (int) timeout;
                  connection.setConnectTimeout(timeoutMs);
                  connection.setReadTimeout(timeoutMs);
                  // Without usePost the connection keeps its default GET method and sends no body.
                  if (usePost) {
                     connection.setDoOutput(true);
                     connection.setRequestMethod("POST");
                     if (contentType != null) {
                        connection.setRequestProperty("Content-Type", contentType);
                     }

                     // Closing the buffered stream flushes the payload before the response is
                     // read.
                     try (OutputStream stream = new BufferedOutputStream(connection.getOutputStream())) {
                        stream.write(payload);
                     }
                  }

                  // getResponseCode sends the request if it has not gone out yet and blocks until
                  // the status arrives.
                  int responseCode = connection.getResponseCode();
                  // The response bytes are read by a helper that gets the status code, then both
                  // go to onSuccess.
                  byte[] response = dramerex.na1.a(connection, responseCode);
                  listener.onSuccess(new dramerex.ma1(response, responseCode));
               } catch (SocketTimeoutException e) {
                  listener.onFailure(new TimeoutException("Timeout: " + e.getMessage()));
               } catch (Throwable e) {
                  listener.onFailure(e);
               } finally {
                  // The connection is disconnected on success and on failure; it is still null
                  // only if opening it threw.
                  if (connection != null) {
                     connection.disconnect();
                  }
               }
               return;
            }
         }
      } catch (Throwable thrown) {
         // Anything that escapes the switch is rethrown unchanged, without being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
