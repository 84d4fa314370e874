/*
 * Node that, when asked to run in scope, wraps its coordinates and a bounds provider in a
 * RectCache and a RequestBlock and hands them to AppUtils4.runInScope. The attached field turns
 * true only when markAttached receives a hit-test result. measureWithin needs both that field and
 * the node's own isAttached before it translates the provider's rect.
 */
package unnamed

class ObservableNode : Node(), ChildResponder, PlacementAware {

    @JvmField
    var delegate: Delegate? = null

    @JvmField
    var attached: Boolean = false

    override suspend fun runInScope(coordinates: Coordinates, provider: BoundsProvider) {
        val cache = RectCache(this, coordinates, provider, 5.toByte())
        val block = RequestBlock(this, coordinates, provider, cache, null)
        AppUtils4.runInScope(block)
    }

    override fun markAttached(result: HitTestResult) {
        attached = true
    }

    override val isDisabled: Boolean
        get() = false

    companion object {

        // Moves the provided rect into this node's coordinate space; null while either side is detached.
        @JvmStatic
        fun measureWithin(
            node: ObservableNode,
            coordinates: Coordinates,
            provider: BoundsProvider,
        ): RectPacked? {
            if (node.isAttached && node.attached) {
                val own = FocusUtils.requireDensity(node)
                var target: Coordinates? = coordinates
                if (!coordinates.node().isAttached) {
                    target = null
                }
                if (target != null) {
                    val rect = provider.invoke() as RectPacked?
                    if (rect != null) {
                        // The rect is shifted by the offset unpacked from this node's bounds
                        // relative to target; a null rect from the provider yields null.
                        return rect.translateBy(own.getBounds(target, false).unpackFloat1())
                    }
                }
            }
            return null
        }
    }
}
