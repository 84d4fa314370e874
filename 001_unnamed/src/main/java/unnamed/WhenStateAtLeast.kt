/*
 * Waits on the owner's lifecycle, then runs block with scope as its receiver and returns block's
 * result. The action passed to the wait is a no-op UnitAction.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStateAtLeast
import kotlinx.coroutines.CoroutineScope

suspend inline fun <T> WhenStateAtLeast(owner: LifecycleOwner, scope: CoroutineScope, crossinline block: suspend CoroutineScope.() -> T): T {
    val lifecycle = owner.lifecycle

    // Suspends until the lifecycle has reached at least RESUMED.
    lifecycle.withStateAtLeast(Lifecycle.State.RESUMED, UnitAction())

    return block.invoke(scope)
}
