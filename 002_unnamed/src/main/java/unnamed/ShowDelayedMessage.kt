/*
 * Pauses half a second, then shows or hides the message through the listener viewed as a
 * MessageSink. Variant 0 does this directly; any other variant re-invokes a variant 0 copy inside
 * withContext.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ShowDelayedMessage(
    private val showFlag: Boolean,
    private val listener: Fragment,
    private val message: String,
    private val extras: Bundle?,
    private val variant: Byte,
) {
    suspend operator fun invoke() {
        when (variant.toInt()) {
            0 -> {
                delay(500L)

                if (showFlag) {
                    (listener as MessageSink).showMessage(message)
                } else {
                    (listener as MessageSink).hideMessage(message)
                }
            }

            else -> {
                // Runs the variant 0 work on the configured dispatcher.
                val configuredDispatcher = CoroutineDispatchers.mainImmediateDispatcher
                // The copy keeps every argument but forces variant 0, so the nested call takes the
                // direct branch and cannot switch dispatchers again.
                val configuredCoroutine = ShowDelayedMessage(showFlag, listener, message, extras, 0)
                withContext(configuredDispatcher) { configuredCoroutine() }
            }
        }
    }
}
