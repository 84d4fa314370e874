/*
 * Listener for state changes; onEvent and onResult are optional and by default return
 * KotlinUnit.INSTANCE without doing anything.
 */
package unnamed;

import dramerex.jn0;

public interface Callbacks {
    void onStateChanged(int i);

    default KotlinUnit onEvent(ContinuationBase continuationBase) {
        return KotlinUnit.INSTANCE;
    }

    default Object onResult(boolean z, jn0 adEventContext) {
        return KotlinUnit.INSTANCE;
    }
}
