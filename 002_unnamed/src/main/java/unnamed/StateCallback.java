/*
 * Passes each non-null Outcome, with the stored qm0, to f34.a inside a new y8. A null outcome is
 * ignored.
 */
package unnamed;

import dramerex.f34;
import dramerex.qm0;
import dramerex.y8;

public final class StateCallback implements ResultListener {
    public final qm0 manager;

    public StateCallback(qm0 manager) {
        this.manager = manager;
    }

    @Override
    public final void onResult(Outcome outcome) {
        if (outcome != null) {
            qm0 manager = this.manager;
            f34.a(manager.b, null, new y8(manager, outcome, null, (byte) 9), 3);
        }
    }
}
