/*
 * Drives scrolling along one axis, converting between packed two-half Long values and a single
 * main-axis Float. In dispatchScrollDelta, the nearest ancestor of snapState.first consumes first,
 * then the supplied transform takes the remainder, the view tree is told a scroll happened, and
 * the ancestor gets what is left. runFlingAnimation scrolls the container with an
 * OrientationAnimator. settle hands axis velocity to parentConnection or runs an OffsetCombiner
 * itself. orientation and isReversed are read on every call, so changes take effect at once.
 */
package unnamed

import android.os.Build
import androidx.compose.foundation.gestures.Orientation
import android.view.View
import android.view.ViewTreeObserver

/**
 * Coordinates scrolling of a [ScrollTarget] with an optional parent connection and the
 * nested scroll nodes reachable from [snapState].
 */
class ScrollController(
    var container: ScrollTarget,
    var parentConnection: Options?,
    var orientationSource: Source,
    var orientation: Orientation,
    var isReversed: Boolean,
    var snapState: DelayedTaskRunner,
    val animationSpec: GestureHost,
    val sizeBox: SizeBox,
) {
    /**
     * True while [runFlingAnimation] is running.
     */
    var collecting = false

    var phase: Byte = 1

    var velocityHolder: FloatTransform = AbstractWriter.defaultTransform

    val nestedHelper = NestedScrollHelper(this)

    val flingHelper = ThresholdCheck(this)

    fun applyDirection(value: Float): Float = if (isReversed) value * -1.0f else value

    suspend fun runInContext(
        mode: InputMode,
        block: BinaryFunction
    ) {
        // The block runs inside the container's scroll session, wrapped in SessionCoroutine2
        // together with this controller.
        container.scroll(mode, SessionCoroutine2(this, block, null, 4))
    }

    /**
     * Runs an [OrientationAnimator] with default priority while [collecting] is set and
     * returns the resulting velocity.
     */
    suspend fun runFlingAnimation(velocity: Long): PackedVelocity {
        val result = Collector()
        // Seeded with the requested velocity; the animator may overwrite currentConfig, and
        // whatever is there afterwards is returned, so the input comes back unchanged if it never
        // writes.
        result.currentConfig = velocity
        collecting = true
        try {
            runInContext(
                InputMode.Default,
                OrientationAnimator(this, result, velocity, null)
            )
        } finally {
            // Cleared in finally, so cancellation or a failure in the animation cannot leave
            // collecting set to true.
            collecting = false
        }
        return PackedVelocity(result.currentConfig)
    }

    /**
     * Negates the packed value when the direction is reversed.
     */
    fun toDirectedOffset(offset: Long): Long = if (isReversed) {
        scaleOffset(-1.0f, offset)
    } else {
        offset
    }

    /**
     * Extracts the main-axis component from a packed value.
     */
    fun unpackAxis(packed: Long): Float {
        // Horizontal reads the high 32 bits and vertical the low 32 bits as raw Float bits; the
        // other half is ignored.
        val param = if (orientation == Orientation.Horizontal) {
            (packed shr 32).toInt()
        } else {
            packed.toInt()
        }
        return java.lang.Float.intBitsToFloat(param)
    }

    /**
     * Packs a value into the main-axis half of a packed value.
     */
    fun packAxis(value: Float): Long {
        // -0.0f also compares equal to zero, so negative zero packs to 0L rather than to a lone
        // sign bit.
        if (value == 0.0f) return 0L
        return if (orientation == Orientation.Horizontal) {
            // Example: 1.0f has bits 0x3F800000, so horizontal packing gives 0x3F80000000000000
            // with the low half zero.
            java.lang.Float.floatToRawIntBits(value).toUInt().toLong() shl 32
        } else {
            // toUInt().toLong() stops sign extension, so -1.0f (bits 0xBF800000) stays in the low
            // half instead of filling the high half with ones.
            java.lang.Float.floatToRawIntBits(value).toUInt().toLong()
        }
    }

    /**
     * Determines if the current container view can be manipulated.
     */
    fun canScroll(): Boolean = container.canMoveForward() ||
        container.canMoveBackward() ||
        (
            parentConnection != null &&
                parentConnection!!.isActive()
            )

    /**
     * Offers a delta to the nested nodes before and after the transform consumes it and
     * returns the total consumed amount.
     */
    fun dispatchScrollDelta(
        axisTransform: FloatTransform,
        delta: Long,
        source: Int
    ): Long {
        var parent: NestedScrollNode? = null
        val node = snapState.first
        if (node != null) {
            parent = node.findNearestAncestor()
        }
        // With no first node or no ancestor, nothing is pre-consumed and the whole delta is
        // available.
        val preConsumed = (
            parent?.getTimeAt(source, delta)
                ?: 0L
            )
        val available = subtractOffset(delta, preConsumed)
        // The remainder passes through copyOffset with an orientation-chosen flag and is
        // direction-corrected before the transform sees its main-axis Float. The result is
        // repacked and corrected again, so the transform works unreversed while consumed keeps the
        // caller's sign.
        val nestedVector = toDirectedOffset(
            packAxis(
                (
                    axisTransform.transform(
                        unpackAxis(
                            toDirectedOffset(
                                if (orientation == Orientation.Horizontal) {
                                    copyOffset(available, 0.0f, 1)
                                } else {
                                    copyOffset(available, 0.0f, 2)
                                }
                            )
                        )
                    )
                )
            )
        )
        val consumed = nestedVector
        val host = animationSpec
        if (host.isAttached) {
            // Scroll-changed listeners are notified only while the host is attached: through
            // ScrollChangedDispatcher when both version checks pass, otherwise by calling
            // dispatchOnScrollChanged through reflection.
            val viewTreeObserver: ViewTreeObserver = (AdSdkInitializer.requireView(host) as View).viewTreeObserver
            if (Build.VERSION.SDK_INT >= 36 && getSdkVersion() >= 3600001) {
                ScrollChangedDispatcher.dispatch(viewTreeObserver)
            } else {
                try {
                    // The Method is cached in ViewMatrixUtils.matrixMethod, so the lookup happens
                    // once; any failure is swallowed, so the delta is still returned.
                    var it = ViewMatrixUtils.matrixMethod
                    if (it == null) {
                        it = viewTreeObserver.javaClass.getDeclaredMethod("dispatchOnScrollChanged")
                        it.isAccessible = true
                        ViewMatrixUtils.matrixMethod = it
                    }
                    it.invoke(viewTreeObserver)
                } catch (e: Exception) {
                    // Reflection failures are ignored
                }
            }
        }
        val left = subtractOffset(available, consumed)
        var parent2: NestedScrollNode? = null
        val node2 = snapState.first
        if (node2 != null) {
            parent2 = node2.findNearestAncestor()
        }
        val postConsumed = (
            parent2?.getOffsetAt(consumed, source, left)
                ?: 0L
            )
        // Example: delta 10 with 2 pre-consumed, 5 taken by the transform and 1 post-consumed
        // returns 8.
        return addOffset(addOffset(preConsumed, consumed), postConsumed)
    }

    /**
     * Hands the main-axis velocity to the parent connection when scrolling is possible,
     * otherwise runs the combiner directly.
     */
    suspend fun settle(
        velocity: Long,
        checkSource: Boolean
    ) {
        if (checkSource) {
            val source = orientationSource
            val defaultInstance = DefaultInstances2.firstInstance
            if (source is Source) {
                return
            }
        }
        val axisVelocity: Long = if (orientation == Orientation.Horizontal) {
            PackedVelocity.copy(velocity, 0.0f, 0.0f, 1)
        } else {
            PackedVelocity.copy(velocity, 0.0f, 0.0f, 2)
        }
        val combiner = OffsetCombiner(this, null)
        // Without a parent connection, or when neither the container nor the parent can move, the
        // combiner receives the velocity directly.
        if (parentConnection == null || !canScroll()) {
            combiner.invoke(PackedVelocity(axisVelocity))
            return
        }
        parentConnection!!.handleFling(axisVelocity, combiner)
    }
}
