/*
 * Runs a connector's state collection in a scoped block that swaps the shared pending reference,
 * while the collector reports the delegate's context as its own scope context.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference

class ViewFlowCollector(val view: View, val lifecycle: StateHolder, val delegate: TaskScope) : TaskScope {
    val pending = AtomicReference<Any?>(null)

    suspend fun collectState(connector: StateConnector) {
        val onConnect = ConnectorCallbacks(connector, this, 2)
        val onScope = ScopeCallbacks(this, null, 2)
        ScopeRunner.runScoped(SwapScopeBlock(onConnect, pending, onScope, null))
        NothingValues.raise()
    }

    override fun scopeContext(): TaskContext {
        return delegate.scopeContext()
    }
}
