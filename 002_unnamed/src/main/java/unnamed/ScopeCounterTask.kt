/*
 * Stores a freshly fetched count, refuses to continue on a closed scope, runs a ScopeUpdate in the
 * scope's context and optionally posts a CountEvent.
 */
package unnamed

class ScopeCounterTask(
    val counter: CountHolder,
    val source: CountSource,
    val scope: ClosableScope,
    val value: Any?,
    val notify: Boolean,
) {
    suspend operator fun invoke() {
        // The count is written before the closed check, so it changes even when the call throws.
        counter.count = (source.counter().fetch() as Number).toInt()
        if (scope.closed.get()) {
            throw IllegalStateException("This scope has already been closed.")
        }
        runIn(scope.context, ScopeUpdate(scope, value, null))
        if (notify) {
            // A null value hashes to 0.
            val gust = CountEvent(value?.hashCode() ?: 0, counter.count, value)
            source.events.post(gust)
        }
    }
}
