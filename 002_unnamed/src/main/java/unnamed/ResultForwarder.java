/*
 * Listener that drops null outcomes and, for any other, calls f34.a with the delegate's b, null, a
 * new dramerex.y8 built from delegate and outcome with tag 9, and 3.
 */
package unnamed;

import dramerex.f34;

public final class ResultForwarder implements ResultListener4 {

    public final dramerex.qm0 delegate;

    public ResultForwarder(dramerex.qm0 loadAdCallback) {
        this.delegate = loadAdCallback;
    }

    @Override
    public final void onResult(Outcome outcome) {
        if (outcome != null) {
            dramerex.qm0 loadAdCallback = this.delegate;
            f34.a(loadAdCallback.b, null, new dramerex.y8(loadAdCallback, outcome, null, (byte) 9), 3);
        }
    }
}
