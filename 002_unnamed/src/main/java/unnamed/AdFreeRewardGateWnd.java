/*
 * Gate window that waits on a reward ad state found through Filter2 and closes itself with result
 * code 2 or 3. onCreate sets code 2 up front, builds an empty layout and finishes at once if no
 * RewardAdManagerFactory is found. onStart finishes with 3 when the state has a count above zero
 * and its callbacks are missing or done, while the other event hooks close with 2. A handler
 * message 100, rescheduled by restartTimeout, serves as a timeout that the stop hook cancels.
 */
package unnamed;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.lorsaza.gphone.acc.misc.AdFreeRewardedVideoWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public abstract class AdFreeRewardGateWnd extends blBaseGgFrgWnd implements ErrorListener4 {
    public static int mode = 1;
    /**
     * Durations in milliseconds: 86,400,000 per day, 604,800,000 per week and 3,600,000 per hour.
     */
    public static long DAY_MILLIS = 24 * 3600 * 1000L;
    public static long WEEK_MILLIS = 7 * 24 * 3600 * 1000L;
    public static long HOUR_MILLIS = 1 * 3600 * 1000L;
    public CacheCleanHandler handler;
    public boolean closing;
    public AdFreeRewardedVideoWnd.RewardAdManagerFactory rewardState;

    @Override
    public final AdLoader2 CreateAdManager() {
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so that any early finish reports 2.
        setResult(2);

        FrameLayout contentView = new FrameLayout(this);
        setContentView(contentView);
        boolean dimNavigationBar = ShowTransparentNavigationBar(contentView, contentView);
        // The theme is applied only when the transparent navigation bar was shown and Defaults13
        // reports a nonzero mode.
        if (dimNavigationBar && Defaults13.getMode(this) != 0) {
            DarkThemeCheck.applyTheme(this, 0);
        }

        handler = new CacheCleanHandler(this, true);

        rewardState = (AdFreeRewardedVideoWnd.RewardAdManagerFactory) Filter2.findInstance(
                (AdFreeRewardedVideoWnd) this, AdFreeRewardedVideoWnd.RewardAdManagerFactory.class, false);
        if (rewardState == null) {
            setResult(2);
            finish();
        }

        SetBackPressToCloseWndDisabled(true);
    }

    @Override
    public final void onDestroy() {
        this.rewardState = null;
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.rewardState != null && this.rewardState.count > 0) {
            RewardCallbacks callbacks = this.rewardState.holder.callbacks;
            if (callbacks == null || callbacks.isDone()) {
                setResult(3);
                finish();
            }
        }
    }

    @Override
    public final void onStart2() {
        closeWithoutReward();
    }

    @Override
    public final void onStop2() {
        if (this.handler != null) {
            this.handler.removeMessages(100);
        }
        // The window stays open while closing is set, no state exists, the status is nonzero or
        // the state is active; otherwise it closes with 2.
        if (this.closing || rewardState == null || rewardState.status != 0
                || rewardState.isActive()) {
            return;
        }
        setResult(2);
        finish();
    }

    @Override
    public final void restartTimeout() {
        if (handler != null) {
            handler.removeMessages(100);
            // Removing first keeps at most one message 100 pending, so each call restarts the 5000
            // ms countdown.
            handler.sendEmptyMessageDelayed(100, 5000);
        }
    }

    @Override
    public final void closeWithoutReward() {
        if (handler != null) {
            handler.removeMessages(100);
        }
        setResult(2);
        finish();
    }

    @Override
    public final void onDestroy2() {
        setResult(3);
        finish();
    }

    @Override
    public final void onInit() {
        closeWithoutReward();
    }

    @Override
    public final void onReset() {
        closeWithoutReward();
    }

    @Override
    public final void onError(int orgErrCode, String errMsg) {
    }
}
