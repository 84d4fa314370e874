/*
 * Lets only one matches call succeed per cycle. matches claims the gate by swapping null for
 * CoroutineUtils.NONE, and matchers resets the claim to null and returns an empty array.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;

public final class SingleClaimGate extends Resolver<Target<?>> {
    public final AtomicReference<Object> claimed = new AtomicReference<>(null);

    @Override
    public final Continuation[] matchers(FlowBase flow) {
        this.claimed.set(null);
        return ContinuationArrays.EMPTY;
    }

    @Override
    public final boolean matches(FlowBase flow) {
        // compareAndSet is atomic, so if two callers race, exactly one gets true until matchers
        // resets the gate.
        if (!this.claimed.compareAndSet(null, CoroutineUtils.NONE)) {
            return false;
        }
        return true;
    }
}
