/*
 * Bundles many small background jobs into one Callable: the kind byte set at construction picks a
 * branch of call(), and target is cast to whatever that branch needs. The jobs include reading a
 * cached JSON file, resetting remote-config fetch settings, running uploads and reporting their
 * outcome to a listener under the task's lock, handing out scheduler ids from WorkDatabase, and
 * initialisation steps. The private helpers hold the longer branches and are reached only through
 * call().
 */
package unnamed;

import dramerex.b34;
import dramerex.m02;
import dramerex.n74;
import dramerex.y14;

import android.content.Context;
import android.content.IntentFilter;

import androidx.work.impl.WorkDatabase;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.network.ScottyUploader;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunner4 implements Callable {
    /**
     * Values 0 to 12 have their own branch; any other value, negatives included, takes the default
     * file-store read.
     */
    public final byte kind;
    /**
     * Must match the type the chosen branch casts to, or call() fails with ClassCastException.
     */
    public final Object target;

    /**
     * Always selects kind 2; the ResetMarker is not stored.
     */
    public TaskRunner4(RemoteConfigClient remoteConfigClient, ResetMarker resetMarker) {
        this.kind = 2;
        this.target = remoteConfigClient;
    }

    public TaskRunner4(Object obj, byte b2) {
        this.kind = b2;
        this.target = obj;
        int i = 117094920 + 541523968;
    }

    /**
     * Folds every outcome into one UploadResult: an UploadException becomes the error and any
     * other Throwable is wrapped as an UploadException with code 6, so nothing is thrown from
     * here.
     */
    private final Object runListenerCallback() {
        UploadResult result;
        ScottyUploadTask task = (ScottyUploadTask) this.target;
        try {
            if (false) {
                throw (UploadException) null;
            }
            UploadResponse response = task.execute();
            result = new UploadResult(response);
        } catch (UploadException e) {
            result = new UploadResult(e);
        } catch (Throwable th) {
            result = new UploadResult(new UploadException(6, null, th));
        }
        // The listener is read and invoked while holding the task's monitor; a null listener skips
        // notification, and a non-null response picks the success callback over onException.
        synchronized (task) {
            ScottyUploader.Listener listener = task.listener;
            if (listener != null) {
                UploadResponse response = result.response;
                if (response != null) {
                    listener.onResponseReceived(task, response);
                } else {
                    listener.onException(task, result.error);
                }
            }
        }
        return result;
    }

    private final Object runAdsListenerCallback() {
        UploadResult result;
        ResumableUploadTask task = (ResumableUploadTask) this.target;
        try {
            // With no session the upload starts with false, otherwise it resumes with true;
            // outcomes fold into the result the same way as in runListenerCallback.
            UploadResponse response = task.session == null ? task.startUpload(false) : task.resumeUpload(true);
            result = new UploadResult(response);
        } catch (UploadException e) {
            result = new UploadResult(e);
        } catch (Throwable th) {
            result = new UploadResult(new UploadException(6, null, th));
        }
        synchronized (task) {
            ScottyUploader.Listener listener = task.listener;
            if (listener != null) {
                UploadResponse response = result.response;
                if (response != null) {
                    listener.onResponseReceived(task, response);
                } else {
                    listener.onException(task, result.error);
                }
            }
        }
        return result;
    }

    /**
     * provider.c's a() runs before the manager's lock is taken; the three manager calls are then
     * bracketed by a y14 span tagged with the fallback-init event id.
     */
    private final Object runFallbackInit() {
        dramerex.jt0 provider = (dramerex.jt0) this.target;
        ((dramerex.a) provider.c.get()).a();
        m02 manager = (m02) provider.b.get();
        synchronized (manager) {
            b34 eventLogger = manager.e;
            y14 span = new y14(dramerex.is0.EVENT_ID_FALLBACK_INIT_METHOD_PROVIDER, eventLogger.b, eventLogger.a);
            try {
                // j becomes true only if all three manager calls return normally. An
                // InitializationException goes to the span and is swallowed, any other Throwable
                // goes to the span and is rethrown, and the no-argument a() in finally runs on
                // every path.
                span.b();
                manager.a();
                manager.c();
                manager.d();
                manager.j = true;
            } catch (InitializationException e) {
                span.a(e);
            } catch (Throwable th) {
                span.a(th);
                throw th;
            } finally {
                span.a();
            }
        }
        return null;
    }

    /**
     * Lets cl.a complete a fresh completer, then logs a transformed view of its future and stores
     * that same adapter in tracker.f, all under the tracker's lock.
     */
    private final Object initAppInfoTracker() {
        dramerex.cl tracker = (dramerex.cl) this.target;
        TrackerCallback callback = new TrackerCallback(tracker, (byte) 0);
        synchronized (tracker) {
            b34 eventLogger = tracker.b;
            dramerex.is0 eventId = dramerex.is0.EVENT_ID_INIT_APP_INFO_TRACKER;
            Context context = tracker.a;
            dramerex.ab config = tracker.c;
            ResultListener3 completer = new ResultListener3();
            completer.cancellation = new UnreachableErrorHandler();
            CompleterFuture future = new CompleterFuture(completer);
            completer.future = future;
            completer.tag = AnchorTypeUtil.class;
            try {
                dramerex.cl.a(context, config, completer);
                completer.tag = "";
            } catch (Exception e) {
                // An Exception thrown by cl.a fails the future instead of escaping, so the adapter
                // is still built, logged and stored, and the tag stays AnchorTypeUtil.class.
                future.setFailure(e);
            }
            ApplyFunctionAdapter adapter = FunctionAdapter.transform(future, callback, tracker.d);
            eventLogger.a(eventId, (TrackedFuture) adapter);
            tracker.f = adapter;
        }
        return "";
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        int i = 0x6f51586e ^ 0xfffffffb;
        switch (this.kind) {
            case 0: {
                JsonFileCache cache = (JsonFileCache) this.target;
                synchronized (cache) {
                    FileInputStream stream = null;
                    Object result = null;
                    try {
                        // Under the cache's lock, reads as many bytes as available() reports in
                        // one read call and decodes them as UTF-8 before parsing; an IOException
                        // other than FileNotFoundException, from reading or closing, propagates
                        // out of call() after the finally block runs.
                        stream = cache.context.openFileInput(cache.fileName);
                        int available = stream.available();
                        byte[] bytes = new byte[available];
                        stream.read(bytes, 0, available);
                        String str = new String(bytes, "UTF-8");
                        result = ConfigJsonParser.parse(new JSONObject(str));
                    } catch (JSONException | FileNotFoundException unused) {
                        // A missing or malformed file yields no cached value.
                    } finally {
                        if (stream != null) {
                            stream.close();
                        }
                    }
                    return result;
                }
            }
            case 1:
                return CrashlyticsCore.闥((CrashlyticsCore) this.target);
            case 2: {
                FetchSettingsStore store = ((RemoteConfigClient) this.target).metadataStore;
                // Commits both values synchronously under the store's lock: a 60-second fetch
                // timeout and a 43200-second, that is 12-hour, minimum fetch interval.
                synchronized (store.lock) {
                    store.preferences.edit().putLong("fetch_timeout_in_seconds", 60L)
                            .putLong("minimum_fetch_interval_in_seconds", 43200L).commit();
                }
                return null;
            }
            case 3: {
                DirectUploadTask task = (DirectUploadTask) this.target;
                // Unlike kinds 6 and 8, only UploadException is caught; any other Throwable
                // escapes call() with no listener notified.
                try {
                    UploadResponse response = task.execute();
                    synchronized (task) {
                        UploadListener listener = task.listener;
                        if (listener != null) {
                            listener.onResponseReceived(task, response);
                        }
                    }
                    return new UploadResult(response);
                } catch (UploadException e) {
                    synchronized (task) {
                        UploadListener listener = task.listener;
                        if (listener != null) {
                            listener.onException(task, e);
                        }
                    }
                    return new UploadResult(e);
                }
            }
            case 4: {
                WorkDatabase workDatabase = (WorkDatabase) ((AccessibilityProvider) this.target).workDatabase;
                // Returns the stored counter (0 if absent) and stores the next value, wrapping to
                // 0 after Integer.MAX_VALUE; a stored 5 returns 5 and leaves 6.
                Long storedId = workDatabase.讟().グ("next_job_scheduler_id");
                int longValue = storedId != null ? (int) storedId.longValue() : 0;
                int nextId = longValue == Integer.MAX_VALUE ? 0 : longValue + 1;
                workDatabase.讟().闥(new NamedLongValue("next_job_scheduler_id", (long) nextId));
                // The stored long is truncated to int and may come out negative; then the counter
                // is reset to 1 and 0 is returned, so a truncated -3 stores -2, then 1, and yields
                // 0.
                if (longValue >= 0 && longValue <= Integer.MAX_VALUE) {
                    return longValue;
                }
                workDatabase.讟().闥(new NamedLongValue("next_job_scheduler_id", 1L));
                return 0;
            }
            case 5:
                return new JsReplyProxyWrapper((JsReplyProxyBoundaryInterface) this.target);
            case 6:
                return runListenerCallback();
            case 7:
                return ((CallableTask) this.target).compute();
            case 8:
                return runAdsListenerCallback();
            case 9:
                return initAppInfoTracker();
            case 10:
                return runFallbackInit();
            case 11:
                return (dramerex.to) ((LazySupplier) this.target).get();
            case 12: {
                n74 receiver = (n74) this.target;
                Context context = receiver.a;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.USER_PRESENT");
                intentFilter.addAction("android.intent.action.SCREEN_OFF");
                // Registers the target itself for both actions; each run of this kind registers
                // again.
                context.registerReceiver(receiver, intentFilter);
                return null;
            }
            default: {
                dramerex.vt0 store = (dramerex.vt0) this.target;
                synchronized (store) {
                    // The store's lock is held for the whole read, and try-with-resources closes
                    // the stream on every path.
                    try (FileInputStream stream = new FileInputStream(store.a)) {
                        return store.c.a(stream);
                    } catch (FileNotFoundException unused) {
                        return store.c.a();
                    } catch (DataReadException e) {
                        return store.d.apply(e);
                    } catch (IOException e) {
                        return store.d.apply(new DataReadException(e));
                    }
                }
            }
        }
    }
}
