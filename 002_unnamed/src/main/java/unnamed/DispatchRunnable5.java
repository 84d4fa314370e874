/*
 * Bundles many small, unrelated tasks behind one Runnable. The kind byte, chosen at construction,
 * picks a branch in run(), and target holds the object that branch casts and acts on. The branches
 * cover Cronet upload, read and status callbacks wrapped in trace sections, a serial executor
 * drain loop, completing a future holder on timeout, metrics uploads over HTTP, header-size
 * accounting for request metrics, and analytics background work such as resetting stored elapsed
 * times and scheduling an upload job. Each branch casts target to a fixed type, so the kind and
 * the target's type must match or run() throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.PersistableBundle;
import android.os.Trace;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;

import com.lorsaza.gphone.acc.group.ui.MySelectDirWnd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.measurement.internal.zzt;

import internal.J.N;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Scanner;
import java.util.concurrent.Delayed;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import org.chromium.net.InlineExecutionProhibitedException;
import org.chromium.net.UploadDataProvider;
import org.chromium.net.impl.CronetUrlRequestContext;
import org.chromium.net.impl.ImplVersion;

/**
 * Each instance does exactly one task. Callers pick the kind through the constructors, and the
 * byte constructor accepts any pairing, so the caller must keep kind and target consistent.
 */
public final class DispatchRunnable5 implements Runnable {
   // Selects which task run() performs.
   public final byte kind;
   /**
    * The object the selected branch works on. Only kind 17 changes it after construction, setting
    * it to null so that a second run() returns at once.
    */
   public Object target;

   /**
    * The boolean argument is ignored. This constructor always selects kind 26, which drains the
    * holder's uploader.
    */
   public DispatchRunnable5(UploadHolder holder, boolean flag) {
      this.kind = 26;
      this.target = holder;
   }

