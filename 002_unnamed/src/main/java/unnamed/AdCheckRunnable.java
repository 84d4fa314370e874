/*
 * Runs a delayed check on an ad show request and acts only if the controller still has a show
 * pending and its showCount still equals the requestId captured at creation, so checks left over
 * from an older request do nothing. When showing is allowed and consent is valid it logs, and
 * otherwise it resets the controller.
 */
package unnamed;

import android.content.Context;

public final class AdCheckRunnable implements Runnable {
   public final byte kind;
   public final AdHolder owner;
   public final int requestId;

   public AdCheckRunnable(AdHolder owner, int requestId, Context context, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.requestId = requestId;
   }

   @Override
   public final void run() {
      byte runKind = this.kind;
      int id = this.requestId;
      AdHolder holder = this.owner;
      switch (runKind) {
         case 0: {
            // holder.controller is assumed to be an AdShowController, and the cast fails for any
            // other type.
            AdShowController controller = (AdShowController) holder.controller;
            if (controller.pendingShow && controller.showCount == id) {
               if (AdInterstitialController.canShowAd() && ConsentUtils.hasValidConsent()) {
                  AdLogger.log();
               } else {
                  controller.reset();
               }
            }
            return;
         }
         default: {
            AdShowController controller = (AdShowController) holder.controller;
            boolean pending = controller.pendingShow;
            AdInterstitialController host = controller.host;
            if (pending && controller.showCount == id) {
               if (AdInterstitialController.canShowAd() && ConsentUtils.hasValidConsent()) {
                  // Only this kind also clears a pending request while the host is not showing,
                  // disabling the top window's listener if one exists.
                  if (controller.requested && !host.isShowing) {
                     controller.requested = false;
                     StateListener listener = host.peekTopWindow();
                     if (listener != null) {
                        listener.setEnabled2(false);
                     }
                  }
                  AdLogger.log();
               } else {
                  controller.reset();
               }
            }
            return;
         }
      }
   }
}
