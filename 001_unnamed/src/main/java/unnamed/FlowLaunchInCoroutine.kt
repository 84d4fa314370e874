/*
 * Collects the flow in the calling coroutine, suspending until it completes.
 */
package unnamed

import kotlinx.coroutines.flow.collect

suspend fun OnEachFlow.launchIn() {
    collect()
}
