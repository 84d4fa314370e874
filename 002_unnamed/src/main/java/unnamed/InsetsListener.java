/*
 * One adapter serves several callback roles, and each method casts the same target to the type its
 * role needs: RewardedVideoManager, PipLifecycle or blBaseGgFrgWnd. Calling a method whose cast
 * does not match the target throws ClassCastException, so each instance serves only the role that
 * matches its target.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class InsetsListener implements OnApplyInsetsListener, InsetsHandler {

    public final Object target;

    public InsetsListener(Object target) {
        this.target = target;
    }

    public boolean canShow(Context context) {
        return ((RewardedVideoManager) target).isReadyToLoad(context);
    }

    @Override
    public void onActiveChanged(boolean active) {
        PipLifecycle lifecycle = (PipLifecycle) target;

        // Acts only on becoming active, while the lifecycle is not destroyed and its window is
        // still valid.
        if (active && !lifecycle.destroyed && !WindowUtils.IsWndInvalid(lifecycle.wnd)) {
            AppState state = AppState.INSTANCE;
            boolean enter;
            if (state.visible.get() && !state.inBackground.get() && !state.disableAd.get()) {
                // Needs more than 10 app uses, so a count of exactly 10 does not qualify.
                enter = CleanerSettings.getAppUseCount() > 10;
            } else {
                enter = false;
            }

            if (enter) {
                // Any failure while building the request or starting the load is caught and
                // dropped, so it never reaches the caller.
                try {
                    AdUtils.loadPictureInPictureAd(
                            new AdRequestConfig(lifecycle.label, new LinkedHashSet<>(), null, new LinkedHashMap<>(),
                                    new Bundle(), new HashSet<>(), new HashSet<>(), new LinkedHashMap<>(), null),
                            new PictureInPictureHandler(lifecycle, (byte) 28));
                } catch (Throwable ignored) {}
            }
        }
    }

    @Override
    public WindowInsets3 onApplyWindowInsets(View view, WindowInsets3 insets) {
        return blBaseGgFrgWnd.applyInsets((blBaseGgFrgWnd) target, view, insets);
    }
}
