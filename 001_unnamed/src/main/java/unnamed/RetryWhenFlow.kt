/*
 * A flow that collects its upstream again into the same collector after each failure while the
 * predicate agrees, and rethrows the failure it refuses.
 */
package unnamed


import kotlinx.coroutines.flow.Flow
class RetryWhenFlow(
    val upstream: Flow,
    val retryPredicate: RetryPredicate,
) : Flow {

    override suspend fun collect(collector: FlowSink) {
        var attempt = 0L
        // collectCatching yields the failure of the upstream, or null when it completed
        var latestException = collectCatching(upstream, collector)
        while (latestException != null) {
            val error = latestException
            // attempt starts at 0 and grows after each predicate call, so the first retry decision
            // sees 0 and the second sees 1.
            if (!retryPredicate.shouldRetry(collector, error, attempt++)) {
                throw error
            }
            latestException = collectCatching(upstream, collector)
        }
    }

}
