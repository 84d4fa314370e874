/*
 * Adds clearPending to the owner-bound base action. It first calls the inherited d$4, then passes
 * f() of the buffer's inner collection to 鑢 unless d() returns true, and finally clears that
 * collection.
 */
package unnamed;

import dramerex.z11$a;

public final class ClearPendingAction extends z11$a {
    public ClearPendingAction(dramerex.z11 owner) {
        super(owner);
    }

    public final void clearPending() {
        d$4();
        dramerex.h81 buffer = (dramerex.h81) this.b;
        if (!dramerex.h81.鷒(buffer).d()) {
            dramerex.h81.鑢(buffer, dramerex.h81.鷒(buffer).f());
        }
        dramerex.h81.鷒(buffer).clear();
    }
}