   /**
    * The general form used for most kinds. The target is not null-checked here, so a null target
    * makes every branch except 17 fail when run() casts and dereferences it.
    */
   public DispatchRunnable5(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Selects kind 2, which delivers a ConnectionResult with code 4 to the holder's callback. The
    * holder is null-checked now, so a missing holder fails at construction instead of inside
    * run().
    */
   public DispatchRunnable5(ResultHolder holder) {
      this.kind = 2;
      Objects.requireNonNull(holder);
      this.target = holder;
      int unused = -1558642688 - 368246784;
   }

   /**
    * Selects kind 3. The callback is only null-checked and is not kept; the builder becomes the
    * target.
    */
   public DispatchRunnable5(ConnectionFailureCallback callback, DialogBuilder2 builder) {
      this.kind = 3;
      Objects.requireNonNull(callback);
      this.target = builder;
   }

   /**
    * Selects kind 17 with a null target. run() then does nothing unless a FutureHolder is assigned
    * to target before it runs.
    */
   public DispatchRunnable5() {
      this.kind = 17;
   }

   /**
    * Kind 11 asks the upload provider for the body length while the stream is marked as being in
    * that step. Afterwards, unless the request has already finished, it attaches the stream to the
    * native request handle.
    */
   private final void initializeWithRequest() {
      RequestState request = (RequestState)this.target;
      UploadDataStream stream = request.dataStream;
      stream.getClass();
      TraceSection.beginSection("CronetUploadDataStream#initializeWithRequest");

      try {
         // State 2 marks the length query as in progress. It is written under the stream lock so
         // other threads reading the state see a consistent value.
         synchronized(stream.lock) {
            stream.state = 2;
         }

         try {
            // When inline execution is disallowed, the current thread is checked before the
            // provider is called. InlineExecutionProhibitedException is raised only when there is
            // no current thread.
            if (!stream.requestState.inlineAllowed) {
               CronetUrlRequestContext context = stream.requestState.context;
               Thread thread = Thread.currentThread();
               context.getClass();
               if (thread == null) {
                  throw new InlineExecutionProhibitedException();
               }
            }

            // A provider failure is routed to stream.fail instead of propagating, so the state
            // still advances to 3 below.
            stream.length = ((UploadDataProvider)stream.providerHolder.provider).getLength();
         } catch (Throwable e) {
            stream.fail(e);
         }

         synchronized(stream.lock) {
            stream.state = 3;
         }
      } catch (Throwable e) {
         // Ends the trace section even when the body throws. A failure from endSection is attached
         // as suppressed, so the original exception is the one rethrown.
         try {
            Trace.endSection();
         } catch (Throwable suppressed) {
            e.addSuppressed(suppressed);
         }

         throw e;
      }

      Trace.endSection();
      // Attaching happens under the request lock and only while the request is not done. A request
      // that was cancelled or failed in the meantime is never handed to native code.
      Object lock = request.lock;
      synchronized(lock) {
         if (!request.isDone()) {
            request.dataStream.attach(request.handle);
            N.MabZ5m6r(request.handle);
         }
      }

   }

   /**
    * Kind 23 calls finish on the callback's target while holding the callback's lock, which
    * serialises it with other code that takes that lock.
    */
   private final void flushPending() {
      ExecutorCallback callback = (ExecutorCallback)this.target;
      synchronized(callback.lock) {
         Finishable finishable = (Finishable)callback.target;
         finishable.finish();
      }
   }

   @Override
   public final void run() {
      // Each case expects the target type its constructor caller stored. Any kind above 28 falls
      // through to the default branch.
      switch (this.kind) {
         // Re-navigates the directory window to its current directory. When no directory is set,
         // nothing happens.
         case 0: {
            MySelectDirWnd window = ((WindowHolder)this.target).window;
            int mode = MySelectDirWnd.mode;
            File dir = window.currentDir;
            if (dir != null) {
               window.navigateTo(dir);
            }

            return;
         }
         case 1: {
            // Disconnects the client reached through the lock's listener, with a message that
            // names the client's class and says it was signed out.
            ClientHolder client = ((BundleListener)((Lock2)this.target).listener).client;
            String message = client.getClass().getName().concat(" disconnecting because it was signed out.");
            ((ipk)client).disconnect(message);
            return;
         }
         case 2: {
            // Status code 4 is passed with no resolution and no message.
            ConnectionResult result = new ConnectionResult(4, null, null);
            ((ResultHolder)this.target).callback.onResult(result);
            return;
         }
         case 3:
            throw null;
         case 4: {
            TimeoutException exception = new TimeoutException();
            ((TaskCompleter)this.target).trySetException(exception);
            return;
         }
         // The continuation is resumed only when its state is a SessionState3 and the flag flips
         // from false to true. Repeated or concurrent runs therefore resume it at most once.
         case 5: {
            dramerex.AdContext adContext = (dramerex.AdContext)this.target;
            ekg continuation = (ekg)adContext.continuation;
            if (continuation.讟() instanceof SessionState3 && ((AtomicBoolean)adContext.flag).compareAndSet(false, true)) {
               continuation.resumeWith(hdh.グ);
            }

            return;
         }
         case 6:
            try {
               ReadRequest request = (ReadRequest)this.target;
               Object lock = request.lock;
               // Under the request lock, a cancelled read is dropped. Otherwise the state becomes
               // 2 before the listener is told the read completed with no data.
               synchronized(lock) {
                  if (request.isCancelled()) {
                     return;
                  }

                  request.state = 2;
               }

               ReadRequest current = (ReadRequest)this.target;
               current.listener.onReadCompleted(current, null, null, false);
            } catch (Exception e) {
               // If the listener throws, the request is marked failed with error code 6 and state
               // 6 and then finished. This is skipped if the request was cancelled meanwhile.
               ReadRequest request = (ReadRequest)this.target;
               new CronetCallbackException("CalledByNative method has thrown an exception", e);
               HashSet requests = CronetUrlRequestContext.麠;
               Object lock = request.lock;
               synchronized(lock) {
                  if (!request.isCancelled()) {
                     request.errorCode = 6;
                     request.state = 6;
                     request.finish();
                  }
               }
            }

            return;
         case 7: {
            // Reports a ConsentException with code 4 and a timeout message to every listener the
            // registry notifies.
            ConsentException error = new ConsentException(4, "Web view timed out.");
            ((CallbackRegistry)this.target).notifyError(error);
            return;
         }
         case 8: {
            // Resizes the held view. In picture-in-picture mode the work is posted to the UI
            // thread as a TraceRunnable. Otherwise the view's layout params are updated in place.
            TaskHolder2 holder = (TaskHolder2)this.target;
            View view = (View)holder.secondary;
            Activity activity = (Activity)holder.target;
            if (view != null) {
               if (activity.isInPictureInPictureMode()) {
                  View current = (View)holder.secondary;
                  if (current != null) {
                     activity.runOnUiThread(new TraceRunnable(holder, current, (byte)16));
                  }
               } else {
                  try {
                     WindowManager.LayoutParams params = (WindowManager.LayoutParams)view.getLayoutParams();
                     if (params != null) {
                        // The height is capped at the smaller of a dimension resource and 60% of
                        // the window height. Example: a 2000 px window gives 0.6 × 2000 = 1200, so
                        // the height is min(resource, 1200).
                        params.height = Math.min(activity.getResources().getDimensionPixelSize(2131166369), (int)((float)Checks.getWindowHeight(activity) * 0.6F));
                        // Screens wider than 640 dp get a width clamped by Checks.clampWidth.
                        // Narrower screens get -1, which means match parent.
                        if (activity.getResources().getConfiguration().screenWidthDp > 640) {
                           params.width = Checks.clampWidth(activity, 640);
                        } else {
                           params.width = -1;
                        }

                        ((WindowManager)holder.primary).updateViewLayout(view, params);
                     }
                  } catch (RuntimeException e) {
                  }
               }
            }

            // A RuntimeException from reading or updating the layout is swallowed above, so the
            // resize is best effort and never reaches the caller.
            return;
         }
         case 9:
            // Kind 9 closes the upload provider after the same inline-execution guard used by kind
            // 11. Any exception from closing is caught and not rethrown.
            try {
               UploadDataStream stream = (UploadDataStream)this.target;
               RequestState requestState = stream.requestState;
               if (!requestState.inlineAllowed) {
                  CronetUrlRequestContext context = requestState.context;
                  Thread thread = Thread.currentThread();
                  context.getClass();
                  if (thread == null) {
                     throw new InlineExecutionProhibitedException();
                  }
               }

               stream.providerHolder.close();
            } catch (Exception e) {
               "cn_".concat("cxu");
            }

            return;
         case 10: {
            // Runs a status callback task inside a trace section. The section is closed on both
            // success and failure, and the original error is rethrown.
            TraceSection.beginSection("CronetUrlRequest#postTaskToExecutor getStatus running callback");
            UrlTask task = (UrlTask)this.target;

            try {
               task.run();
            } catch (Throwable e) {
               try {
                  Trace.endSection();
               } catch (Throwable suppressed) {
                  e.addSuppressed(suppressed);
               }

               throw e;
            }

            Trace.endSection();
            return;
         }
         case 11:
            this.initializeWithRequest();
            return;
         case 12:
            ((AsyncRequester)this.target).finishIfReady();
            return;
         case 13: {
            // Kind 13 connects the billing client's connection. Any failure is logged under the
            // "BillingClient" tag instead of propagating.
            ActionModeCallback2 callback = (ActionModeCallback2)this.target;

            try {
               ((crd)callback.client).connection.connect();
            } catch (Throwable e) {
               ErrorLog.logError("BillingClient");
            }

            return;
         }
         case 14: {
            // Kind 14 sets the client mode to 0, sends request type 24 with the task's request and
            // the shared default result, and then hands that same result object to the task.
            BillingTask task = (BillingTask)this.target;
            crd client = task.client;
            client.setMode(0);
            bun result = DefaultSettings.DEFAULT_RESULT;
            client.sendRequest(24, task.request, result);
            task.deliver(result);
            return;
         }
         case 15: {
            // Kind 15 uploads queued metrics records to the endpoint with one POST each. The loop
            // count is the queue size taken up front, so records put back on failure wait for a
            // later run instead of being retried forever in this one.
            ReportTask task = (ReportTask)this.target;
            AtomicReference queueRef = task.queueRef;
            String endpoint = (String)task.endpointRef.get();
            // With no endpoint, nothing is sent and the queue is left untouched.
            if (endpoint != null) {
               int size = ((Queue)queueRef.get()).size();

               for (int index = 0; index < size; ++index) {
                  MessageRecord record = (MetricsRecord)((Queue)queueRef.get()).poll();
                  if (record != null) {
                     HttpURLConnection connection = null;
                     try {
                        // Each record gets its own connection, with a 10 s connect timeout and a
                        // 30 s read timeout, and is sent as a protobuf body.
                        connection = (HttpURLConnection)new URI(endpoint).toURL().openConnection();
                        connection.setRequestProperty("User-Agent", WebSettings.getDefaultUserAgent(task.context));
                        connection.setConnectTimeout(10000);
                        connection.setReadTimeout(30000);
                        connection.setDoOutput(true);
                        connection.setRequestMethod("POST");
                        connection.setRequestProperty("Content-Type", "application/protobuf");
                        OutputStream outputStream = connection.getOutputStream();
                        // The write buffer is the record's serialized size, capped at 4096 bytes.
                        // Example: a 10,000-byte record gets a 4096-byte buffer, while a 300-byte
                        // record gets a 300-byte buffer.
                        int bufferSize = record.getSerializedSize();
                        Logger logger = CodedOutputWriter.LOGGER;
                        if (bufferSize > 4096) {
                           bufferSize = 4096;
                        }

                        CodedOutputWriter writer = new CodedOutputWriter(outputStream, bufferSize);
                        record.writeTo(writer);
                        // Bytes still sitting in the buffer after writeTo are pushed to the stream
                        // before the response code is requested.
                        if (writer.position > 0) {
                           writer.flushBuffer();
                        }

                        outputStream.close();
                        int responseCode = connection.getResponseCode();
                        // Any status other than 200 or 204 puts the record back at the tail of the
                        // queue, as an IOException does below.
                        if (responseCode != 200 && responseCode != 204) {
                           if (connection.getErrorStream() != null) {
                              InputStream errorStream = connection.getErrorStream();
                              Scanner scanner = new Scanner(errorStream).useDelimiter("\\A");
                              if (scanner.hasNext()) {
                                 scanner.next();
                              }

                              scanner.close();
                           }

                           ((Queue)queueRef.get()).add(record);
                        }
                     } catch (IOException e) {
                        "Fail to ping metrics reporting URL: ".concat(String.valueOf(e.getMessage()));
                        ((Queue)queueRef.get()).add(record);
                     } catch (URISyntaxException e) {
                        // A malformed endpoint URI drops the record without putting it back in the
                        // queue.
                        e.getMessage();
                     } finally {
                        if (connection != null) {
                           connection.disconnect();
                        }
                     }
                  }
               }
            }

            return;
         }
         case 16:
            ((IntCounter)this.target).count++;
            return;
         case 17: {
            // Kind 17 completes a holder from its input future, or fails it as timed out. target
            // is cleared before any work, so the body runs at most once per instance.
            FutureHolder holder = (FutureHolder)this.target;
            if (holder != null) {
               ListenableFuture3 future = holder.future;
               if (future != null) {
                  this.target = null;
                  // When the input future has finished, its result is stored in the holder only if
                  // the holder has no value yet. The compareAndSet ensures a value set
                  // concurrently is never overwritten.
                  if (future.isDone()) {
                     Object value = holder.value;
                     if (value == null) {
                        if (future.isDone()) {
                           Object done = FutureHolder.getDone(future);
                           if (ValueUpdater.UPDATER.compareAndSet(holder, null, done)) {
                              FutureHolder.cleanup(holder);
                           }

                           return;
                        }

                        FutureRunnable listener = new FutureRunnable(holder, future);
                        if (ValueUpdater.UPDATER.compareAndSet(holder, null, listener)) {
                           try {
                              future.addListener(listener, g21.INSTANCE);
                              return;
                           } catch (Throwable e) {
                              FailedResult failure;
                              try {
                                 failure = new FailedResult(e);
                              } catch (Exception | Error e1) {
                                 failure = FailedResult.FAILURE;
                              }

                              ValueUpdater.UPDATER.compareAndSet(holder, listener, failure);
                              return;
                           }
                        }

                        value = holder.value;
                     }

                     // If the holder already holds a CachedThrowable, the input future is
                     // cancelled with that value's flag.
                     if (value instanceof CachedThrowable) {
                        future.cancel(((CachedThrowable)value).flag);
                     }
                  } else {
                     try {
                        // The future is not done, so this is a timeout. The holder fails with a
                        // TimeoutFailure, and the finally block cancels the future with
                        // cancel(true) whatever happens.
                        Delayed timeout = holder.delayedTimeout;
                        holder.delayedTimeout = null;
                        String message = "Timed out";
                        String fullMessage;
                        try {
                           if (timeout != null) {
                              // Example: a timer that fired 25 ms late gives a delay of 25, which
                              // is added to the message. A delay of 10 ms or less keeps the plain
                              // "Timed out".
                              long delay = Math.abs(timeout.getDelay(TimeUnit.MILLISECONDS));
                              if (delay > 10L) {
                                 message = "Timed out (timeout delayed by " + delay + " ms after scheduled time)";
                              }
                           }

                           fullMessage = message + ": " + future.toString();
                        } catch (Throwable e) {
                           // future.toString() may throw. This path still fails the holder, with
                           // the short message, before rethrowing.
                           TimeoutFailure cause = new TimeoutFailure(message);
                           FailedResult failure = new FailedResult(cause);
                           if (ValueUpdater.UPDATER.compareAndSet(holder, null, failure)) {
                              FutureHolder.cleanup(holder);
                           }

                           throw e;
                        }

                        TimeoutFailure cause = new TimeoutFailure(fullMessage);
                        FailedResult failure = new FailedResult(cause);
                        // compareAndSet from null means a value set in the meantime, such as a
                        // cancellation, wins over the timeout failure.
                        if (ValueUpdater.UPDATER.compareAndSet(holder, null, failure)) {
                           FutureHolder.cleanup(holder);
                        }
                     } finally {
                        future.cancel(true);
                     }
                  }
               }
            }

            return;
         }
         case 18: {
            // Runs the failure callback on the fallback executor inside a trace section, closing
            // the section on both paths.
            TraceSection.beginSection("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback");
            DispatchRunnable8 callback = (DispatchRunnable8)this.target;

            try {
               callback.run();
            } catch (Throwable e) {
               try {
                  Trace.endSection();
               } catch (Throwable suppressed) {
                  e.addSuppressed(suppressed);
               }

               throw e;
            }

            Trace.endSection();
            return;
         }
         case 19: {
            // Kind 19 builds a metrics record for a finished request and reports it to the
            // awaiter. Any RuntimeException along the way is swallowed, so metrics reporting never
            // breaks the request.
            UploadCallback request = ((CronetRequestAdapter)this.target).request;

            try {
               CoroutineDelayer awaiter = request.awaiter;
               long totalBytes = request.totalBytes;
               ResponseInfo response = request.response;
               Map headers;
               int code;
               String reason;
               // Without a response, the headers are empty, the reason is an empty string and the
               // code is 0.
               if (response != null) {
                  headers = response.headers.getAsMap();
                  ResponseInfo info = request.response;
                  reason = info.reason;
                  code = info.code;
               } else {
                  headers = Collections.EMPTY_MAP;
                  reason = "";
                  code = 0;
               }

               // Request header size is counted in characters of keys plus values, not encoded
               // bytes. Example: a single header Accept: text/html counts 6 + 9 = 15.
               Iterator iterator = request.requestHeaders.entrySet().iterator();
               long requestHeaderBytes = 0L;
               while (iterator.hasNext()) {
                  Map.Entry entry = (Map.Entry)iterator.next();
                  String key = (String)entry.getKey();
                  if (key != null) {
                     requestHeaderBytes += (long)key.length();
                  }

                  String value = (String)entry.getValue();
                  if (value != null) {
                     requestHeaderBytes += (long)value.length();
                  }
               }

               long responseHeaderBytes;
               if (headers == null) {
                  responseHeaderBytes = 0L;
               } else {
                  // Response headers are counted the same way, adding every value of a
                  // multi-valued header.
                  Iterator headerIterator = headers.entrySet().iterator();
                  responseHeaderBytes = 0L;
                  while (headerIterator.hasNext()) {
                     Map.Entry entry = (Map.Entry)headerIterator.next();
                     String key = (String)entry.getKey();
                     if (key != null) {
                        responseHeaderBytes += (long)key.length();
                     }

                     if (entry.getValue() != null) {
                        for (String value : (List<String>)entry.getValue()) {
                           if (value != null) {
                              responseHeaderBytes += (long)value.length();
                           }
                        }
                     }
                  }
               }

               long contentLength;
               // Content-Length uses the header's first value. An unparsable value yields 0, while
               // a missing header yields -1, so the two cases stay distinct.
               if (headers.containsKey("Content-Length")) {
                  String lengthText = (String)((List)headers.get("Content-Length")).get(0);
                  contentLength = 0L;
                  try {
                     contentLength = Long.parseLong(lengthText);
                  } catch (NumberFormatException e) {
                  }
               } else {
                  contentLength = -1L;
               }

               // The duration is always reported as zero.
               Duration duration = Duration.ofSeconds(0L);
               int state = request.state.get();
               int status;
               // Only done states map to a status: 6 becomes 2, 7 becomes 1 and 8 becomes 3. Any
               // other state throws, and the outer catch then swallows the exception, so no
               // metrics are reported.
               switch (state) {
                  case 6:
                     status = 2;
                     break;
                  case 7:
                     status = 1;
                     break;
                  case 8:
                     status = 3;
                     break;
                  default:
                     String message = "Internal Cronet error: attempted to report metrics but current state (" + state + ") is not a done state!";
                     throw new IllegalStateException(message);
               }

               int priority = request.priority;
               int mode = request.mode;
               IntCounter counter = request.counter;
               // When the request has no counter, a count of 0 is reported.
               int count = counter != null ? counter.count : 0;
               boolean cached = request.cached;
               int uid = android.os.Process.myUid();
               String version = ImplVersion.getCronetVersion();
               awaiter.report(totalBytes, new TimingConfig(requestHeaderBytes, -1L, responseHeaderBytes, contentLength, code, duration, reason, status, priority, mode, count, cached, uid, version));
            } catch (RuntimeException e) {
               "cn_".concat("j41");
            }

            return;
         }
         case 20: {
            // Kind 20 drains a serial queue. Only one drain runs at a time because running is
            // checked and set under the queue lock. Each task is taken under that lock but run
            // outside it.
            SerialExecutor serial = (SerialExecutor)this.target;
            ArrayDeque queue = serial.queue;
            Runnable next;
            synchronized(queue) {
               if (serial.running) {
                  return;
               }

               next = (Runnable)queue.pollFirst();
               serial.running = next != null;
            }

            while (next != null) {
               try {
                  next.run();
               } catch (Throwable e) {
                  // If a task throws, running is cleared and a fresh drain is submitted to the
                  // executor so the remaining tasks are not stranded. The error then propagates,
                  // and a rejected submit is ignored.
                  synchronized(serial.queue) {
                     serial.running = false;
                     try {
                        serial.executor.execute(serial.task);
                     } catch (RejectedExecutionException rejected) {
                     }
                  }

                  throw e;
               }

               // running becomes false exactly when the queue is found empty, so a producer that
               // adds a task afterwards must start a new drain.
               synchronized(queue) {
                  next = (Runnable)queue.pollFirst();
                  serial.running = next != null;
               }
            }

            return;
         }
         case 21: {
            // Kind 21 sets elapsed_time to 0 on every raw_events row. An SQLite failure is logged
            // instead of thrown.
            DatabaseHelper helper = (DatabaseHelper)this.target;

            try {
               SQLiteDatabase database = helper.getWritableDb();
               ContentValues values = new ContentValues();
               values.put("elapsed_time", Long.valueOf(0L));
               database.update("raw_events", values, null, null);
            } catch (SQLiteException e) {
               Loggers loggers = ((AnalyticsImpl)helper.analytics).loggers;
               AnalyticsImpl.assertInitialized(loggers);
               loggers.error.logValue(e, "Failed to remove elapsed times from raw events table");
            }

            return;
         }
         case 22:
            ((Refreshable)this.target).refresh();
            return;
         case 23:
            this.flushPending();
            return;
         case 24: {
            // Kind 24 handles the app moving to the background. It logs the event, enables the
            // main-thread scheduler, collects and flushes data unless the heartbeat is on,
            // requests a client-side upload when allowed, and schedules a background upload job
            // when the uploader is eligible.
            DeferredTask4 task = (DeferredTask4)this.target;
            StateHolderA owner = task.owner;
            long startMillis = task.startMillis;
            long durationMillis = task.durationMillis;
            owner.prepare();
            AnalyticsImpl analytics = (AnalyticsImpl)owner.payload;
            Loggers loggers = analytics.loggers;
            Context context = analytics.context;
            AnalyticsImpl.assertInitialized(loggers);
            loggers.debug.log("Application going to the background");
            MainThreadScheduler mainThread = analytics.mainThread;
            AnalyticsImpl.checkMainThread(mainThread);
            mainThread.enter();
            mainThread.enabled = true;
            HeartbeatState heartbeat = analytics.heartbeat;
            // Collection and flush run only when the heartbeat is off, using the task's
            // durationMillis.
            if (!heartbeat.isEnabled()) {
               AnalyticsImpl.checkMainThread(mainThread);
               DataCollector collector = mainThread.dataCollector;
               collector.collect(false, false, durationMillis);
               AnalyticsImpl.checkMainThread(mainThread);
               collector.sink.flush();
            }

            Loggers verboseLoggers = analytics.loggers;
            AnalyticsImpl.assertInitialized(verboseLoggers);
            verboseLoggers.verbose.logValue(startMillis, "Application backgrounded at: timestamp_millis");
            SgtmEvents events = analytics.sgtmEvents;
            AnalyticsImpl.checkMainThread(events);
            events.open();
            events.ensureSchema();
            AnalyticsImpl eventsOwner = (AnalyticsImpl)events.payload;
            MeasurementDatabase database = eventsOwner.getMeasurementDb();
            database.open();
            database.ensureSchema();
            // Older sgtm versions skip the client-side upload request.
            requestUpload: {
               // When the database is unavailable, the version check is skipped and the upload
               // request is always submitted.
               if (database.isAvailable()) {
                  SgtmStatus status = ((AnalyticsImpl)database.payload).sgtmStatus;
                  AnalyticsImpl.ensureInit(status);
                  if (status.getVersion() < 242600) {
                     break requestUpload;
                  }
               }

               MeasurementDatabase current = eventsOwner.getMeasurementDb();
               current.open();
               current.ensureSchema();
               // The fetched data is submitted to the database as a RunnableTask instead of being
               // processed here.
               zzt data = current.fetch(true);
               current.submit(new RunnableTask(current, data, (byte)1));
            }

            // Eligibility 2 is the only value that leads to scheduling. It is checked again on the
            // uploader after init and prepare, and any other result is logged instead.
            if (analytics.getUploader().eligibility() == 2) {
               SgtmStatus status = analytics.sgtmStatus;
               AnalyticsImpl.ensureInit(status);
               long delayMillis;
               // An allowed package uses a fixed delay of 10000 ms. Otherwise the delay comes from
               // the heartbeat's UPLOAD_DELAY setting.
               if (status.isAllowed(context.getPackageName(), heartbeat.config)) {
                  delayMillis = 10000L;
               } else {
                  delayMillis = heartbeat.getDelay(context.getPackageName(), MeasurementFlags.UPLOAD_DELAY);
               }

               ScionUploader uploader = analytics.getUploader();
               AnalyticsImpl uploaderOwner = (AnalyticsImpl)uploader.payload;
               uploader.init();
               uploader.prepare();
               int eligibility = uploader.eligibility();
               if (eligibility != 2) {
                  Loggers infoLoggers = uploaderOwner.loggers;
                  AnalyticsImpl.assertInitialized(infoLoggers);
                  infoLoggers.info.logValue(EligibilityCodes.describe(eligibility), "[sgtm] Not eligible for Scion upload");
               } else {
                  JobScheduler scheduler = uploader.jobScheduler;
                  // The job id is getJobId() + 1. A pending job with that id is only logged,
                  // because scheduling with the same id replaces it.
                  if (scheduler != null && scheduler.getPendingJob(uploader.getJobId() + 1) != null) {
                     Loggers infoLoggers = uploaderOwner.loggers;
                     AnalyticsImpl.assertInitialized(infoLoggers);
                     infoLoggers.info.log("[sgtm] There's a pending background upload job, override it.");
                  }

                  Loggers infoLoggers = uploaderOwner.loggers;
                  AnalyticsImpl.assertInitialized(infoLoggers);
                  infoLoggers.info.logValues("[sgtm] Scheduling background upload: delay millis, jobId", delayMillis, uploader.getJobId() + 1);
                  PersistableBundle extras = new PersistableBundle();
                  extras.putString("action", "com.google.android.gms.measurement.SCION_UPLOAD");
                  int jobId = uploader.getJobId() + 1;
                  Context ownerContext = uploaderOwner.context;
                  ComponentName component = new ComponentName(ownerContext, "com.google.android.gms.measurement.AppMeasurementJobService");
                  // The job needs network type 1 (any network) and waits at least delayMillis
                  // before it may run.
                  JobInfo info = new JobInfo.Builder(jobId, component).setRequiredNetworkType(1).setMinimumLatency(delayMillis).setExtras(extras).build();
                  JobScheduler jobScheduler = uploader.jobScheduler;
                  Checks.requireNonNull(jobScheduler);
                  int result = jobScheduler.schedule(info);
                  Loggers resultLoggers = uploaderOwner.loggers;
                  AnalyticsImpl.assertInitialized(resultLoggers);
                  // JobScheduler.schedule returns 1 on success, and any other value is logged as
                  // FAILURE.
                  resultLoggers.info.logValue(result == 1 ? "SUCCESS" : "FAILURE", "[sgtm] Background upload job scheduled with result");
               }
            }

            return;
         }
         case 25:
            ((ScionUploader)((SgtmUploadTask)this.target).uploader).getLoggers().info.log("[sgtm] Finished client uploading job from DelayedRunnable.");
            return;
         case 26:
            ((UploadHolder)this.target).uploader.drain();
            return;
         case 27: {
            // Kind 27 clears the stored app set ID once it has gone unused past a fixed window
            // after its last-use time. When no use is recorded, the stored -1 means nothing is
            // cleared.
            Context context = (Context)((AppSetIdHolder)this.target).context;
            long lastUsed = AppSetIdHolder.prefs(context).getLong("app_set_id_last_used_time", -1L);
            long expiry;
            if (lastUsed != -1L) {
               // Example: a last use at 1,000 gives an expiry of 33,696,001,000, and any later
               // current time clears both entries.
               expiry = lastUsed + 33696000000L;
            } else {
               expiry = -1L;
            }

            if (expiry != -1L && System.currentTimeMillis() > expiry) {
               // Each removal is committed synchronously. A failed first commit does not stop the
               // second removal.
               if (!AppSetIdHolder.prefs(context).edit().remove("app_set_id").commit()) {
                  String packageName = String.valueOf(context.getPackageName());
                  if (packageName.length() != 0) {
                     "Failed to clear app set ID generated for App ".concat(packageName);
                  }
               }

               if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                  String packageName = String.valueOf(context.getPackageName());
                  if (packageName.length() != 0) {
                     "Failed to clear app set ID last used time for App ".concat(packageName);
                  }
               }
            }

            return;
         }
         case 28: {
            // Kind 28 binds the measurement database to the measurement service component in the
            // app's own context.
            MeasurementDatabase database = ((ServiceHolder)this.target).database;
            Context context = ((AnalyticsImpl)database.payload).context;
            database.bind(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
            return;
         }
         default: {
            // Any other kind, including values above 28, runs a DbTask for the database under the
            // client lock.
            MeasurementDatabase database = ((ServiceHolder)((CallableTask4)this.target).holder).database;
            ClientLock clientLock = ((AnalyticsImpl)database.payload).clientLock;
            AnalyticsImpl.assertInitialized(clientLock);
            clientLock.runLocked(new DbTask(database, (byte)0));
            return;
         }
      }
   }
}
