/*
 * Process-wide singleton lifecycle owner that counts resumes. On the very first move of
 * resumeCount to 1 it dispatches ON_RESUME on its lifecycle instance. Later moves to 1 instead
 * cancel a pending pauseRunnable on handler. handler must be set by then, or that call throws.
 */
package unnamed;

import android.os.Handler;

public final class ResumeTracker implements LifecycleOwner2 {

    public static final ResumeTracker INSTANCE = new ResumeTracker();
    public int resumeCount;
    public int startCount;
    public Handler handler;
    public boolean firstResume = true;
    public boolean firstStart = true;
    public final abj instance = new abj(this, true);
    public final DispatchRunnable2 pauseRunnable = new DispatchRunnable2(this, (byte) 26);
    public final MultiTypeWrapper callbacks = new MultiTypeWrapper(this, (byte) 17);

    @Override
    public final LifecycleSource getLifecycle() {
        return this.instance;
    }

    public final void onFirstStart() {
        // Only the step from 0 to 1 acts. The first such step sends ON_RESUME and clears
        // firstResume, and later ones remove the pause callback. Going from 1 to 2 does nothing.
        if (++resumeCount == 1) {
            if (firstResume) {
                this.instance.ص(LifecycleEvent.ON_RESUME);
                firstResume = false;
                return;
            }
            handler.removeCallbacks(this.pauseRunnable);
        }
    }
}
