/*
 * Starts a block on the owner's lifecycle scope on the immediate main dispatcher once the
 * lifecycle reaches a given state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun LifecycleOwner.launchWhen(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(
    CoroutineDispatchers.mainImmediateDispatcher,
) {
    val lc = lifecycle
    // At or above the state the block starts without suspending; otherwise it waits for the state.
    if (lc.currentState < state) {
        // wait until the lifecycle reaches the target state
        lifecycle.withStateAtLeast(state) { }
    }
    block()
}

fun LifecycleOwner.launchWhenResumed(block: suspend CoroutineScope.() -> Unit) {
    launchWhen(Lifecycle.State.RESUMED, block)
}
