/*
 * Turns mouse-wheel scroll events into queued deltas, then into a fling. canRun sums the
 * velocities of a batch of ScrollChange events and scales them by the platform scroll factors.
 * When the container can move that way, it sends the packed delta into flingChannel. settleFling
 * takes one delta, folds in everything still queued, records the x and y parts in offsetState's
 * two trackers, and runs a FlingLoop over shared references for the delta, position and spacing.
 * animateFling refills those references from the next delta received within a timeout.
 */
package unnamed

import android.os.Build
import android.view.ViewConfiguration

class ScrollFlingController2(
    val physics: FloatBitsOps,
    scrollController: ScrollController,
    val viewConfigHolder: ComponentDelegate,
    options: ScrollOptions,
    densityScope: DensityScope,
    val scrollState: ThresholdCheck,
) : ConditionalDispatcher(scrollController, options, densityScope), ScrollAxisHandler {

    var pendingFling: CoroutineJob? = null

    /**
     * Capacity is Int.MAX_VALUE, so deltas pile up between canRun, which sends them, and
     * settleFling or drainOffsetSum, which read them back.
     */
    val flingChannel: Holder = ChangeTracker.createChannel(Int.MAX_VALUE, 0, null, 6)

    override fun canRun(event: MotionEventInfo): Boolean {
        val density = densityScope
        val viewConfig = viewConfigHolder.target as ViewConfiguration
        // Above API 26 the factors come from ViewConfiguration, otherwise 64 dp; both are negated,
        // and scaleX holds the vertical factor while scaleY holds the horizontal one.
        val scaleX = -(if (Build.VERSION.SDK_INT > 26) ViewConfigurationApi26.verticalScrollFactor(viewConfig) else density.dp(64.0f))
        val scaleY = -(if (Build.VERSION.SDK_INT > 26) ViewConfigurationApi26.horizontalScrollFactor(viewConfig) else density.dp(64.0f))
        var offsetState = FloatPair(0L)
        val size = event.events.size
        // Adds up the velocity of every ScrollChange in the batch; for example (1, 2) and (3, 4)
        // give x 4 and y 6.
        for (i in 0 until size) {
            val sum = FloatPair.plus(offsetState.packed, (event.events[i] as ScrollChange).velocity)
            offsetState = FloatPair(sum)
        }
        // The packed value holds x in the high 32 bits and y in the low 32 bits.
        val scaledX = Float.fromBits((offsetState.packed shr 32).toInt()) * scaleY
        // With both factors at 10, x 4 and y 6 become -40 and -60, then are repacked into one Long
        // the same way.
        val scaledY = Float.fromBits((offsetState.packed and 0xFFFFFFFFL).toInt()) * scaleX
        val packedScaled = (scaledX.toRawBits().toLong() shl 32) or (scaledY.toRawBits().toLong() and 0xFFFFFFFFL)
        val scaledPosition = physics.toPosition(packedScaled)
        val controller = scrollState.target
        val floatVal = controller.applyDirection(FloatBitsOps.toFloat(scaledPosition))
        val canScroll: Boolean
        // The sign of the direction-adjusted value picks which container check applies; an exact
        // zero never scrolls.
        when {
            floatVal < 0.0f -> {
                canScroll = controller.container.canScrollBackward()
            }
            floatVal > 0.0f -> {
                canScroll = controller.container.canScrollForward()
            }
            else -> canScroll = false
        }
        return if (canScroll) {
            // The queued delta carries the time of the first event in the batch, and the call
            // reports handled unless trySend returns a FailureResult; when the container cannot
            // move it returns defaultConsumed.
            val tag = MouseWheelScrollDelta(packedScaled, (ListUtils.firstItem(event.events) as ScrollChange).timeMillis)
            val sendResult = flingChannel.trySend(tag)
            sendResult !is FailureResult
        } else {
            defaultConsumed
        }
    }

    override fun isVerticalCanScroll(offset: Long): Boolean = physics.isNearZero(offset)

    override fun consumeDelta(available: Long, consumed: Long): Long = physics.subtractFloats(available, consumed)

    override fun toPosition(offset: Long): Long = physics.toPosition(offset)

    suspend fun settleFling(delta: MouseWheelScrollDelta, f: Float, f1: Float) {
        // Seeds both trackers with the starting delta's x and y at its timestamp before any queued
        // deltas are merged.
        val slot = offsetState
        val deltaRef = ErrorHolder2()
        deltaRef.value = delta
        val accumulatedOffset = delta.value
        val accumState = delta.timeMillis
        slot.primary.set(Float.fromBits((accumulatedOffset shr 32).toInt()), accumState)
        slot.secondary.set(Float.fromBits((accumulatedOffset and 0xFFFFFFFFL).toInt()), accumState)
        val flingTag = drainOffsetSum(flingChannel)
        // The drained sum is recorded in the trackers and added onto deltaRef, so the fling starts
        // from the combined offset.
        flingTag?.let {
            val t = it.timeMillis
            val v = it.value
            slot.primary.set(Float.fromBits((v shr 32).toInt()), t)
            slot.secondary.set(Float.fromBits((v and 0xFFFFFFFFL).toInt()), t)
            val updatedOffset = (deltaRef.value as MouseWheelScrollDelta).accumulate(it)
            deltaRef.value = updatedOffset
        }
        val positionRef = LongBox()
        val currentOffsetVector = deltaRef.value as MouseWheelScrollDelta
        val velocity = physics.toPosition(currentOffsetVector.value)
        positionRef.value = velocity
        val isZero = physics.isNearZero(positionRef.value)
        // A delta that maps to a near-zero position starts no fling and never calls flingHandler.
        if (isZero) {
            return
        }
        val spacingRef = ErrorHolder2()
        spacingRef.value = physics.createDefaultSpacing()
        val flingLoop = FlingLoop(this, spacingRef, positionRef, deltaRef, f, f1, null)
        // FlingLoop receives the same references this method filled, and runScrolling returns
        // before the trackers are read below.
        runScrolling(flingLoop)
        val firstRaw = slot.primary.value(Float.MAX_VALUE)
        val secondRaw = slot.secondary.value(Float.MAX_VALUE)
        var packed = FloatPacking.packFloats(firstRaw, secondRaw)
        // A zero packed velocity is replaced by one derived from the position: for position 500
        // and f1 2, 500 / 100 = 5, clamped to 2, given the position's sign and multiplied by 1000,
        // gives 2000.
        if (packed == 0L) {
            val absValue = physics.absFloat(positionRef.value)
            val scaledAbs = absValue / 100.0f
            val clamped = Math.min(scaledAbs, f1)
            val sign = physics.signum(positionRef.value)
            val scaledRaw = physics.scaleFloat(clamped, sign)
            val finalScale = physics.scaleFloat(1000.0f, scaledRaw)
            val scalarResult = FloatBitsOps.toFloat(finalScale)
            // physics.condition decides whether that single value goes on the y or the x part; a
            // zero result stays 0L.
            packed = if (scalarResult == 0.0f) {
                0L
            } else if (physics.condition.invoke() as Boolean) {
                FloatPacking.packFloats(0.0f, scalarResult)
            } else {
                FloatPacking.packFloats(scalarResult, 0.0f)
            }
        }
        flingHandler.invoke(PackedVelocity(packed))
    }

    companion object {
        @JvmStatic
        suspend fun animateFling(
            controller: ScrollFlingController2,
            holder: ErrorHolder2,
            positionRef: LongBox,
            spacingRef: ErrorHolder2,
            timeoutMillis: Long,
        ): Boolean {
            // A negative timeout returns false at once without waiting.
            if (timeoutMillis < 0L) {
                return false
            }
            val timeout = Durations.toDuration(timeoutMillis, DurationUnitKind.MILLISECONDS)
            val animationFrame = ActionCoroutine(controller, null, 26)
            val received = CompatUtils2.delay(DelayMath.delayOf(timeout), animationFrame) as MouseWheelScrollDelta?
            return if (received != null) {
                val timeMs = received.timeMillis
                val offsetLong = received.value
                // The received delta replaces the holder's value rather than being added to it,
                // and position, spacing and both trackers are reset from it; the result is true
                // only when that position is not near zero.
                holder.value = MouseWheelScrollDelta(offsetLong, timeMs)
                val physics = controller.physics
                positionRef.value = physics.toPosition(offsetLong)
                spacingRef.value = physics.createDefaultSpacing()
                val slot = controller.offsetState
                slot.primary.set(Float.fromBits((offsetLong shr 32).toInt()), timeMs)
                slot.secondary.set(Float.fromBits((offsetLong and 0xFFFFFFFFL).toInt()), timeMs)
                !physics.isNearZero(positionRef.value)
            } else {
                false
            }
        }

        // Sums every delta currently queued in the channel.
        @JvmStatic
        fun drainOffsetSum(channel: Holder): MouseWheelScrollDelta? {
            val source = FlingChannelSource(channel, 0)
            // Stays null when nothing is queued; otherwise the first delta is taken as is and each
            // later one is folded in with accumulate.
            var sumOffset: MouseWheelScrollDelta? = null
            val iterator = SequenceIterators.iteratorOf(AwaitCollector(source, null))
            while (iterator.hasNext()) {
                val nextDelta = iterator.next() as MouseWheelScrollDelta
                val cumulative = sumOffset
                sumOffset = if (cumulative != null) {
                    cumulative.accumulate(nextDelta)
                } else {
                    nextDelta
                }
            }
            return sumOffset
        }
    }
}
