/*
 * Runnable whose kind picks one of two jobs on a NonReusableHandler. Kind 0 flushes pending
 * panel-menu invalidations recorded as bits in invalidatedPanelFeatures. Any other kind shows the
 * action-mode popup and either fades its view in or shows it at once.
 */
package unnamed;

import android.view.View;

public final class PopupShowRunnable implements Runnable {

    public final byte kind;

    public final NonReusableHandler handler;

    public PopupShowRunnable(NonReusableHandler nonReusableHandler, byte b) {
        this.kind = b;
        this.handler = nonReusableHandler;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        NonReusableHandler windowcompat_popuplayout = this.handler;
        switch (b) {
            case 0:
                // Each recognised bit triggers its own invalidatePanelMenu call. Clearing the mask
                // and the posted flag afterwards lets a later request schedule this runnable
                // again.
                if ((windowcompat_popuplayout.invalidatedPanelFeatures & 1) != 0) {
                    windowcompat_popuplayout.invalidatePanelMenu(0);
                }
                if ((windowcompat_popuplayout.invalidatedPanelFeatures & 4096) != 0) {
                    windowcompat_popuplayout.invalidatePanelMenu(108);
                }
                windowcompat_popuplayout.invalidatePanelPosted = false;
                windowcompat_popuplayout.invalidatedPanelFeatures = 0;
                return;
            default:
                // A fade still running from an earlier show is cancelled before a new one starts,
                // so two animators never drive the same alpha.
                windowcompat_popuplayout.actionModePopup.showAtLocation(windowcompat_popuplayout.actionModeView, 55, 0, 0);
                ViewAnimator viewanimator = windowcompat_popuplayout.fadeAnimator;
                if (viewanimator != null) {
                    viewanimator.cancelAnimation();
                }
                // The view fades from alpha 0 to 1 only when the sub decor is installed and
                // already laid out. The fade animator is stored so that a later run can cancel it.
                if (windowcompat_popuplayout.subDecorInstalled) {
                    View view = windowcompat_popuplayout.subDecor;
                    if (view != null && view.isLaidOut()) {
                        windowcompat_popuplayout.actionModeView.setAlpha(0.0f);
                        ViewAnimator ViewPropertyAnimator2 = ViewAnimations.animate(windowcompat_popuplayout.actionModeView);
                        ViewPropertyAnimator2.setAlpha(1.0f);
                        windowcompat_popuplayout.fadeAnimator = ViewPropertyAnimator2;
                        ViewPropertyAnimator2.setListener2(new AnimationEndListener(this, (byte) 0));
                        return;
                    }
                }
                // Without a laid-out sub decor the view is made fully opaque straight away, with
                // no animation.
                windowcompat_popuplayout.actionModeView.setAlpha(1.0f);
                windowcompat_popuplayout.actionModeView.setVisibility(0);
                return;
        }
    }
}
