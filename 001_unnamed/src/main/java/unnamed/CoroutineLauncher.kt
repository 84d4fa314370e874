package unnamed

import android.content.BroadcastReceiver
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs a broadcast receiver's work in a coroutine: the broadcast stays pending (goAsync) until the
 * block ends, whether it returns or throws.
 */
object CoroutineLauncher {
    @JvmStatic
    fun goAsync(receiver: BroadcastReceiver, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) {
        val pending = receiver.goAsync()
        CoroutineScope(SupervisorJob()).launch(context) {
            try {
                block()
            } finally {
                pending?.finish()
            }
        }
    }

    @JvmStatic
    fun launch(receiver: BroadcastReceiver, block: suspend CoroutineScope.() -> Unit) =
        goAsync(receiver, EmptyCoroutineContext, block)

    @JvmStatic
    fun launch(receiver: BroadcastReceiver, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) =
        goAsync(receiver, context, block)

    @JvmStatic
    fun launchOn(receiver: BroadcastReceiver, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) =
        goAsync(receiver, context, block)

    /** Runs the task in the broadcast's coroutine, off the main thread. */
    @JvmStatic
    fun runAsync(receiver: BroadcastReceiver, task: Runnable) =
        goAsync(receiver, EmptyCoroutineContext) { task.run() }
}
