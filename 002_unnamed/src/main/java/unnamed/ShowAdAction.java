/*
 * Runs one of two interstitial steps, chosen by kind. Kind 0 shows the ad and returns a follow-up
 * action of kind 1; any other kind invokes the host's back action and returns unit.
 */
package unnamed;

public final class ShowAdAction implements ObjectFunction {
   public final byte kind;
   public final InterstitialHost host;

   public ShowAdAction(InterstitialHost host, byte kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final Object invoke(Object value) {
      byte action = this.kind;
      InterstitialHost host = this.host;
      switch (action) {
         case 0:
            host.show();
            return new FollowUpAction(host, (byte) 1);
         default:
            host.backAction.invoke();
            return KotlinUnit.INSTANCE;
      }
   }
}
