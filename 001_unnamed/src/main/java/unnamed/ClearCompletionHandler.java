/*
 * Callback that, whatever its three arguments, clears the mutex owner and then unlocks it; the
 * constructor's holder argument is not stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ClearCompletionHandler implements Function3 {
    public final Mutex owner;

    public ClearCompletionHandler(Mutex mutex, Mutex.Holder holder) {
        this.owner = mutex;
    }

    @Override // unnamed.CompletionFunction
    public final Object invoke(Object th, Object obj, Object obj2) {
        Mutex.OWNER_UPDATER.set(this.owner, null);
        this.owner.unlock(null);
        return Unit.INSTANCE;
    }
}
