/*
 * Scrolls a container so that requested rectangles come into view, and also the focused child when
 * a shrinking viewport has just pushed it out. Requests enter through bringChildIntoView(), which
 * queues each one with a suspended task in requestQueue and starts an animation only if none is
 * running. calculateScrollDelta() reads the same queue to pick the rectangle to aim for. Sizes and
 * offsets are packed into a Long, with width or x in the high 32 bits and height or y in the low
 * 32 bits. Orientation ordinal 0 uses the low half (top/bottom) and ordinal 1 the high half
 * (left/right); any other ordinal goes to the no-branch error.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
/**
 * Keeps requested bounds and the focused child inside the viewport by animating the scroll
 * along [orientation].
 */
class ScrollFlingController(
    @JvmField var orientation: ScrollOrientation,
    @JvmField val scrollState: ScrollLogic,
    @JvmField var reverseDirection: Boolean,
    @JvmField var bringIntoViewSpec: ConfiguredScrollSpec?,
    @JvmField val focusedChildBounds: BoundsSupplier,
) : ModifierNodeBase(), LayoutAwareNode, LocalConsumerNode {

    /**
     * Set by onRemeasured when it starts an animation for the focused child. While set,
     * onRemeasured won't start another, and calculateScrollDelta falls back to the focused child's
     * bounds when no queued request has bounds.
     */
    @JvmField
    var trackingFocusedChild: Boolean = false

    /**
     * Read before every launch: launchAnimation reports a precondition failure if this is already
     * true, and both launch sites skip launching while it is set.
     */
    @JvmField
    var isAnimationRunning: Boolean = false

    /**
     * Entries pair a bounds supplier with the caller's suspended task. bringChildIntoView inserts
     * each new entry right after the last entry whose bounds contain it, or at index 0, so a
     * rectangle nested inside another sits after it.
     */
    @JvmField
    val requestQueue: BringIntoViewRequestQueue = BringIntoViewRequestQueue(0.toByte())

    // Packed width/height of the viewport; -1 means not measured yet.
    @JvmField
    var viewportSize: Long = -1L

    // True when the rect needs at most half a pixel of scrolling on either axis.
    fun isFullyVisible(rect: Bounds, size: Long = viewportSizeOrZero(), offset: Long = 0L): Boolean {
        // The distance comes back as float bits per axis, and the axis that is not scrolled is
        // always 0, so only the scroll axis can fail the check. Example: 0.4 px passes, 0.6 px
        // does not.
        val distance = relocationOffset(rect, size, offset)
        return abs(Float.fromBits((distance shr 32).toInt())) <= 0.5f &&
            abs(Float.fromBits((distance and 0xffffffffL).toInt())) <= 0.5f
    }

    fun launchAnimation(offset: Long) {
        // Uses the configured spec, or the SpecLocals value when none is set.
        val spec: ScrollIntoViewSpec =
            bringIntoViewSpec ?: CoroutineUtilsKt.currentValueOf(this, SpecLocals.LOCAL_SPEC) as ScrollIntoViewSpec
        if (isAnimationRunning) {
            Preconditions.checkFailed("launchAnimation called when previous animation was running")
        }
        // Resolved again for its scroll animation spec, which is always the shared default.
        bringIntoViewSpec ?: CoroutineUtilsKt.currentValueOf(this, SpecLocals.LOCAL_SPEC) as ScrollIntoViewSpec
        val animationSpec: ScrollAnimationSpec = AnimationDefaults.SCROLL_SPEC
        val animationState = UpdatableAnimation(animationSpec)
        // Returns right after the launch without waiting; the animation block receives this node,
        // the spec, a fresh UpdatableAnimation and the starting offset.
        nodeCoroutineScope().launch(EmptyCoroutineContext, CoroutineStart.UNDISPATCHED, BringIntoViewAnimation(this, animationState, spec, offset, null) as suspend CoroutineScope.() -> Unit)
    }

    // Packed scroll offset that moves the rect into a container of the given size.
    fun relocationOffset(rect: Bounds, size: Long, offset: Long): Long {
        // The offset is subtracted from the rect's leading edge, so a non-zero offset asks where
        // the rect would land after the viewport shifts by that much. Only the scroll axis half is
        // filled and the other half stays 0. Example: vertical, rect top 300, bottom 400, offset y
        // 100, container height 250: the spec gets leading edge 200, size 100 and container 250.
        val containerSize = SizeConversions.toSize(size)
        val ordinal = orientation.ordinal
        if (ordinal != 0) {
            if (ordinal == 1) {
                val spec: ScrollIntoViewSpec =
                    bringIntoViewSpec ?: CoroutineUtilsKt.currentValueOf(this, SpecLocals.LOCAL_SPEC) as ScrollIntoViewSpec
                val left = rect.left
                return spec.calculateScrollDistance(
                    left - (offset shr 32).toInt(),
                    rect.right - left,
                    Float.fromBits((containerSize shr 32).toInt()),
                ).toRawBits().toLong() shl 32
            }
            BranchErrors.noWhenBranch()
            return 0L
        }
        val spec: ScrollIntoViewSpec =
            bringIntoViewSpec ?: CoroutineUtilsKt.currentValueOf(this, SpecLocals.LOCAL_SPEC) as ScrollIntoViewSpec
        val top = rect.top
        return spec.calculateScrollDistance(
            top - (offset and 0xffffffffL).toInt(),
            rect.bottom - top,
            Float.fromBits((containerSize and 0xffffffffL).toInt()),
        ).toRawBits().toLong() and 0xffffffffL
    }

    override fun onRemeasured(size: Long) {
        // The old size is read before viewportSize is overwritten, and an unmeasured -1 counts as
        // 0, so the first measure never looks like a shrink.
        val oldSize = viewportSizeOrZero()
        viewportSize = size
        val ordinal = orientation.ordinal
        val comparison: Int
        if (ordinal != 0) {
            if (ordinal != 1) {
                BranchErrors.noWhenBranch()
                return
            }
            comparison = IntComparisons.compare((size shr 32).toInt(), (oldSize shr 32).toInt())
        } else {
            comparison = IntComparisons.compare((size and 0xffffffffL).toInt(), (oldSize and 0xffffffffL).toInt())
        }
        // The viewport shrank along the scroll axis.
        if (comparison < 0) {
            // Models how far content shifts when the viewport loses space. For a non-reversed
            // vertical container shrinking from 800 to 600 high, the offset is 200 in the low
            // half; reversed layouts use 0.
            val offset = if (!reverseDirection) {
                if (orientation == ScrollOrientation.Vertical) {
                    ((oldSize and 0xffffffffL).toInt() - (size and 0xffffffffL).toInt()).toLong() and 0xffffffffL
                } else {
                    ((oldSize shr 32).toInt() - (size shr 32).toInt()).toLong() shl 32
                }
            } else {
                0L
            }
            // Tracking starts only for a focused child that was fully visible at the old size but
            // would not be after the shift, and only when no animation is running and the child
            // isn't already tracked.
            val bounds = focusedChildBounds.invoke() as Bounds?
            if (bounds != null && !isAnimationRunning && !trackingFocusedChild &&
                isFullyVisible(bounds, oldSize) && !isFullyVisible(bounds, offset = offset)
            ) {
                trackingFocusedChild = true
                launchAnimation(offset)
            }
        }
    }

    /**
     * Suspends until the request completes. The state object is reused when its label carries the
     * resume flag in the sign bit; label 0 is first entry and label 1 is the resume. A null or
     * already visible rect returns Unit at once without queueing anything.
     */
    fun bringChildIntoView(localRect: ValueSupplier, continuation: ContinuationImpl?): Any? {
        val state: BringIntoViewContinuation =
            if (continuation is BringIntoViewContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                BringIntoViewContinuation(this, continuation)
            }
        val result = state.result
        val label = state.label
        val unit = UnitValue.INSTANCE
        if (label != 0) {
            if (label == 1) {
                CoroutineUtilsKt.throwOnFailure(result)
                return unit
            }
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        CoroutineUtilsKt.throwOnFailure(result)
        val bounds = localRect.invoke() as Bounds?
        if (bounds != null && !isFullyVisible(bounds)) {
            // Set before the task is created, so the resume after the task completes takes the
            // label 1 branch and returns Unit.
            state.label = 1
            val task = CancellableTask(1, Intercepts.intercepted(state))
            task.initCancellability()
            val request = BringRequest(localRect, task)
            val queue = requestQueue
            val vector = queue.requests
            // Bounds are read a second time; if they have become null, the task resumes at once
            // and nothing is queued.
            val currentBounds = localRect.invoke() as Bounds?
            if (currentBounds == null) {
                task.resumeWith(unit)
            } else {
                task.invokeOnCancellation(CancellationHook(queue, request, 18.toByte()))
                // Scans from the last entry toward index 0. An entry containing the new rect
                // (intersection equals the new rect) gets the request right after it, and the scan
                // ends. An entry lying fully inside the new rect is left alone. Any other overlap,
                // including none, cancels the entry at index with the interrupted cause. Entries
                // with null bounds are skipped.
                val span = RangeFactory.until(0, vector.size)
                val first = span.first
                var index = span.last
                var inserted = false
                if (first <= index) {
                    // Place the request after the first one, from the end, that contains it.
                    while (true) {
                        val existing = (vector.content[index] as BringRequest).bounds.invoke() as Bounds?
                        if (existing != null) {
                            val intersection = currentBounds.intersect(existing)
                            if (intersection == currentBounds) {
                                vector.add(index + 1, request)
                                inserted = true
                                break
                            }
                            if (intersection != existing) {
                                val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                var last = vector.size - 1
                                if (index <= last) {
                                    while (true) {
                                        (vector.content[last] as BringRequest).continuation.cancel(cause)
                                        if (last == index) {
                                            break
                                        }
                                        last--
                                    }
                                }
                            }
                        }
                        if (index == first) {
                            break
                        }
                        index--
                    }
                }
                // No entry contains the new rect, so it goes to the front.
                if (!inserted) {
                    vector.add(0, request)
                }
                // A running animation is left to handle the queue; only an idle node launches one,
                // with a zero offset.
                if (!isAnimationRunning) {
                    launchAnimation(0L)
                }
            }
            // Returns the marker while the caller must wait; if the task has already completed,
            // for example after the immediate resume above, Unit is returned.
            val outcome = task.resultOrSuspend()
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return unit
    }

    override fun shouldAutoInvalidate(): Boolean {
        return false
    }

    fun viewportSizeOrZero(): Long {
        val size = viewportSize
        // Lets size arithmetic run before the first measure by treating the -1 sentinel as 0.
        return if (PackedLongs.equal(size, -1L)) 0L else size
    }

    /**
     * Walks the queue from the end, and each entry with bounds that fits the viewport overwrites
     * target, so the entry nearest index 0 that still fits wins. The first entry larger than the
     * viewport stops the walk and is used only if nothing was chosen yet. Example: queue [A 900, B
     * 300, C 100], viewport 600: C, then B, then A stops the walk, giving target B. The returned
     * float is the same distance relocationOffset packs.
     */
    fun calculateScrollDelta(spec: ScrollIntoViewSpec, offset: Long): Float {
        val size = viewportSize
        val vector = requestQueue.requests
        var index = vector.size - 1
        val content = vector.content
        val length = content.size
        var focused: Bounds? = null
        var target: Bounds?
        if (index < length) {
            target = null
            // Walk the queued requests from the end, stopping at the first one larger than the viewport.
            while (index >= 0) {
                val bounds = (content[index] as BringRequest).bounds.invoke() as Bounds?
                if (bounds != null) {
                    val boundsSize = bounds.size()
                    val containerSize = SizeConversions.toSize(viewportSizeOrZero())
                    val ordinal = orientation.ordinal
                    val compare: Int
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            BranchErrors.noWhenBranch()
                            return 0.0f
                        }
                        compare = Float.fromBits((boundsSize shr 32).toInt())
                            .compareTo(Float.fromBits((containerSize shr 32).toInt()))
                    } else {
                        compare = Float.fromBits((boundsSize and 0xffffffffL).toInt())
                            .compareTo(Float.fromBits((containerSize and 0xffffffffL).toInt()))
                    }
                    if (compare > 0) {
                        if (target == null) {
                            target = bounds
                        }
                        break
                    }
                    target = bounds
                }
                index--
            }
        } else {
            target = null
        }
        if (target == null) {
            // With no usable request, the focused child is a target only while it is being
            // tracked; otherwise the result is 0.
            if (trackingFocusedChild) {
                focused = focusedChildBounds.invoke() as Bounds?
            }
            if (focused == null) {
                return 0.0f
            }
            target = focused
        }
        val containerSize = SizeConversions.toSize(size)
        val ordinal = orientation.ordinal
        if (ordinal != 0) {
            if (ordinal == 1) {
                val left = target.left
                return spec.calculateScrollDistance(
                    left - (offset shr 32).toInt(),
                    target.right - left,
                    Float.fromBits((containerSize shr 32).toInt()),
                )
            }
            BranchErrors.noWhenBranch()
            return 0.0f
        }
        val top = target.top
        return spec.calculateScrollDistance(
            top - (offset and 0xffffffffL).toInt(),
            target.bottom - top,
            Float.fromBits((containerSize and 0xffffffffL).toInt()),
        )
    }
}
