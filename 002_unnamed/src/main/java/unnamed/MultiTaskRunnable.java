/*
 * Packs many small deferred actions into one Runnable. The constructor stores a target, an
 * argument and a type code, and run() switches on the code, casts both objects to the classes that
 * case expects and performs one call. The caller must pair each code with matching objects,
 * because a wrong pairing only fails, with a ClassCastException, when run() executes. Codes 0
 * through 28 each have their own branch, and any other value takes the default branch, which
 * stamps and clears view tags.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.LongSparseArray;
import android.view.View;

import androidx.work.impl.WorkDatabase;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own case, and every other value,
     * including negatives, takes the default view-tagging branch.
     */
    public final byte type;
    /**
     * Receiver or first operand, whose required class is fixed by type; for example it is a
     * ReleasableLock for 2 but a Runnable for 26.
     */
    public final Object target;
    /**
     * Second operand, cast in run() to whatever the chosen case needs.
     */
    public final Object argument;

    public MultiTaskRunnable(Object target, Object argument, byte type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((ConsumerHolder) this.target).accept((ImmutableList) this.argument);
                return;
            case 1:
                AlarmPermissions.persist((SparseStore) this.target, (LongSparseArray) this.argument);
                return;
            case 2: {
                // Runs the argument and then unlocks the target in a finally block, so unlock
                // happens whether run() returns or throws. Case 26 does the same with the two
                // operands swapped.
                ReleasableLock releasableLock = (ReleasableLock) this.target;
                Runnable runnable = (Runnable) this.argument;
                try {
                    runnable.run();
                    return;
                } finally {
                    releasableLock.unlock();
                }
            }
            case 3:
                ((TrackingWebView) this.target).loadUrl((String) this.argument);
                return;
            case 4: {
                Ticket2 ticket = (Ticket2) this.target;
                // Cancels a single work item, passing the UUID in its string form.
                CollectionArrays.cancelWorkById(ticket, ((UUID) this.argument).toString());
                return;
            }
            case 5: {
                WorkDatabase workDatabase = (WorkDatabase) this.target;
                Ticket2 ticket = (Ticket2) this.argument;
                // Reads the list of work ids through readTransaction and cancels each one, then
                // stores the current wall-clock time under last_cancel_all_time_ms. The timestamp
                // is written only after every cancel call has returned.
                for (String workId : (List<String>) WidgetActionUtils.readTransaction(workDatabase.讎().グ, true, false, new QueryOptions((byte) 11)))
                    CollectionArrays.cancelWorkById(ticket, workId);
                Object lock = ticket.workSpecHolder.lock;
                NamedLongValue lastCancelAll = new NamedLongValue("last_cancel_all_time_ms", System.currentTimeMillis());
                workDatabase.讟().闥(lastCancelAll);
                return;
            }
            case 6: {
                HostActivity2 hostActivity = (HostActivity2) this.target;
                BackInvokedRegistry backInvokedRegistry = (BackInvokedRegistry) this.argument;
                // Adds a LifecycleCallback built from the registry and the activity to the
                // activity's lifecycle.
                hostActivity.getLifecycle().グ(new LifecycleCallback(backInvokedRegistry, hostActivity, (byte) 0));
                return;
            }
            case 7: {
                LazyHolder lazyHolder = (LazyHolder) this.target;
                Producer producer = (Producer) this.argument;
                // A holder still at UNINITIALIZED accepts exactly one producer; any later call is
                // reported as a state error through KeyDispatcher.throwState.
                if (lazyHolder.value != LazyHolder.UNINITIALIZED)
                    KeyDispatcher.throwState("provide() can be called only once.");
                else {
                    ProviderListener providerListener;
                    // The listener is taken and the producer is published together under the
                    // holder's lock, so the two steps are seen as one. The listener is then
                    // notified after the lock has been released.
                    synchronized (lazyHolder) {
                        providerListener = lazyHolder.listener;
                        lazyHolder.listener = null;
                        lazyHolder.value = producer;
                    }
                    providerListener.onProvided(producer);
                }
                return;
            }
            case 8: {
                LazyUnmodifiableSet lazyUnmodifiableSet = (LazyUnmodifiableSet) this.target;
                Producer producer = (Producer) this.argument;
                // Under the set's lock, a producer that arrives before resolution is queued in
                // pending. After resolution, its value is fetched with get() and added straight to
                // the resolved set.
                synchronized (lazyUnmodifiableSet) {
                    if (lazyUnmodifiableSet.resolved == null) {
                        lazyUnmodifiableSet.pending.add(producer);
                    } else {
                        lazyUnmodifiableSet.resolved.add(producer.get());
                    }
                    return;
                }
            }
            case 9: {
                List list = (List) this.target;
                ListenerTracker listenerTracker = (ListenerTracker) this.argument;
                // For each entry, sends ConstraintsNotMet carrying the controller's state when the
                // controller accepts the tracker's cached value, and EmptyElement.INSTANCE
                // otherwise. The cached value is read again for every entry.
                for (ChannelEntry entry : (List<ChannelEntry>) list) {
                    Object cachedValue = listenerTracker.cachedValue;
                    ValueController controller = entry.controller;
                    ChannelElement element = controller.accepts(cachedValue) ? new ConstraintsNotMet(controller.state()) : EmptyElement.INSTANCE;
                    SendChannel channel = entry.channel;
                    channel.trySend_JP2dKIU(element);
                }
                return;
            }
            case 10:
                // Cases 10 to 12 pass a map, a throwable or a string to static CrashlyticsCore
                // helpers.
                CrashlyticsCore.矘((CrashlyticsCore) this.target, (Map) this.argument);
                return;
            case 11:
                CrashlyticsCore.驂((CrashlyticsCore) this.target, (Throwable) this.argument);
                return;
            case 12:
                CrashlyticsCore.顴((CrashlyticsCore) this.target, (String) this.argument);
                return;
            case 13: {
                ThreadSettings settings = (ThreadSettings) this.target;
                Runnable runnable = (Runnable) this.argument;
                // Applies the priority, and the StrictMode policy when one is given, to the
                // current thread before the task runs, so the task runs under those settings. A
                // null policy leaves the thread's existing policy in place.
                android.os.Process.setThreadPriority(settings.priority);
                StrictMode.ThreadPolicy policy = settings.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                return;
            }
            case 14: {
                Callable callable = (Callable) this.target;
                ResultTask task = (TaskImpl) ((CompletionSource) this.argument).task;
                try {
                    // Completes the source's task with the callable's return value. Any Exception
                    // from call() becomes the task's failure instead, while an Error is not caught
                    // and leaves run().
                    task.setResult(callable.call());
                } catch (Exception e) {
                    task.setException(e);
                }
                return;
            }
            case 15: {
                SerialQueue queue = (SerialQueue) this.target;
                Runnable runnable = (Runnable) this.argument;
                // Enqueues only while the queue is open. ArrayDeque.offerLast either returns true
                // or throws, for example on a null runnable, so scheduleNext follows every
                // accepted add.
                if (!queue.closed && ((ArrayDeque) queue.pending).offerLast(runnable)) {
                    queue.scheduleNext();
                }
                return;
            }
            case 16: {
                // The holder's payload is read when this task runs, not when it was created, so
                // the consumer gets the latest value.
                PayloadHolder holder = (PayloadHolder) this.target;
                ((PayloadConsumer) this.argument).accept((Payload) holder.payload);
                return;
            }
            case 17:
                ((ChangeListener) this.target).onChange((ChangeEvent) this.argument);
                return;
            case 18:
                ((PayloadSink) this.target).accept((Payload) this.argument);
                return;
            case 19: {
                DescriptorReadTask readTask = (DescriptorReadTask) this.target;
                AssetFileDescriptor descriptor = (AssetFileDescriptor) this.argument;
                CallbackRegistry registry = readTask.registry;
                ResultCallback callback = readTask.callback;
                // The callback is detached before the read, so it is removed from the registry
                // however the read ends.
                registry.detach(callback);
                String result;
                // IO and unsupported-operation failures become a RetrievalError with the message
                // appended. A DescriptorException becomes a ReadError, using its message when it
                // has one. Only a successful read reaches onResult.
                try {
                    result = DescriptorReader.readString(descriptor, false);
                } catch (IOException | UnsupportedOperationException e) {
                    callback.onError(new RetrievalError("Retrieving result failed: " + e.getMessage(), (byte) 0));
                    return;
                } catch (DescriptorException e) {
                    if (e.getMessage() != null) {
                        callback.onError(new ReadError(e.getMessage(), (byte) 0));
                        return;
                    }
                    callback.onError(new ReadError((byte) 0));
                    return;
                }
                callback.onResult(result);
                return;
            }
            case 20:
                ((Context) this.target).unbindService((BoundConnection) this.argument);
                return;
            case 21: {
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters parameters = (JobParameters) this.argument;
                int ignored = JobInfoSchedulerService.ギ;
                // Reports the job as finished with wantsReschedule false, so the scheduler does
                // not run it again.
                jobService.jobFinished(parameters, false);
                return;
            }
            case 22:
                ((EventDispatcher) this.target).dispatch((DispatchEvent) this.argument, DispatchOptions.DEFAULT);
                return;
            case 23: {
                ListenerRegistry registry = (ListenerRegistry) this.target;
                UpdateEvent event = (UpdateEvent) this.argument;
                ArrayList list;
                // Copies the listener list under the registry lock and notifies from that copy
                // outside the lock. Listeners can therefore add or remove entries during onUpdate
                // without affecting this pass, and each one receives the event with false.
                synchronized (registry.lock) {
                    list = new ArrayList<>(registry.listeners);
                }
                int size = list.size();
                int index = 0;
                while (index < size) {
                    Object listener = list.get(index);
                    index++;
                    ((UpdateListener) listener).onUpdate(event, false);
                }
                return;
            }
            case 24:
                ((TypefaceTarget) this.target).applyTypeface((Typeface) this.argument);
                return;
            case 25: {
                RequestHost host = (RequestHost) this.target;
                PendingRequest request = (PendingRequest) this.argument;
                ((RequestHandler) host.handler).handle(request, 3);
                return;
            }
            case 26: {
                Runnable runnable = (Runnable) this.target;
                ReleasableLock releasableLock = (ReleasableLock) this.argument;
                try {
                    runnable.run();
                } finally {
                    releasableLock.unlock();
                }
                return;
            }
            case 27:
                UserMetadata.闥((UserMetadata) this.target, (List) this.argument);
                return;
            case 28: {
                byte[] data = (byte[]) this.target;
                ParcelFileDescriptor.AutoCloseOutputStream stream = (ParcelFileDescriptor.AutoCloseOutputStream) this.argument;
                // Writes and flushes the bytes, then closes the stream on every path. An
                // IOException from write or flush is dropped and the close still follows; any
                // other Throwable closes the stream first and is then rethrown. Errors raised by
                // close itself are dropped.
                try {
                    stream.write(data);
                    stream.flush();
                } catch (IOException e) {
                } catch (Throwable e) {
                    try {
                        stream.close();
                    } catch (IOException closeError) {
                    }
                    throw e;
                }
                try {
                    stream.close();
                } catch (IOException e) {
                }
                return;
            }
            default: {
                ViewTagConfig tagConfig = (ViewTagConfig) this.target;
                View[] views = (View[]) this.argument;
                // An id of -1 turns that step off. First every view gets System.nanoTime() as a
                // Long under timestampTagId, then a second pass sets clearedTagId to null on each
                // view. The time is read once per view, so each view can get a slightly different
                // value.
                if (tagConfig.timestampTagId != -1) {
                    for (View view : views) {
                        view.setTag(tagConfig.timestampTagId, Long.valueOf(System.nanoTime()));
                    }
                }
                if (tagConfig.clearedTagId != -1) {
                    int length = views.length;
                    for (int i = 0; i < length; i++) {
                        views[i].setTag(tagConfig.clearedTagId, null);
                    }
                }
                return;
            }
        }
    }
}
