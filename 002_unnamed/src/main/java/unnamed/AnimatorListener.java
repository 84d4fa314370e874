package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.lorsaza.gphone.acc.wnd.AppOptsWnd;
import com.lorsaza.gphone.base.widget.blHideViewOnScrollBehavior;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;
import com.google.android.material.navigation.NavigationView;

/**
 * Animator listener whose kind byte selects its behavior: status bar and background colors, drawer
 * unlocking, hide-on-scroll visibility, animator bookkeeping or completing an insets animation.
 * The two untyped fields hold the objects each kind needs and are cast per kind. A kind must
 * therefore be paired with the right argument types at construction.
 */
public final class AnimatorListener extends AnimatorListenerAdapter {

    public final Object first;

    public final byte kind;

    public final Object second;

    /**
     * Arguments are stored in order: hide goes to first and view goes to second.
     */
    public AnimatorListener(Object hide, Object view, byte b) {
        this.kind = b;
        this.first = hide;
        this.second = view;
        super();
    }

    /**
     * Arguments are stored swapped: obj goes to second and obj2 to first. The boolean only selects
     * this overload.
     */
    public AnimatorListener(Object obj, Object obj2, byte b, boolean z) {
        this.kind = b;
        this.second = obj;
        this.first = obj2;
        super();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (this.kind) {
            // Cancel only resets the behavior's animator state and, unlike the end handler used
            // for this kind, leaves visibility alone.
            case (byte) 6:
                blHideViewOnScrollBehavior hide = (blHideViewOnScrollBehavior) this.second;
                hide.currentAnimator = null;
                hide.animating = false;
                return;
            default:
                super.onAnimationCancel(animation);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        byte b = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;

        switch (b) {
            // Kind 0 pairs with onAnimationStart. Start applies themeColor to the status bar. End
            // removes this listener from the AnimatorSet and, if the window is still valid,
            // applies targetColor. Both handlers paint backgroundColor on the root layout.
            case (byte) 0:
                ((AnimatorSet) obj).removeListener(this);
                AppOptsWnd wnd = (AppOptsWnd) obj2;
                if (wnd.IsWndInvalid()) {
                    return;
                }
                int color = wnd.backgroundColor;
                DarkThemeCheck.applyStatusBarColor(wnd, wnd.targetColor);
                ViewGroup viewGroup = (ViewGroup) wnd.rootLayout.getValue();
                viewGroup.setBackground(new ColorDrawable(color));
                return;

            case (byte) 1:
                DrawerDelegateTarget delegate = (DrawerDelegateTarget) obj2;
                delegate.setNavigationLocked((NavigationView) obj, false);
                // The scrim is set to a fixed color once the navigation view is unlocked.
                delegate.setScrimColor(-1728053248);
                return;

            case (byte) 2:
                View view1 = (View) obj2;
                HideBottomViewOnScrollBehavior behavior1 = (HideBottomViewOnScrollBehavior) obj;
                behavior1.躖 = null;
                // 0 and 4 are View.VISIBLE and View.INVISIBLE. When the state field equals 1, a
                // visible view is made invisible and keeps its layout space.
                if (behavior1.籗 == 1 && view1.getVisibility() == 0) {
                    view1.setVisibility(4);
                }
                return;

            case (byte) 3:
                View view2 = (View) obj2;
                HideViewOnScrollBehavior behavior2 = (HideViewOnScrollBehavior) obj;
                behavior2.躖 = null;
                if (behavior2.籗 == 1 && view2.getVisibility() == 0) {
                    view2.setVisibility(4);
                }
                return;

            // Pairs with the start handler, which adds the animator to Behavior.animators. On end,
            // the animator is removed from both that list and the map.
            case (byte) 4:
                ((ArrayHashMap) obj2).remove(animation);
                ((Behavior) obj).animators.remove(animation);
                return;

            case (byte) 5:
                InsetsAnimationCompat animationCompat = (InsetsAnimationCompat) obj2;
                // The fraction is forced to 1.0 before the end notification, so the animation
                // reads as complete.
                animationCompat.impl.setFraction(1.0f);
                AnimationTreeUtils.notifyEnd((View) obj, animationCompat);
                return;

            // Reached by kind 6 and any other unlisted kind. A positive translation makes the view
            // VISIBLE again.
            default:
                View view = (View) obj2;
                blHideViewOnScrollBehavior viewBehavior = (blHideViewOnScrollBehavior) obj;
                viewBehavior.currentAnimator = null;
                viewBehavior.animating = false;
                if (viewBehavior.translation > 0 && view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case (byte) 0:
                AppOptsWnd wnd = (AppOptsWnd) this.first;
                int color = wnd.backgroundColor;
                DarkThemeCheck.applyStatusBarColor(wnd, wnd.themeColor);
                ViewGroup viewGroup = (ViewGroup) wnd.rootLayout.getValue();
                viewGroup.setBackground(new ColorDrawable(color));
                break;
            case (byte) 4:
                ((Behavior) this.second).animators.add(animation);
                break;
            // Kinds with no start work fall through to the adapter's empty default.
            default:
                super.onAnimationStart(animation);
                break;
        }
    }
}
