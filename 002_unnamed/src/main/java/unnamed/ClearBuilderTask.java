/*
 * Calls d$4, then clears a collection held by the h81 message in b. When that collection's d()
 * check fails, f() replaces it before clear runs.
 */
package unnamed;

import dramerex.z11$a;

public final class ClearBuilderTask extends z11$a {
    public ClearBuilderTask(dramerex.z11 lifecycleOwner) {
        super(lifecycleOwner);
    }
    public final void clearField() {
        d$4();
        dramerex.h81 message = (dramerex.h81) this.b;
        if (!dramerex.h81.驂((dramerex.h81) message).d()) {
            dramerex.h81.瓘((dramerex.h81) message, dramerex.h81.驂((dramerex.h81) message).f());
        }
        dramerex.h81.驂((dramerex.h81) message).clear();
    }
}
