/*
 * Waits until the fragment is resumed, then, if the scope is still active, bumps the step count
 * and advances.
 */
package unnamed

import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

object GoNextStepCoroutine {
    suspend fun goNextStep(scope: CoroutineScope, f: ShowcaseFragment) {
        f.lifecycleRegistry.withResumed {
            if (scope.isActive) {
                f.stepCount++
                f.goNext()
            }
        }
    }
}
