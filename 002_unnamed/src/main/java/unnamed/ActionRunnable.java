/*
 * Runs one deferred action chosen by actionKind, casting its two untyped arguments per kind. The
 * actions are finishing a retry state as a failure or as a result, passing package stats to a
 * LargeCacheScanner observer, dispatching a ResultEvent, or starting a foreground service. The
 * Context/Intent constructor always yields kind 4, which takes the default branch.
 */
package unnamed;

import dramerex.y42;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageStats;

public final class ActionRunnable extends ScheduledJob {
    public final byte actionKind;
    public final Object firstArg;
    public final Object secondArg;

    public ActionRunnable(Object obj, Object arg, final byte actionKind) {
        this.actionKind = actionKind;
        // The first constructor parameter goes into secondArg and the second into firstArg, so
        // callers pass the receiving object first.
        secondArg = obj;
        firstArg = arg;
    }

    public ActionRunnable(Context context, Intent intent) {
        actionKind = 4;
        firstArg = context;
        secondArg = intent;
    }

    @Override
    public final void run() {
        final byte actionKind = this.actionKind;
        final Object secondArg = this.secondArg;
        final Object firstArg = this.firstArg;

        switch (actionKind) {
            case 0:
                final RetryState retryState = (RetryState)secondArg;
                final y42 target = (y42)firstArg;

                final byte failedStatus = retryState.failedStatus;
                SharedQueue.assertState(false, failedStatus > 1 && retryState.status < failedStatus);
                // After the check the status advances by one and the state is stored through the
                // target's c before any failure callback runs, with the target as the event's
                // value.
                ++retryState.status;

                final dramerex.od state = target.c;
                final DelegatedProperty property = y42.q[0];
                state.setValue(retryState);
                final ResultListener callback = retryState.callback;
                if (callback != null) {
                    final FailureEvent failure = new FailureEvent();
                    failure.value = target;
                    callback.onFailure(failure);
                }
                break;

            case 1:
                final RetryState retryState2 = (RetryState)secondArg;
                final ResultEvent result = (ResultEvent)firstArg;
                SharedQueue.assertState(true, false);
                // A result sets the status straight to failedStatus, and the callback is cleared
                // after delivery, so a later run on this state finds no callback.
                retryState2.status = retryState2.failedStatus;
                final ResultListener callback2 = retryState2.callback;
                if (callback2 != null) {
                    callback2.onResult(result);
                }
                retryState2.callback = null;
                break;

            case 2:
                ((LargeCacheScanner)secondArg).observer.onStatsResult((PackageStats)firstArg, true);
                break;

            case 3:
                ((ContextAwareClient)secondArg).dispatch((ResultEvent)firstArg);
                break;

            default:
                GlanceWidgetUtils.startForegroundServiceSafely((Context)firstArg, (Intent)secondArg);
                break;
        }
    }
}
