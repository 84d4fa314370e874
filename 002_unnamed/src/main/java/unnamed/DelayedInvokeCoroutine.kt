/*
 * Passes the pointer change's position, wrapped as a PackedPosition, to the handler for the
 * gesture target.
 */
package unnamed

class DelayedInvokeCoroutine(
    val handle: PositionHandler,
    val target: GestureTarget,
    val change: PointerChange,
    val kind: Byte
) : suspend (TaskScope) -> Unit {
    // Both kinds hand the change position to the handler in the same way
    override suspend fun invoke(scope: TaskScope) {
        handle.invoke(target, PackedPosition(change.position))
    }
}
