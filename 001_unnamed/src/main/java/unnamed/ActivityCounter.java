/*
 * Advances the held activity, cast to StartupWnd, one step past its current step each time
 * onActivity runs.
 */
package unnamed;

import android.app.Activity;

public final class ActivityCounter extends WeakActivityTask
{
    @Override
    public final void onActivity(Activity activity)
    {
        StartupWnd wnd = (StartupWnd)activity;
        wnd.goToStep(wnd.step + 1);
    }

    public ActivityCounter(Activity activity)
    {
        super(activity);
    }
}
