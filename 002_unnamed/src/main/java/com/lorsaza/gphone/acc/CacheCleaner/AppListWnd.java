/*
 * An activity window for the app cache list that hooks an interstitial ad manager into its
 * lifecycle and supplies onboarding tips for two of its controls. onCreate attaches the window to
 * AdInterstitialManager, onResumeFragments schedules an ad once, and onDestroy unregisters from
 * InterstitialController. readValue is called with a tip index and reports through a small status
 * code whether a tip was shown.
 */
package com.lorsaza.gphone.acc.CacheCleaner;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.misc.AdInterstitialManager;

import java.util.Random;

import unnamed.AppCacheWnd;
import unnamed.ColorPickListener;
import unnamed.DeferredStateFragment;
import unnamed.IconResource;
import unnamed.InterstitialController;
import unnamed.RandomHolder;
import unnamed.SemanticsUtils;
import unnamed.SideSheetHelper;
import unnamed.StorageRepository;
import unnamed.WindowUtils;

public final class AppListWnd extends AppCacheWnd implements ColorPickListener {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AdInterstitialManager.GetInstance().attachActivity(this);
    }

    @Override
    public final void onDestroy() {
        // Runs before super.onDestroy, so the unregistration happens while the window is not yet
        // torn down.
        InterstitialController.unregister(this);

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();

        Random random = RandomHolder.randomInstance;
        StorageRepository storage = SideSheetHelper.obtainDefaultInstance().storage;
        Object cache = storage.cache;
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();

        Random random = RandomHolder.randomInstance;
        StorageRepository storage = SideSheetHelper.obtainDefaultInstance().storage;
        Object cache = storage.cache;

        // only on the first resume
        if (1 == GetResumeFragmentsCalledCount()) {
            // When the counter reads 1 the ad is scheduled; any other count skips it, so later
            // resumes of the same window never schedule again.
            AdInterstitialManager.Companion companion = AdInterstitialManager.Companion;
            companion.scheduleShow(this);
        }
    }

    @Override
    public final void onUpdateFlag(boolean flag) {}

    // 3 = tip shown, 2 = tip not shown, 1 = no tip for this index
    @Override
    public final int readValue(DeferredStateFragment fragment, int index, boolean flag) {
        boolean shown;
        // Index 0 targets the toolbar's navigation button. shown stays false, giving result 2, if
        // the toolbar or button is missing or the window is invalid.
        if (index == 0) {
            Toolbar toolbar = GetMainToolbar();
            shown = false;
            if ((toolbar != null) && (SemanticsUtils.findNavigationButton(toolbar) != null)) {
                String stringRes = getString(R.string.funSettings);
                String desc = getString(R.string.dsShowSideMenuGuide);
                if (!WindowUtils.IsWndInvalid(this)) {
                    View navigationButton = SemanticsUtils.findNavigationButton(toolbar);
                    if (navigationButton != null) {
                        // The button is looked up again after the validity check, and the tip is
                        // keyed "side_menu"; the caller's flag and fragment are passed through
                        // unchanged.
                        shown = IconResource.showTip(this, flag, "side_menu", navigationButton, stringRes, desc, false, Gravity.CENTER, fragment);
                    }
                }
            }
        } else {
            // Any index other than 0 or 1 returns 1 at once, without calling showTip.
            if (index != 1) {
                return 1;
            }
            // Index 1 anchors the "clear_cache" tip to btnClear; unlike the side menu tip it
            // passes true as the seventh argument.
            shown = IconResource.showTip(
                this, flag, "clear_cache",
                getView(R.id.btnClear), getString(R.string.funClearCache), getString(R.string.dsClearCacheGuide),
                true, Gravity.CENTER, fragment);
        }

        // For example, index 1 with showTip returning false yields 2, and returning true yields 3.
        if (shown) {
            return 3;
        }
        return 2;
    }
}
