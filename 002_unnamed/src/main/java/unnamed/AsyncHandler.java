/*
 * A Handler on a given Looper that can mark each message it sends as asynchronous and that routes
 * message callbacks by their runtime type. Toast launchers receive the message payload, scheduled
 * jobs run in place, scheduled tasks are launched as coroutines, and any other Runnable simply
 * runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AsyncHandler extends Handler {
    public final boolean async;

    public AsyncHandler(Looper looper, boolean z) {
        super(looper);
        this.async = z;
    }

    @Override // android.os.Handler
    public final void dispatchMessage(Message msg) {
        Runnable callback = msg.getCallback();
        if (callback != null) {
            if (callback instanceof ToastPipLauncher) {
                ((ToastPipLauncher) callback).showToast(msg.obj);
                return;
            } else if (callback instanceof ScheduledJob) {
                ScheduledJob scheduledJob = (ScheduledJob) callback;
                if (!(scheduledJob instanceof ScheduledTask)) {
                    scheduledJob.run();
                    return;
                }
                ScheduledTask scheduledTask = (ScheduledTask) scheduledJob;
                // A ScheduledTask is not run on this handler. It is launched in
                // DispatchScopes.scope with the context held by scopeLazy.
                BuildersKt.launch(DispatchScopes.scope, (CierraAction) DispatchScopes.scopeLazy.getValue(), CoroutineStart.DEFAULT, new SuspendLambda2(scheduledTask, null, (byte) 18));
                return;
            } else {
                callback.run();
                return;
            }
        }
    }

    @Override // android.os.Handler
    public final boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        // Send and post calls that go through sendMessageAtTime get the asynchronous flag, which
        // lets them pass synchronization barriers in the Looper's queue.
        if (this.async) {
            msg.setAsynchronous(true);
        }
        return super.sendMessageAtTime(msg, uptimeMillis);
    }
}
