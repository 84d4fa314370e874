/*
 * Handles one pointer press: it waits for the down event, then updates a click count kept in the
 * shared ClickCounter across calls. Precise pointers with matching buttons go to mouse handling,
 * and other pointers go to the touch handler. Because clickCount and lastChange persist between
 * calls, presses must be handled in order.
 */
package unnamed

class PathSampler(
    private val pathStrokeStats: ClickCounter,
    private val pathWidthSpec: MouseHandler,
    private val listener: TouchHandler?
) {
    init {
        val i = 0x2000006 xor (-2 - -5814)
    }

    suspend fun handle(input: GestureScope) {
        val gestureInfo = SelectionGestures.awaitDown(input)
        val changes = gestureInfo.changes
        var i = 0
        val data = changes[0] as TouchChange
        val traceState = pathStrokeStats
        val viewConfig = traceState.viewConfig as ViewSettings
        val lastEvent = traceState.lastChange as TouchChange?

        // A press close in time and place to the previous one raises the click count
        if (lastEvent != null && data.uptimeMillis - lastEvent.uptimeMillis < viewConfig.doubleTapTimeoutMillis()) {
            // The slop comes from the previous event's pointer type. For example, a second press
            // inside both the timeout and the slop makes the count 2, while a distant press resets
            // it to 1.
            val slop = SlopUtils.touchSlop(viewConfig, lastEvent.type)
            if (Offsets.distance(Offsets.minus(lastEvent.position, data.position)) < slop) {
                traceState.clickCount++
            } else {
                traceState.clickCount = 1
            }
        } else {
            traceState.clickCount = 1
        }
        traceState.lastChange = data

        val isPrecise = PointerTypes.isPrecise(gestureInfo)
        run check@{
            // If any change is already consumed, the loop leaves check and falls through to the
            // touch branch. That branch skips precise pointers, so the press goes unhandled.
            if (isPrecise && (gestureInfo.buttons and 0x21) != 0) {
                val list = gestureInfo.changes
                val size = (list as Collection<*>).size
                while (i < size) {
                    if ((list[i] as TouchChange).isConsumed()) {
                        return@check
                    }
                    i++
                }
                SelectionGestures.handleMouse(input, pathWidthSpec, traceState, gestureInfo)
                return
            }
        }

        if (!isPrecise) {
            val touchHandler = listener
            if (touchHandler != null) {
                val clicks = traceState.clickCount
                if (clicks == 1) {
                    SelectionGestures.handleFirstPress(input, touchHandler, gestureInfo)
                } else {
                    SelectionGestures.handleRepeatedPress(input, touchHandler, gestureInfo, clicks)
                }
            }
        }
    }
}
