/*
 * Keeps handlers in an ArrayVector with an initial array of 16 and passes each one a new
 * DbReadyRunnable that wraps the given rect.
 */
package unnamed

class EventDispatcher {
    val handlers = ArrayVector(arrayOfNulls<EventHandler>(16))

    suspend fun notifyHandlers(rect: Rect2) {
        val content = handlers.content
        // Only the first size slots are read; the rest of the array may hold nulls.
        val size = handlers.size
        for (i in 0 until size) {
            val handler = content[i] as EventHandler
            val runnable = DbReadyRunnable(rect, 19.toByte())
            RecordHandlerHelper.dispatch(handler, runnable)
        }
    }
}
