/*
 * Defines a Handler whose handling of messages is fixed by the $id$ given at construction, and all
 * of it runs on the thread of the supplied Looper. Id 0 ignores messages. Id 1 fires pending
 * intents kept in a shared registry and arranges for its wake lock to be released. Id 2 delivers
 * SizeTask results to their AppCacheSizeLoader, id 3 dispatches image-loader cancellations,
 * completed batches and cache checks, and id 4 re-posts itself every second. Other ids use
 * Handler's default handling.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class MessageHandler2 extends Handler {
    /**
     * Chosen once by the constructor; no code changes it afterwards.
     */
    public final byte $id$;

    public MessageHandler2(Looper looper, byte b) {
        super(looper);
        this.$id$ = b;
        Looper.getMainLooper();
    }

    public MessageHandler2(Looper looper, byte b, boolean z) {
        super(looper);
        this.$id$ = b;
    }

    public MessageHandler2(Looper looper, Handler.Callback callback, byte b) {
        super(looper, callback);
        this.$id$ = b;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (this.$id$) {
            case 0:
                int i = msg.what;
                return;
            case 1:
                int i2 = msg.what;
                PendingRegistry registry = PendingRegistryHolder.instance;
                // Codes up to 100 are control codes, and only 1 is acted on; any code above 100 is
                // the key of a pending intent.
                if (i2 <= 100) {
                    if (i2 == 1) {
                        synchronized (registry) {
                            RankBitSet bitSet = (RankBitSet) registry.bits;
                            if (bitSet != null) {
                                bitSet.releaseWakeLock();
                            }
                        }
                    }
                } else {
                    synchronized (registry) {
                        // The intent is looked up and removed before it is sent, so each key fires
                        // at most once, even when send fails.
                        PendingIntent intent = (PendingIntent) Logger6.getIntent((PendingIntentMap) registry.intents, i2);
                        registry.removeIntent(i2);
                        if (intent != null) {
                            try {
                                // A CanceledException is ignored; the entry is already gone, so a
                                // cancelled intent is simply dropped.
                                intent.send();
                            } catch (PendingIntent.CanceledException e) {
                            }
                        }
                        // Once no intents remain and bits is set, a what == 1 message goes to the
                        // registry's handler 500 ms later, which reaches the release branch above;
                        // the nested lock is the same monitor and reenters.
                        if (((PendingIntentMap) registry.intents).size() == 0) {
                            synchronized (registry) {
                                if (registry.bits != null) {
                                    MessageHandler2 handler = (MessageHandler2) registry.handler;
                                    SynchronizedLazy synchronizedLazy = HandlerCallbackUtil.hasCallbacksMethod;
                                    Message obtain = Message.obtain();
                                    obtain.what = 1;
                                    HandlerCallbackUtil.postAsyncDelayed(handler, obtain, 500L);
                                }
                            }
                        }
                    }
                }
                return;
            case 2:

                // msg.obj must be a TaskMessage; what == 1 carries a result in args[0], and what
                // == 2 only reads the task.
                TaskMessage taskMessage = (TaskMessage) msg.obj;
                int i4 = msg.what;
                if (i4 != 1) {
                    if (i4 == 2) {
                        SizeTask progressTask = taskMessage.task;
                    }
                } else {
                    SizeTask task = taskMessage.task;
                    Object result = taskMessage.args[0];
                    // A cancelled task's result still goes to onTaskCompleted.
                    if (task.cancelled.get()) {
                        CountDownLatch latch = task.latch;
                        try {
                            task.loader.onTaskCompleted(task, result);
                        } finally {
                            // The latch is counted down in finally, so threads waiting on it are
                            // released even if the callback throws.
                            latch.countDown();
                        }
                    } else {
                        try {
                            AppCacheSizeLoader loader2 = task.loader;
                            // A task that is no longer the loader's pendingTask is treated as
                            // superseded and passed to onTaskCompleted instead of being published.
                            if (loader2.pendingTask != task) {
                                loader2.onTaskCompleted(task, result);
                            } else if (loader2.cacheLoaded) {
                                Boolean bool = (Boolean) result;
                                loader2.finished = true;
                                CornerFamilies.post(new FinishRunnable(loader2, (byte) 1));
                            } else {
                                // The reset flag and pendingTask are cleared before
                                // publish(result), so the loader has no pending task while
                                // publishing.
                                loader2.resetRequested = false;
                                SystemClock.uptimeMillis();
                                loader2.pendingTask = null;
                                loader2.publish(result);
                            }
                        } finally {
                            task.latch.countDown();
                        }
                    }
                    // This is reached only if no callback threw; an exception propagates after the
                    // latch countdown and leaves state unchanged.
                    task.state = 3;
                }

                return;
            case 3:
                int what = msg.what;
                // Code 3 cancels the load bound to the target's view.
                if (what == 3) {
                    AppSwitchBuilder2 appSwitchBuilder2 = (AppSwitchBuilder2) msg.obj;
                    appSwitchBuilder2.loader.cancel(appSwitchBuilder2.getTargetView());
                } else if (what == 8) {
                    List<CompletedBatch> valueList = (List) msg.obj;
                    int valueSize = valueList.size();
                    for (int valueIndex = 0; valueIndex < valueSize; valueIndex++) {
                        CompletedBatch completedBatch = valueList.get(valueIndex);
                        ImageLoader imageLoader = completedBatch.loader;
                        AppSwitchBuilder2 target = completedBatch.target;
                        List<AppSwitchBuilder2> targetList = completedBatch.targets;
                        // A batch is delivered only if it has a single target or a non-empty list,
                        // and both get the same bitmap and source code.
                        boolean deliverBatchTarget = (target != null);
                        boolean deliverBatchTargets = (targetList != null && !targetList.isEmpty());
                        if (deliverBatchTarget || deliverBatchTargets) {
                            Bitmap bitmap = completedBatch.bitmap;
                            int loadedFrom = completedBatch.from;
                            if (deliverBatchTarget) {
                                imageLoader.complete(bitmap, loadedFrom, target);
                            }
                            if (deliverBatchTargets) {
                                int targetListSize = targetList.size();
                                for (int targetIndex = 0; targetIndex < targetListSize; targetIndex++) {
                                    imageLoader.complete(bitmap, loadedFrom, targetList.get(targetIndex));
                                }
                            }
                        }
                    }
                } else if (what == 13) {
                    List<AppSwitchBuilder2> valueList = (List) msg.obj;
                    int valueSize = valueList.size();
                    for (int valueIndex = 0; valueIndex < valueSize; valueIndex++) {
                        AppSwitchBuilder2 appSwitchBuilder2 = valueList.get(valueIndex);
                        ImageLoader imageLoader = appSwitchBuilder2.loader;
                        String key = appSwitchBuilder2.key;
                        // A cache hit sends 0 to the stats handler and a miss sends 1; hits
                        // complete at once with source code 1, and misses are queued to load.
                        Bitmap bitmap = imageLoader.cache.get(key);
                        Handler handler = imageLoader.statsRecorder.handler;
                        if (bitmap != null) {
                            handler.sendEmptyMessage(0);
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                        if (bitmap != null) {
                            imageLoader.complete(bitmap, 1, appSwitchBuilder2);
                        } else {
                            imageLoader.enqueue(appSwitchBuilder2);
                        }
                    }
                } else {
                    // Any other code is treated as a programming error and stops handling with an
                    // AssertionError.
                    throw new AssertionError("Unknown handler message received: " + msg.what);
                }

                return;
            case 4:
                // Each delivery schedules the next, so once started it repeats about once a second
                // until its messages are removed or the looper stops.
                this.sendMessageDelayed(this.obtainMessage(), 1000L);
                return;
            default:
                // Handler's default handleMessage does nothing.
                super.handleMessage(msg);
        }
    }
}
