/*
 * A function object whose kind byte picks one of two mappings from its input to a ResultFuture,
 * both using the same host. Kind 0 takes a Boolean; any other kind takes a request and encodes it.
 */
package unnamed;

import dramerex.y64;
import dramerex.z64;

public final class UpdateStateMapper implements OpenDialog {
    public final byte kind;
    public final z64 host;

    public UpdateStateMapper(z64 host, byte b) {
        this.kind = b;
        this.host = host;
    }

    @Override
    public final ResultFuture apply(Object obj) {
        switch (this.kind) {
            case 0:
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                z64 programHost = this.host;
                // False passes an event id to the host and completes at once with the no-op
                // result; true returns the host's c(0).
                if (!zBooleanValue) {
                    programHost.d.b(dramerex.is0.EVENT_ID_PRIMARY_UPDATE_PROGRAM_NOOP_LOCAL_PROGRAM_STILL_VALID);
                    return IconResource.immediateFuture(y64.RESULT_NOOP_LOCAL_PROGRAM_STILL_VALID);
                }
                return programHost.c(0);
            default:
                dramerex.ot0 updateRequest = (dramerex.ot0) obj;
                RequestFactory requestFactory = this.host.c;
                ResultFuture resultFutureEncodeRequestWithKey = null;
                // Type 2 goes to encodeRequest and type 3 to encodeRequestWithKey; any other type
                // logs and returns null.
                if (updateRequest.x$1() == 2) {
                    resultFutureEncodeRequestWithKey = requestFactory.encodeRequest(updateRequest.w(), updateRequest.v().i());
                } else if (updateRequest.x$1() == 3) {
                    resultFutureEncodeRequestWithKey = requestFactory.encodeRequestWithKey(updateRequest.w(), updateRequest.y().i(), updateRequest.v().i());
                } else {
                    Logger5.error("Unreachable");
                }
                return resultFutureEncodeRequestWithKey;
        }
    }
}
