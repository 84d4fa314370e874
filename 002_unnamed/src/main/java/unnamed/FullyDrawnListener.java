/*
 * Runs a queued action during the next draw of an activity's window, then unhooks itself. execute
 * stores the action and makes a draw happen, onDraw runs the action once, and run removes the draw
 * listener. The scheduled flag records whether the listener is attached, and a ten-second deadline
 * lets it detach even if no action ever arrives.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

public final class FullyDrawnListener implements
        DrawExecutor,
        ViewTreeObserver.OnDrawListener,
        Runnable {

    public final HostActivity2 activity;
    public final long deadline;
    public Runnable pendingAction;
    public boolean scheduled;

    public FullyDrawnListener(HostActivity2 activity) {
        this.activity = activity;
        // Measured in uptime milliseconds, so time spent in deep sleep does not count toward the
        // ten seconds.
        this.deadline = SystemClock.uptimeMillis() + 10000L;
    }

    @Override
    public void execute(Runnable runnable) {
        this.pendingAction = runnable;
        Window window = activity.getWindow();
        View decor = window.getDecorView();

        // When the listener is already attached, forcing a redraw is enough; invalidate must run
        // on the main thread, so other threads use postInvalidate.
        if (scheduled) {
            if (AppUtils4.equalsNullable(Looper.myLooper(), Looper.getMainLooper())) {
                decor.invalidate();
            } else {
                decor.postInvalidate();
            }
        } else {
            // When not yet attached, the work is posted for the next animation frame instead of
            // attaching right here.
            decor.postOnAnimation(new DispatchRunnable2(this, (byte) 12));
        }
    }

    @Override
    public void onDraw() {
        Runnable action = this.pendingAction;
        if (action != null) {
            action.run();
            // The action is cleared after it runs, so each queued action runs once.
            this.pendingAction = null;
            TaskQueue2 reporter = activity.getFullyDrawnReporter();
            boolean isPending;
            synchronized (reporter.lock) {
                isPending = reporter.draining;
            }

            if (isPending) {
                this.scheduled = false;
                // The listener cannot be removed while onDraw callbacks are being dispatched, so
                // removal is posted to run later on the view's thread.
                activity.getWindow().getDecorView().post(this);
            }
            return;
        }

        // Stops listening once the deadline has passed without any pending action
        if (SystemClock.uptimeMillis() > deadline) {
            // scheduled is cleared before removal is posted so a later execute goes back through
            // the attach path.
            this.scheduled = false;
            activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public void run() {
        View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().removeOnDrawListener(this);
    }

    public void registerDrawListener(View view) {
        // The flag keeps the listener from being added twice to the same observer.
        if (!scheduled) {
            this.scheduled = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }
}
