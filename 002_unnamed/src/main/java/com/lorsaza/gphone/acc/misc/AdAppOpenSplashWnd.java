/*
 * Splash activity that shows a layout with a determinate progress bar and hands the rest of its
 * work to Collector2.collect with a SuspendLambda2 bound to this activity. It creates no ad
 * manager of its own, disables closing by back press, and cancels the progress animation when
 * destroyed.
 */
package com.lorsaza.gphone.acc.misc;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import com.lorsaza.gphone.acc.R;

import unnamed.AdLoader2;
import unnamed.Collector2;
import unnamed.DarkThemeCheck;
import unnamed.HostActivity;
import unnamed.SuspendLambda2;

public final class AdAppOpenSplashWnd extends HostActivity {
    public ObjectAnimator progressAnimator;

    public static final int DEFAULT_FLAGS = 0;

    @Override
    public AdLoader2 CreateAdManager() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        superOnCreate(savedInstanceState);
        try {
            setContentView(R.layout.home_br);
        } catch (Exception ignore) {
            finish();
            return;
        }
        final View layoutMain = requireView(R.id.layout_main);
        ShowTransparentNavigationBar(layoutMain, layoutMain);
        SetBackPressToCloseWndDisabled(true);

// Set up ProgressBar
        final ProgressBar progressBar = (ProgressBar) requireView(R.id.loading_indicator);
        progressBar.setIndeterminate(false);
        // The animator moves the bar from 0 to 100 over 900 ms, slowing toward the end; it is only
        // built and stored in the field here, not started.
        final ObjectAnimator progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);
        progressAnimator.setDuration(900);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        this.progressAnimator = progressAnimator;

        Collector2.collect(this, new SuspendLambda2(this, null, (byte) 0));
    }

    @Override
    public void onDestroy() {
        // Cancelling before clearing the field stops a running animation from updating the
        // progress bar of a destroyed activity.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressAnimator = null;
        super.onDestroy();
    }

    /**
     * Runs before setContentView in onCreate, so the dark theme check with argument 0 is applied
     * before the layout is inflated.
     */
    public void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DarkThemeCheck.apply(this, 0);
    }
}
