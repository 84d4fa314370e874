/*
 * Handles two message kinds for the transient bar carried in obj. Code 0 attaches the bar's view
 * if needed and shows it. Code 1 hides it, passing arg1 on to hideView and to the animator
 * listener. Any other code returns false.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.BaseTransientBottomBar$Behavior;

import java.util.List;

public final class SnackbarMessageHandler implements Handler.Callback {

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                BaseTransientBar shownBar = (BaseTransientBar) message.obj;
                SnackView view = shownBar.view;
                // The view is attached only when it has no parent, so a repeated show message does
                // not add it twice.
                if (view.getParent() == null) {
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    // Only coordinator layout params get a new behavior, which is given the bar's
                    // manager callback and a wrapper around the bar, with the bottom edge set as
                    // the inset edge.
                    if (lp instanceof CoordinatorParams) {
                        CoordinatorParams clp = (CoordinatorParams) lp;
                        BaseTransientBottomBar$Behavior behavior = new BaseTransientBottomBar$Behavior();
                        behavior.钃.managerCallback = shownBar.managerCallback;
                        behavior.for__2 = new WrapperHolder(shownBar, (byte) 6);
                        clp.setBehavior(behavior);
                        clp.mInsetEdge = Gravity.BOTTOM;
                    }
                    ViewGroup parent = shownBar.parentView;
                    // beingAdded is true only for the duration of addView.
                    view.beingAdded = true;
                    parent.addView(view);
                    view.beingAdded = false;
                    shownBar.updateMargins();
                    // Stays invisible after adding until show runs.
                    view.setVisibility(View.INVISIBLE);
                }
                // Before layout the view has no size, so show is not called here and only the
                // shown flag is set.
                if (view.isLaidOut()) {
                    shownBar.show();
                } else {
                    shownBar.shown = true;
                }
                return true;
            case 1:
                BaseTransientBar bar = (BaseTransientBar) message.obj;
                int bvi = message.arg1;
                SnackView view2 = bar.view;
                AccessibilityManager manager = bar.accessibilityManager;
                if(manager != null) {
                    List<AccessibilityServiceInfo> list = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);
                    // If spoken-feedback services are enabled, or the list is null, the bar hides
                    // at once without animation.
                    if (list == null || !list.isEmpty()) {
                        bar.hideView(bvi);
                        return true;
                    }
                }
                if (view2.getVisibility() == View.VISIBLE) {
                    // Mode 1 fades with a float going from 1 to 0 over mediumDuration. Other modes
                    // slide by the view height plus its bottom margin, so 120 plus 16 gives 136,
                    // over showDuration. Both paths finish through SnackbarAnimatorListener with
                    // the same arg1.
                    if (view2.getAnimationMode() == 1) {
                        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
                        valueAnimator.setInterpolator(bar.inInterpolator);
                        valueAnimator.addUpdateListener(new ViewAnimationUpdater(bar, (byte) 0));
                        valueAnimator.setDuration(bar.mediumDuration);
                        valueAnimator.addListener(new SnackbarAnimatorListener(bar, bvi, (byte) 0));
                        valueAnimator.start();
                        return true;
                    } else {
                        ValueAnimator animator = new ValueAnimator();
                        int height = bar.view.getHeight();
                        ViewGroup.LayoutParams lp = bar.view.getLayoutParams();
                        if (lp instanceof ViewGroup.MarginLayoutParams) {
                            height += ((ViewGroup.MarginLayoutParams) lp).bottomMargin;
                        }
                        animator.setIntValues(0, height);
                        animator.setInterpolator(bar.fadeInterpolator);
                        animator.setDuration(bar.showDuration);
                        animator.addListener(new SnackbarAnimatorListener(bar, bvi, (byte) 1));
                        animator.addUpdateListener(new ViewAnimationUpdater(bar, (byte) 3));
                        animator.start();
                        return true;
                    }
                } else {
                    // A view that is not visible skips the animation and hides directly.
                    bar.hideView(bvi);
                    return true;
                }
        }
        return false;
    }
}
