/*
 * Decides whether ads may show and starts at most one banner load per manager. shouldShowAds gates
 * every path on license state and the app use count. showAdIfAllowed picks the main or vertical
 * bottom slot and passes it to loadAdInto, which shows the slot and posts a load task on the
 * hosting activity. The delay flag on ActivityAdLoader is static, so all managers share it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.MutableObjectLongMap;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.base.ad.blAdMobContainerView;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public final class ActivityAdManager extends AdManager {
    public static final MutableObjectLongMap<Class<? extends Activity>> activityLoadTimes = new MutableObjectLongMap<>();

    /**
     * True only for a licensed, unpurchased user with no reward granted who has used the app more
     * than three times, so the fourth use is the first to show ads.
     */
    public static boolean shouldShowAds(Context ctx) {
        LicenseState inst = LicenseState.INSTANCE;
        if (!inst.purchased.get() && inst.licensed.get() && !inst.rewardGranted.get()) {
            return PrefWnd.getAppUseCount(ctx) > 3;
        }
        return false;
    }

    public final void loadAdInto(blBaseGgFrgWnd fragment, View container, boolean keepBanner, boolean keepRect, String cacheKey) {
        if (!shouldShowAds(fragment)) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        // A non-null adHolder means a load was already started, so a repeat call only makes the
        // slot visible again.
        boolean alreadyLoaded = this.adHolder != null;
        if (alreadyLoaded) {
            return;
        }
        // The container must be a blAdMobContainerView; any other view fails this cast.
        blAdMobContainerView adContainer = (blAdMobContainerView) container;
        PendingRequest pending = new PendingRequest(this, cacheKey, keepBanner, keepRect);
        if (this.adHolder == null && ConsentUtils.canRequestAds()) {
            this.adHolder = new AdBannerLoader();
            this.adContainer = adContainer;
            WeakActivityTask loadTask = new AdManager.ActivityAdLoader(fragment, pending, this);
            Activity activity = loadTask.activityRef.get();
            if (activity != null) {
                long delayMs = 0;
                // Only the first load after the flag is set waits 350 ms; clearing the flag makes
                // later loads post with no delay.
                if (AdManager.ActivityAdLoader.enabled) {
                    AdManager.ActivityAdLoader.enabled = false;
                    delayMs = 350;
                }
                ((ActivityContract) activity).PostDelayed(loadTask, delayMs);
            }
        }
    }

    public final void showAdIfAllowed(blBaseGgFrgWnd fragment, String cacheKey) {
        ViewGroup mainBottomView = (ViewGroup) fragment.findViewById(R.id.main_bottom);
        ViewGroup vertBottomView = (ViewGroup) fragment.findViewById(R.id.vert_bottom);
        if (vertBottomView == null && mainBottomView == null) {
            return;
        }
        if (shouldShowAds(fragment)) {
            boolean hideVertical = true;
            if (vertBottomView != null) {
                if (mainBottomView != null) {
                    // Math.random() * 2 truncates to 0 or 1, so each slot is used about half the
                    // time and the other is set GONE.
                    hideVertical = (int) (Math.random() * 2.0d) == 0;
                    if (hideVertical) {
                        vertBottomView.setVisibility(View.GONE);
                    } else {
                        mainBottomView.setVisibility(View.GONE);
                        mainBottomView = vertBottomView;
                    }
                } else {
                    mainBottomView = vertBottomView;
                    hideVertical = false;
                }
            }
            // hideVertical goes in as keepRect: true when the main slot is used, including when it
            // is the only slot, and false when the vertical slot is used.
            loadAdInto(fragment, mainBottomView, false, hideVertical, cacheKey);
            return;
        }
        if (vertBottomView != null) {
            vertBottomView.setVisibility(View.GONE);
        }
        if (mainBottomView != null) {
            mainBottomView.setVisibility(View.GONE);
        }
    }
}
