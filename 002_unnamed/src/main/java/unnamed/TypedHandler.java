/*
 * Dispatches each message by the kind byte fixed at construction, on whatever looper was passed
 * in. Kind 1 hands msg.what to drainTimerHandler, which fires and drops PendingIntents held in
 * GlobalRegistry and notifies its drain listener. Kind 2 finishes PackageSizeLoader tasks and
 * releases their latches. Kind 3 routes ImageDispatcher work between its cache, its stats handler,
 * submitRequest and deliverResult. Kind 4 reschedules itself every second, kind 0 ignores
 * messages, and other kinds fall to Handler's default.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class TypedHandler extends Handler {
    public final byte $kind;

    public TypedHandler(Looper looper, byte kind) {
        super(looper);
        $kind = kind;
        switch ($kind) {
            case 6:
                Looper.getMainLooper();
                break;
            case 7:
                Looper.getMainLooper();
                break;
            case 8:
                Looper.getMainLooper();
                break;
            default:
                Looper.getMainLooper();
                break;
        }
    }

    public TypedHandler(Looper looper, byte kind, boolean async) {
        super(looper);
        $kind = kind;
    }

    /**
     * Handler passes each message to this callback first and reaches handleMessage only when the
     * callback returns false.
     */
    public TypedHandler(Looper looper, Callback callback, byte kind) {
        super(looper, callback);
        $kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        switch ($kind) {
            case 0:
                int ignored = msg.what;
                break;
            case 1:
                int eventId = msg.what;
                drainTimerHandler(eventId);
                break;
            case 2:
                LoadRequest request = (LoadRequest) msg.obj;
                int what = msg.what;
                if (what == 1) {
                    PendingTask task = request.task;
                    Object loadedData = request.args[0];
                    // Cancelled tasks go straight to onTaskFinished. The latch is counted down in
                    // finally, so threads waiting on it are released even if the callback throws.
                    if (task.cancelled.get()) {
                        CountDownLatch latch = task.latch;
                        try {
                            task.owner.onTaskFinished(task, loadedData);
                        } finally {
                            latch.countDown();
                        }
                    } else {
                        try {
                            PackageSizeLoader lo2 = task.owner;
                            // A live task has three outcomes. If the loader has since moved to
                            // another task, this one is simply finished. If the loader is paused,
                            // it is marked busy and a kind-1 CalcTask is posted instead of
                            // publishing. Otherwise pendingTask and wantsUpdate are cleared before
                            // the data is published.
                            if (lo2.pendingTask != task) {
                                lo2.onTaskFinished(task, loadedData);
                            } else if (lo2.paused) {
                                Boolean includeSystem = (Boolean) (loadedData);
                                lo2.busy = true;
                                TaskScheduler.post(new CalcTask(lo2, (byte) 1));
                            } else {
                                lo2.wantsUpdate = false;
                                SystemClock.uptimeMillis();
                                lo2.pendingTask = null;
                                lo2.publishResult(loadedData);
                            }
                        } finally {
                            task.latch.countDown();
                        }
                    }
                    // For a what-1 message, state 3 is set after every branch, once the latch has
                    // been released.
                    task.state = 3;
                } else if (what == 2) {
                    PendingTask task = request.task;
                }
                break;
            case 3:
                int imageWhat = msg.what;
                if (imageWhat == 3) {
                    ImageRequest req = (ImageRequest) msg.obj;
                    req.dispatcher.handleTarget(req.getTarget());
                } else if (imageWhat == 8) {
                    List entries = (List) msg.obj;
                    int listSize = entries.size();
                    for (int index = 0; index < listSize; index++) {
                        BatchEntry entry = (BatchEntry) entries.get(index);
                        ImageDispatcher dispatcher = entry.dispatcher;
                        ImageRequest singleRequest = entry.request;
                        ArrayList extras = entry.extras;
                        // An entry with neither a primary request nor extras is skipped. For
                        // example, one request plus two extras yields three deliverResult calls
                        // sharing the same bitmap and level.
                        boolean hasExtras = extras != null && !extras.isEmpty();
                        if (singleRequest != null || hasExtras) {
                            Bitmap bitmap = entry.bitmap;
                            int level = entry.level;
                            if (singleRequest != null) {
                                dispatcher.deliverResult(bitmap, level, singleRequest);
                            }
                            if (hasExtras) {
                                int extrasSize = extras.size();
                                for (int j = 0; j < extrasSize; j++) {
                                    dispatcher.deliverResult(bitmap, level, (ImageRequest) extras.get(j));
                                }
                            }
                        }
                    }
                } else if (imageWhat == 13) {
                    List entries = (List) msg.obj;
                    for(int i=0;i<entries.size();i++){
                        ImageRequest imageRequest = (ImageRequest) entries.get(i);
                        ImageDispatcher dispatcher = imageRequest.dispatcher;
                        String key = imageRequest.key;
                        Bitmap bitmap = dispatcher.cache.get(key);
                        Handler statsHandler = dispatcher.stats.handler;
                        // 0 reports a cache hit, 1 a miss
                        if (bitmap != null) {
                            statsHandler.sendEmptyMessage(0);
                        } else {
                            statsHandler.sendEmptyMessage(1);
                        }
                        // Cache hits are delivered at once with level 1; misses are handed to
                        // submitRequest for loading.
                        if (bitmap != null) {
                            dispatcher.deliverResult(bitmap, 1, imageRequest);
                        } else {
                            dispatcher.submitRequest(imageRequest);
                        }
                    }
                } else {
                    // Any other what on a kind-3 handler is treated as a programming error and
                    // throws on the looper thread.
                    throw new AssertionError("Unknown handler message received: " + msg.what);
                }
                break;
            case 4:
                // Each handled message queues a fresh one 1000 ms later, so once started this
                // handler keeps firing every second.
                sendMessageDelayed(obtainMessage(), 1000L);
                break;
            default:
                super.handleMessage(msg);
                break;
        }

    }

    // Codes above 100 fire and drop their pending intent; code 1 notifies the drain listener.
    private static void drainTimerHandler(int code) {
        IntentRegistry registry = GlobalRegistry.INSTANCE;
        // Codes from 2 to 100 and codes below 1 match neither branch and do nothing. This step
        // runs under the registry lock, and the entry is removed before send, so it stays removed
        // even when the swallowed CanceledException occurs. Example: code 101 with a stored intent
        // is looked up, removed and sent.
        if (code > 100) {
            synchronized (registry) {
                PendingIntent pi = (PendingIntent) CalcLog.getPendingIntent((SparseObjectArray) registry.intents, code);
                registry.remove(code);
                if (pi != null) {
                    try {
                        pi.send();
                    } catch (PendingIntent.CanceledException ignored) {
                    }
                }
                // Once the last intent is gone and a listener is registered, a message with what 1
                // is passed along with registry.handler and 500L to d7.齴. The nested lock on the
                // same registry is reentrant.
                if (((SparseObjectArray) registry.intents).getSize() == 0) {
                    synchronized (registry) {
                        DrainListener cl = (DrainListener) registry.listener;
                        if (cl != null) {
                            Message drainMessage = Message.obtain();
                            drainMessage.what = 1;
                            d7.齴((TypedHandler) registry.handler, drainMessage, 500L);
                        }
                    }
                }
            }
        } else if (code == 1) {
            synchronized (registry) {
                DrainListener cl = (DrainListener) registry.listener;
                // A missing listener is ignored; onDrained runs while the registry lock is held.
                if (cl != null) cl.onDrained();
            }
        }
    }
}
