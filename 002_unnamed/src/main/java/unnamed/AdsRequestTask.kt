/*
 * Turns a callback-style client request into a suspending call. run returns only after the
 * continuation handed to the callback is resumed, and the request is issued while holding the
 * client's monitor.
 */
package unnamed

import dramerex.ba1
import dramerex.x91
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Sends a request through the SDK client and suspends until the callback resumes it.
 */
internal class AdsRequestTask(
    private val component: ba1,
    private val name: String,
    private val value: String,
    private val params: Map<String, String>,
    private val flag: Boolean,
) {
    suspend fun run() {
        suspendCancellableCoroutine<Any?> { cont ->
            val ab = AtomicBoolean(false)
            val callback = x91(ab, cont)
            // The client is shared, so calls into it are serialized on the instance
            synchronized(component.c.value) {
                (component.c.value as AdsRequestClient).request(name, value, callback, params, flag)
            }
        }
    }
}
