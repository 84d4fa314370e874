/*
 * Hosts a rewarded ad in an otherwise empty window and reports the outcome as the activity result:
 * 3 when the ad counts as completed, 2 otherwise. onCreate sets 2 up front, creates the timeout
 * handler and fetches the rewarded-ad fragment, finishing at once if none is returned. The ad
 * callbacks then end the window: completion finishes with 3, while dismissal, skip and timeout go
 * through finishWithCancel. restartTimer and the cancel paths share one delayed message, code 100,
 * on timeoutHandler. onStart and onAdLeave read the fragment's state to decide whether to finish
 * early.
 */
package unnamed;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.lorsaza.gphone.acc.misc.AdFreeRewardedVideoWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public abstract class AdFreeRewardWnd extends blBaseGgFrgWnd implements AdFragmentCallback {
    public AdFreeRewardedVideoWnd.CheckerFactory rewardedAd;

    /**
     * When true, onAdLeave only cancels the timeout and leaves the window open.
     */
    public boolean backPressed;
    public WindowMessageHandler timeoutHandler;
    public static int rewardState = 1;
    public static long weekMillis = 604800000L;
    public static long dayMillis = 86400000L;

    public static long hourMillis = 1 * 3600000L;

    @Override
    public final void onAdDismissed() {
        finishWithCancel();
    }

    @Override
    public final void onAdCompleted() {
        setResult(3);
        finish();
    }

    @Override
    public final void onAdSkipped() {
        finishWithCancel();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting 2 first means any finish before onAdCompleted or the onStart check reports 2.
        setResult(2);
        FrameLayout cont = new FrameLayout(this);
        setContentView(cont);
        // Orientation changes only when the transparent bar is applied and a nonzero navigation
        // bar height is reported.
        if (ShowTransparentNavigationBar(cont, cont)) {
            if (CacheCleaner.getNavigationBarHeight(this) != 0) {
                DisplayUtils.setOrientation(this, 0);
            }
        }

        timeoutHandler = new WindowMessageHandler(this, true);
        // The cast requires the running instance to be an AdFreeRewardedVideoWnd; any other
        // subclass throws ClassCastException here.
        rewardedAd = (AdFreeRewardedVideoWnd.CheckerFactory) FragmentActivityBase.getOrCreate(
                (AdFreeRewardedVideoWnd) this, AdFreeRewardedVideoWnd.CheckerFactory.class, false);

        if (rewardedAd == null) {
            // finish() does not return from onCreate, so back-press disabling below still runs.
            setResult(2);
            finish();
        }

        SetBackPressToCloseWndDisabled(true);
    }

    @Override
    public final void onDestroy() {
        // Once cleared, onStart and onAdLeave see null and skip their checks.
        rewardedAd = null;
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();

        FragmentActivityBase fragment = rewardedAd;
        // A fragment in a state above 0 with no current host fragment, or one with pending tasks,
        // is treated as a completed ad.
        if (fragment != null && fragment.state > 0) {
            FragmentHost noticeFrg = fragment.host.current;
            if (noticeFrg == null || noticeFrg.hasPendingTasks()) {
                setResult(3);
                finish();
            }
        }
    }

    @Override
    public final void restartTimer() {
        if (timeoutHandler != null) {
            // Removing before posting keeps one timeout queued, firing 5000 ms after the latest
            // call.
            timeoutHandler.removeMessages(100);
            timeoutHandler.sendEmptyMessageDelayed(100, 5000);
        }
    }

    @Override
    public final void finishWithCancel() {
        if (timeoutHandler != null) {
            // Cancelling first stops the pending timeout from arriving after the window finishes.
            timeoutHandler.removeMessages(100);
        }
        setResult(2);
        finish();
    }

    @Override
    public final void onAdError(int errorCode, String errorMessage) {
    }

    @Override
    public final void onAdTimeout() {
        finishWithCancel();
    }

    @Override
    public final void onAdLeave() {
        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(100);
        }

        if (!backPressed) {
            FragmentActivityBase fragment = rewardedAd;
            // Finishes with 2 only when the fragment has no outstanding requests and is not busy.
            if (fragment != null && fragment.requestCount == 0 && !fragment.isBusy()) {
                setResult(2);
                finish();
            }
        }
    }

    @Override
    public final AdManager CreateAdManager() {
        return null;
    }

}
