/*
 * Keeps a one-entry float cache keyed by an int, built around one of three targets.
 * getHorizontalPosition casts the target to TextLayoutWrapper, so it needs the text layout
 * constructor. accumulate casts it to FloatHandler and adds whatever the handler consumed to the
 * cached value.
 */
package unnamed

import com.lorsaza.gphone.acc.SizeHistory.ChartView

class ChartLineHelper {
    var cacheKey: Int
    val target: Any
    var cachedWidth: Float = 0.0f

    constructor(width: Int, target: FloatHandler) {
        this.cacheKey = width
        this.target = target
    }

    constructor(view: ChartView) {
        this.target = view
        this.cacheKey = 3600000
        this.cachedWidth = Dimens.dpToPx(32.0f)
    }

    constructor(textLayout: TextLayoutWrapper) {
        this.target = textLayout
        // Keys are offset shl 2 plus 0 to 3, which is non-negative for non-negative offsets, so -1
        // starts the cache empty.
        this.cacheKey = -1
    }

    fun getHorizontalPosition(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        val textLayout = target as TextLayoutWrapper
        var variant = 1
        val atLineEdge: Boolean
        if (upstream) {
            val line = LayoutLines.lineForOffset(textLayout.layout, offset, upstream)
            val lineStart = textLayout.layout.getLineStart(line)
            val lineEnd = textLayout.getLineEnd(line)
            // Only upstream lookups check for line edges, so a downstream offset never counts as
            // being at an edge.
            atLineEdge = offset == lineStart || offset == lineEnd
        } else {
            atLineEdge = false
        }
        // The key combines the offset with which position variant was asked for
        val shifted = offset shl 2
        if (primary) {
            if (atLineEdge) {
                variant = 0
            }
        } else {
            // For example, offset 5 shifts to 20, giving key 20 for primary at an edge, 21 for
            // primary elsewhere, 22 for secondary at an edge and 23 for secondary elsewhere.
            variant = if (atLineEdge) 2 else 3
        }
        val key = shifted + variant
        if (cacheKey == key) {
            return cachedWidth
        }
        val position = if (primary) {
            textLayout.getPrimaryHorizontal(offset, upstream)
        } else {
            textLayout.getSecondaryHorizontal(offset, upstream)
        }
        // With cache false, the position is computed and returned without replacing the stored
        // entry.
        if (cache) {
            cacheKey = key
            cachedWidth = position
        }
        return position
    }

    suspend fun accumulate(delta: Float) {
        val handler = target as FloatHandler
        val consumed = handler.invoke(delta)
        cachedWidth += consumed
    }
}
