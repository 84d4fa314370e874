/*
 * Runs a block either directly on a layout result or in a transaction, choosing IMMEDIATE or
 * DEFERRED mode and, for non-deferred runs when awaitReady is false, syncing the holder's tracker
 * before and refreshing it after.
 */
package unnamed

internal suspend fun CoroutineScopeHolder.performInTransaction(
    direct: Boolean,
    deferred: Boolean,
    holder: DatabaseHolder,
    block: AsyncRequest<Any?, Any?>,
    kind: Byte,
): Any? {
    if (!direct) {
        return block.invoke((this as TextLayoutProvider).getLayoutResult())
    }
    var mode = TransactionMode.IMMEDIATE
    if (deferred) {
        mode = TransactionMode.DEFERRED
    } else if (!this.awaitReady()) {
        holder.tracker.sync()
    }
    val result = this.runBlock(mode, BlockContinuation(kind, null, block))
    // Deferred runs return here and never refresh the tracker.
    if (deferred) {
        return result
    }

    if (!this.awaitReady()) {
        holder.tracker.refresh()
    }
    return result
}
