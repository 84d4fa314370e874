/*
 * Listener for state changes; onEvent and onResult are optional and by default return
 * KotlinUnit.INSTANCE without doing anything.
 */
package unnamed;

import dramerex.jn0;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface Callbacks {
    void onStateChanged(int i);

    default KotlinUnit onEvent(ContinuationImpl continuationBase) {
        return KotlinUnit.INSTANCE;
    }

    default Object onResult(boolean z, jn0 adEventContext) {
        return KotlinUnit.INSTANCE;
    }
}
