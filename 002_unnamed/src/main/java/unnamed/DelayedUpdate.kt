/*
 * Runs one of two updates on a ClearListener, chosen by kind.
 */
package unnamed

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedUpdate(
  private val state: ClearListener,
  private val kind: Byte,
) {
  suspend fun invoke() {
    // Kind 0 waits 300 ms and sets the result to true unless the value is already true; any other
    // kind hands off to StateUpdateTask on the IO dispatcher.
    if (kind.toInt() == 0) {
      if (state.value as Boolean) {
        return
      }
      delay(300.milliseconds)
      state.onResult(true)
    } else {
      withContext(CoroutineDispatchers.ioDispatcher, StateUpdateTask(state, null, 1.toByte()))
    }
  }
}
