package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.lorsaza.gphone.acc.wnd.AppOptsWnd;

/**
 * The circular reveal of the app details window: the window takes the app's colour when the
 * reveal starts, and the status bar ends on the target colour.
 */
public final class RevealListener extends AnimatorListenerAdapter {
    public final AppOptsWnd wnd;
    public final AnimatorSet set;

    public RevealListener(AppOptsWnd wnd, AnimatorSet set) {
        this.wnd = wnd;
        this.set = set;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        ((ViewGroup) wnd.getRootView().getValue()).setBackground(new ColorDrawable(wnd.getOriginalColor()));
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        StatusBarUtils.setStatusBarColor(wnd, wnd.getTargetColor());
    }
}
