/*
 * Turns pointer events into scroll deltas and drives a drag from them. canRun negates each
 * historical and current offset, keeps only those the scroll state can move along, and queues them
 * as DeltaPoint values in outputChannel. emitPoint feeds a point plus everything pending into two
 * axis trackers, runs a drag, then passes the resulting velocity to onStop. Offsets are two floats
 * packed into a Long, the first in the high 32 bits and the second in the low.
 */
package unnamed

class FlowDeltaFilter(
    val scaler: ScrollScaler,
    axis: ScrollAxis,
    settings: DragSettings,
    listener: DragListener,
    val source: ThresholdCheck,
) : ConditionalDispatcher(axis, settings, listener), Filter {

    var job: JobHandle? = null

    /**
     * Queue of points written by canRun and drained by reduceFlow inside emitPoint.
     */
    val outputChannel: Holder = ChangeTracker.create(Int.MAX_VALUE, 0, null, 6)

    override fun scale(v: Long): Long = scaler.scaleOffset(v)

    /**
     * Returns true when at least one point was queued or the filter is already running; with no
     * first change it just returns running.
     */
    override fun canRun(info: MotionEventInfo): Boolean {
        val u0 = source.source
        val u1 = ListUtils.firstOrNull(info.events) as ValueProvider3? ?: return running
        val currentDelta = u1.anchor
        // For action type 10, a zero current delta with all-zero history queues nothing and
        // returns running unchanged.
        if (info.actionType == 10.toByte() && isZeroOffset(currentDelta)) {
            val history = u1.history()
            var allZero = true
            for (i in 0 until history.size) {
                if (!isZeroOffset((history[i] as HistoricalSample).offset)) {
                    allZero = false
                    break
                }
            }
            if (allZero) {
                return running
            }
        }
        val samples = u1.history()
        val count = samples.size
        var sent = 0
        val channel = outputChannel
        val config = scaler
        for (i in 0 until count) {
            val sample = samples[i] as HistoricalSample
            // Negates both packed float components.
            val offset = sample.offset xor (Long.MIN_VALUE or 0x80000000L)
            val f = u0.project(ScrollScaler.toVector(config.scaleOffset(offset)))
            // The sign of the projection picks the direction: negative needs canScrollBackward,
            // positive needs canScrollForward, and zero is never queued. Example: the packed value
            // (3.0, -2.0) becomes (-3.0, 2.0) before scaling and projecting.
            if (if (f < 0.0f) u0.state.canScrollBackward() else if (f > 0.0f) u0.state.canScrollForward() else false) {
                // sent becomes 1 once any send succeeds and stays 1 through later failures.
                if (channel.trySend_JP2dKIU(DeltaPoint(offset, sample.uptime, false)) is SendFailure && sent == 0) {
                    sent = 0
                } else {
                    sent = 1
                }
            }
        }
        val offset = currentDelta xor (Long.MIN_VALUE or 0x80000000L)
        val isFinal: Boolean
        // Action type 12 marks the current point as final; it is queued even when the scroll state
        // cannot move that way.
        if (info.actionType == 12.toByte()) {
            isFinal = true
        } else {
            isFinal = false
        }
        val f = u0.project(ScrollScaler.toVector(config.scaleOffset(offset)))
        if ((if (f < 0.0f) u0.state.canScrollBackward() else if (f > 0.0f) u0.state.canScrollForward() else false) || isFinal) {
            if (channel.trySend_JP2dKIU(DeltaPoint(offset, u1.uptimeMillis, isFinal)) is SendFailure && sent == 0) {
                sent = 0
            } else {
                sent = 1
            }
        }
        return sent != 0 || running
    }

    /**
     * Feeds the point's two components to the trackers before draining the queue, so pending
     * points join the same velocity samples. After the drag resumes at label 1, each tracker's
     * velocity is read with Float.MAX_VALUE as its argument and the packed result goes to onStop
     * at label 2.
     */
    fun emitPoint(point: DeltaPoint, continuation: ContinuationBase): Any? {
        val state: EmitContinuation
        if (continuation is EmitContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            state = continuation
        } else {
            state = EmitContinuation(this, continuation)
        }
        val result = state.result
        val label = state.label
        val pair = trackers
        val suspended: Any = CoroutineIntrinsics.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.unwrap(result)
                val total = ValueRef()
                total.value = point
                val time = point.uptime
                val offset = point.offset
                (pair.first as AxisTracker).addPoint(Float.fromBits((offset shr 32).toInt()), time)
                (pair.second as AxisTracker).addPoint(Float.fromBits((offset and 0xffffffffL).toInt()), time)
                val pending = reduceFlow(outputChannel)
                if (pending != null) {
                    val pendingTime = pending.uptime
                    val pendingOffset = pending.offset
                    (pair.first as AxisTracker).addPoint(Float.fromBits((pendingOffset shr 32).toInt()), pendingTime)
                    (pair.second as AxisTracker).addPoint(Float.fromBits((pendingOffset and 0xffffffffL).toInt()), pendingTime)
                    // The drained points are merged onto the incoming one, and total then holds
                    // the merged point that DragBlock receives.
                    total.value = (total.value as DeltaPoint).merge(pending)
                }
                val block = DragBlock(this, total, null, 18.toByte())
                state.label = 1
                if (drag(block, state) === suspended) {
                    return suspended
                }
            }
            1 -> ResultUtils.unwrap(result)
            2 -> {
                ResultUtils.unwrap(result)
                return KotlinUnit.INSTANCE
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val velocity = Velocities.pack(
            (pair.first as AxisTracker).velocity(Float.MAX_VALUE),
            (pair.second as AxisTracker).velocity(Float.MAX_VALUE),
        )
        val value = VelocityValue(velocity)
        state.label = 2
        if (onStop.invoke(value, state) === suspended) {
            return suspended
        }
        return KotlinUnit.INSTANCE
    }

    override fun isReady(info: MotionEventInfo): Boolean {
        val type = info.actionType
        // Ready only for action types 10, 11 and 12.
        return type == 10.toByte() || type == 11.toByte() || type == 12.toByte()
    }

    override fun isScrollable(v: Long): Boolean = scaler.canScale(v)

    override fun transform(v: Long, time: Long): Long {
        val scaled = scaler.scaleScroll(v, time)
        val i = -262147 - 1636171776
        return scaled
    }

    companion object {

        @JvmStatic
        fun isZeroOffset(v: Long): Boolean =
            Float.fromBits((v shr 32).toInt()) == 0.0f && Float.fromBits((v and 0xffffffffL).toInt()) == 0.0f

        // Drains the pending points and merges them into one.
        @JvmStatic
        fun reduceFlow(channel: Holder): DeltaPoint? {
            val drain = ChannelDrain(channel, 1.toByte())
            var total: DeltaPoint? = null
            // Points are merged in the order they are drained; an empty queue gives null and a
            // single point is returned as it is.
            val iterator = Utils.iterate(DrainSequence(drain, null))
            while (iterator.hasNext()) {
                var next = iterator.next() as DeltaPoint
                if (total != null) {
                    next = total.merge(next)
                }
                total = next
            }
            return total
        }
    }
}
