/*
 * Broadcast receiver that acts on at most one broadcast: it unregisters itself, then runs the
 * click listener on the given executor and hands that task to the result dispatcher.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OneShotReceiver extends BroadcastReceiver {
    public final Context $context;
    public final ResultDispatcher $dispatcher;
    public final ClickListener $listener;
    public final Executor $mainExecutor;
    /**
     * Shared with the creator; once it is true, onReceive does nothing, so any holder that sets it
     * first stops this receiver from acting, even under concurrent broadcasts.
     */
    public final AtomicBoolean $receiverRegistered;

    public OneShotReceiver(AtomicBoolean atomicBoolean, Context context, ResultDispatcher resultDispatcher, ClickListener clickListener, Executor executor) {
        this.$receiverRegistered = atomicBoolean;
        this.$context = context;
        this.$dispatcher = resultDispatcher;
        this.$listener = clickListener;
        this.$mainExecutor = executor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.$receiverRegistered.compareAndSet(false, true)) {
            Context context2 = this.$context;
            try {
                // Unregistering throws IllegalArgumentException when the receiver is no longer
                // registered; the exception is ignored so the listener still runs.
                context2.unregisterReceiver(this);
            } catch (IllegalArgumentException unused) {
                // The receiver was no longer registered.
            }
            SettableResult settableResult = this.$dispatcher;
            ClickListener clickListener = this.$listener;
            Executor executor = this.$mainExecutor;
            ListenerTask listenerTask = new ListenerTask();
            listenerTask.callable = new ListenerCallable(listenerTask, clickListener);
            executor.execute(listenerTask);
            // The task is passed to the executor before it becomes the dispatcher's source.
            settableResult.setSource(listenerTask);
        }
    }
}
