/*
 * Sends a receiver to one of the host's two providers, chosen by kind, along with the shared
 * continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ProviderLambda implements Function1 {
   public final byte kind;
   public final ProviderHost host;
   public final ProviderContinuation continuation;

   public ProviderLambda(ProviderHost provider, ProviderContinuation continuation, byte kind) {
      this.kind = kind;
      this.host = provider;
      this.continuation = continuation;
   }

   @Override
   public final Object invoke(Object value) {
      byte action = this.kind;
      ProviderContinuation continuation = this.continuation;
      ProviderHost host = this.host;
      // Any value that is not an ActionReceiver2 fails here with a ClassCastException.
      ActionReceiver2 receiver = (ActionReceiver2) value;
      switch (action) {
         // Kind 0 calls the primary provider's fetch; every other kind calls the secondary
         // provider's resolve.
         case 0:
            return host.primaryProvider.fetch(receiver, continuation);
         default:
            return host.secondaryProvider.resolve(receiver, continuation);
      }
   }
}
