/*
 * Implements a suspending TouchScope step whose private mode is fixed by the public constructor
 * used: mode 0 waits for a change within the timeout and returns a TouchDragResult, and mode 1
 * returns the first press that comes late enough after a given release.
 */
package unnamed

/**
 * Suspending pointer step with two modes: waiting up to [timeout] for a drag,
 * or waiting for the next press that comes at least the tap interval after [TouchChange] release.
 */
class TouchDragLambda private constructor(
    private val mode: Int,
    private val timeout: Long,
    private val target: Any?,
) : suspend (TouchScope) -> Any? {

    constructor(timeout: Long, position: TouchPosition) : this(0, timeout, position)

    constructor(release: TouchChange) : this(1, 0L, release)

    override suspend fun invoke(scope: TouchScope): Any? {
        when (mode) {
            0 -> {
                val position = target as TouchPosition
                val change = scope.awaitWithTimeout(timeout, DragWaitLambda(position, 2))
                // packed position compared with its sign bits masked out
                if (change != null && (position.packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    return TouchDragResult.Drag
                }
                // Without a qualifying drag, the first change of the node's last event decides the
                // result: a release is consumed and reported as Up, and anything else as Cancel.
                val current = scope.node.lastEvent.changes.first()
                return if (current.isReleased()) {
                    current.consume()
                    TouchDragResult.Up
                } else {
                    TouchDragResult.Cancel
                }
            }
            else -> {
                val release = target as TouchChange
                val minUptime = release.uptimeMillis + scope.viewConfiguration.tapIntervalMillis
                var change: TouchChange
                // For example, a release at 1000 with a 300 tap interval skips a press at 1200 and
                // returns one at 1350.
                do {
                    change = scope.awaitPress()
                } while (change.uptimeMillis < minUptime)
                return change
            }
        }
    }
}
