/*
 * Lets one holder claim a slot at a time. tryClaim succeeds only while claimed is null and then
 * stores CompatUtils2.NONE, and release resets it to null and returns SecurityUtils.emptyArray.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleUseGuard extends AbstractTracker {
    public final AtomicReference claimed = new AtomicReference(null);

    @Override
    public final boolean tryClaim(SlotOwner actor) {
        if (claimed.get() != null) return false;

        claimed.set(CompatUtils2.NONE);
        return true;
    }

    @Override
    public final Continuation3[] release(SlotOwner actor) {
        claimed.set(null);
        return SecurityUtils.emptyArray;
    }
}
