/*
 * Finishes a window's opening transition once it ends. On first launch it starts a reveal on the
 * window's root view. Otherwise, or if the reveal throws, it sets the navigation bar to the end
 * color and the root background to the saved color. Nothing happens when the window is invalid.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.transition.Transition;
import android.view.ViewGroup;

import com.lorsaza.gphone.acc.wnd.AppOptsWnd;

public final class WndTransitionListener implements Transition.TransitionListener {
   public final AppOptsWnd wnd;

   public WndTransitionListener(AppOptsWnd wnd) {
      this.wnd = wnd;
   }

   @Override
   public final void onTransitionCancel(Transition transition) {}

   @Override
   public final void onTransitionEnd(Transition transition) {
      // Unregistering first makes this handler run at most once per transition.
      transition.removeListener(this);
      AppOptsWnd wnd = this.wnd;
      ValueHolder vg = wnd.rootViewLazy;
      if (wnd.IsWndInvalid()) {
         return;
      }

      if (wnd.firstLaunch) {
         if (wnd.IsWndInvalid()) {
            return;
         }

         try {
            wnd.startReveal((ViewGroup) vg.getValue(), wnd.getRevealImage());
            return;
         } catch (Exception e) {
            // After a failed reveal, this leaves the window in its final colors without animation.
            int saved = wnd.savedBgColor;
            AppUtils.updateNavBar(wnd, wnd.endColor);
            ((ViewGroup) vg.getValue()).setBackground(new ColorDrawable(saved));
            return;
         }
      }

      int saved = wnd.savedBgColor;
      AppUtils.updateNavBar(wnd, wnd.endColor);
      ((ViewGroup) vg.getValue()).setBackground(new ColorDrawable(saved));
   }

   @Override
   public final void onTransitionPause(Transition transition) {}

   @Override
   public final void onTransitionResume(Transition transition) {}

   @Override
   public final void onTransitionStart(Transition transition) {}
}
