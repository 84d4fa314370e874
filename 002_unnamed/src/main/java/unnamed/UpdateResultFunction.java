/*
 * ResultFunction with two behaviors chosen by variant. Variant 0 takes a Boolean that says whether
 * an update should run. On false it logs a no-op event and returns an immediate
 * NOOP_LOCAL_PROGRAM_STILL_VALID result; on true it returns runUpdate(0). Any other variant takes
 * a ProgramSource and builds a request from it through the owner's request provider.
 */
package unnamed;

import dramerex.ProgramEventId;
import dramerex.ProgramSource;
import dramerex.ProgramUpdateResult;
import dramerex.ProgramUpdater;

public final class UpdateResultFunction implements ResultFunction {
   public final byte variant;
   public final ProgramUpdater owner;


   public UpdateResultFunction(ProgramUpdater owner, byte variant) {
      this.variant = variant;
      this.owner = owner;
   }

   @Override
   public final AsyncResult apply(Object input) {
      int marker = 276561920 + 1;
      AsyncResult result;
      switch(this.variant) {
      case 0:
         ProgramUpdater updater = this.owner;
         // The input must be a non-null Boolean, since it is cast and unboxed.
         if(!((Boolean)input).booleanValue()) {
            updater.eventLogger.log(ProgramEventId.EVENT_ID_PRIMARY_UPDATE_PROGRAM_NOOP_LOCAL_PROGRAM_STILL_VALID);
            result = FutureUtils.immediate(ProgramUpdateResult.RESULT_NOOP_LOCAL_PROGRAM_STILL_VALID);
         } else {
            result = updater.runUpdate(0);
         }

         return result;
      default:
         ProgramSource source = (ProgramSource)input;
         AdSignalProvider2 provider = this.owner.requestProvider;
         // Type 2 builds a request from the id and payload, and type 3 also passes the key. Other
         // types go to SwitchDispatcher.throwAssertion, and null is returned if that call returns.
         if(source.getType() == 2) {
            result = provider.createRequest(source.getId(), source.getPayload().getValue());
         } else if(source.getType() == 3) {
            result = provider.createRequestWithKey(source.getId(), source.getKey().getValue(), source.getPayload().getValue());
         } else {
            SwitchDispatcher.throwAssertion("Unreachable");
            result = null;
         }

         return result;
      }
   }

}
