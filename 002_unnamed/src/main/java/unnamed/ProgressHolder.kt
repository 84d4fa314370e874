/*
 * Keeps an atomic reference and a Compose float state, and runOnce runs a SuspendTask built on
 * this holder in a fresh coroutine scope.
 */
package unnamed

import androidx.compose.runtime.mutableFloatStateOf
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ProgressHolder(val holder: Boolean) {
    val ref = AtomicReference<Any?>(null)
    val map = mutableFloatStateOf(0.0f)

    suspend fun runOnce() {
        @Suppress("UNCHECKED_CAST")
        coroutineScope(SuspendTask(this, null, 12) as suspend CoroutineScope.() -> Any?)
    }

}
