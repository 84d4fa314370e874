/*
 * Routes delay requests to the nearest ancestor of the first provider, uses the second provider as
 * a fallback for ranges only, and resolves a scope from a bound lambda.
 */
package unnamed

class DelayedTaskRunner {

    var first: DelayProvider? = null
    var second: DelayProvider? = null

    var scope: TaskScope? = null

    var defaultScope: ValueFactory = BoundLambda(this, 19)

    /**
     * The result is 0 when the chosen provider is missing, for example with no ancestor and no
     * second provider.
     */
    suspend fun awaitDelayRange(delayStart: Long, delayEnd: Long): DelayValue {
        val ancestor = first?.findNearestAncestor()
        var result = 0L
        if (ancestor == null) {
            // Without an ancestor the second provider handles the range.
            val fallback = second
            if (fallback != null) {
                result = fallback.awaitRange(delayStart, delayEnd).value
            }
        } else {
            val target = first?.findNearestAncestor()
            if (target != null) {
                result = target.awaitRange(delayStart, delayEnd).value
            }
        }
        return DelayValue(result)
    }

    /**
     * Unlike awaitDelayRange there is no fallback here: without an ancestor the value is 0.
     */
    suspend fun awaitSingleDelay(delay: Long): DelayValue {
        val ancestor = first?.findNearestAncestor()
        val result: Long
        if (ancestor == null) {
            result = 0L
        } else {
            result = ancestor.awaitSingle(delay).value
        }
        return DelayValue(result)
    }

    fun currentScope(): TaskScope {
        // A null from the lambda falls back to DefaultScopes.GLOBAL.
        val current = defaultScope.invoke() as TaskScope?
        return current ?: DefaultScopes.GLOBAL
    }
}
