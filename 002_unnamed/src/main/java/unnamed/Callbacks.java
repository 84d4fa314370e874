/*
 * Listener for state changes; onEvent and onResult are optional and by default return
 * KotlinUnit.INSTANCE without doing anything.
 */
package unnamed;

import dramerex.jn0;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Unit;

public interface Callbacks {
    void onStateChanged(int i);

    default Unit onEvent(ContinuationImpl continuationBase) {
        return Unit.INSTANCE;
    }

    default Object onResult(boolean z, jn0 adEventContext) {
        return Unit.INSTANCE;
    }
}
