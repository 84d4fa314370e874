/*
 * Finishes an AppOptsWnd color change once the framework transition ends. The listener detaches
 * itself first, then acts only if the window is still valid. When the fallback flag is set it runs
 * a circular reveal of the target image on the root view. When the flag is off, or the reveal
 * throws, it sets the status bar to the target color and paints the root view with the window's
 * original color. The root view comes from a kotlin.Lazy, so the casts assume getRootView returns
 * one.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.transition.Transition;
import android.view.ViewGroup;

import com.lorsaza.gphone.acc.wnd.AppOptsWnd;

public final class AppOptsTransitionListener implements Transition.TransitionListener
{
    public final AppOptsWnd wnd;

    public AppOptsTransitionListener(AppOptsWnd wnd)
    {
        this.wnd = wnd;
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Removing itself first means a reused Transition object does not call this listener
        // again.
        transition.removeListener(this);
        AppOptsWnd wnd = this.wnd;
        Object rootView = wnd.getRootView();
        // An invalid window gets no reveal and no color change.
        if (!wnd.IsWndInvalid())
        {
            if (wnd.getUseFallbackTransition())
            {
                if (!wnd.IsWndInvalid())
                {
                    try {
                        // Any exception from the reveal, including a failed cast of the lazy
                        // value, drops into the plain color change below.
                        wnd.revealCircle((ViewGroup) ((kotlin.Lazy) rootView).getValue(), wnd.getTargetImage());
                    } catch (Exception e) {
                        // Same direct color change as the non-fallback branch, used when the
                        // reveal fails.
                        int originalColor = wnd.getOriginalColor();
                        StatusBarUtils.setStatusBarColor(wnd, wnd.getTargetColor());
                        ColorDrawable colorDrawable = new ColorDrawable(originalColor);
                        ((ViewGroup) ((kotlin.Lazy) rootView).getValue()).setBackground(colorDrawable);
                    }
                }
            }
            else
            {
                int originalColor = wnd.getOriginalColor();
                StatusBarUtils.setStatusBarColor(wnd, wnd.getTargetColor());
                ColorDrawable colorDrawable = new ColorDrawable(originalColor);
                ((ViewGroup) ((kotlin.Lazy) rootView).getValue()).setBackground(colorDrawable);
            }
        }
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }
}
