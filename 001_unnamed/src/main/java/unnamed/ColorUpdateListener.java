package unnamed;

import android.animation.ValueAnimator;

import com.lorsaza.gphone.acc.wnd.AppOptsWnd;

/**
 * Paints the status bar of the app details window with each colour of the reveal's colour
 * animation.
 */
public final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AppOptsWnd wnd;

    public ColorUpdateListener(AppOptsWnd wnd) {
        this.wnd = wnd;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        StatusBarUtils.setStatusBarColor(wnd, (Integer) animation.getAnimatedValue());
    }
}
