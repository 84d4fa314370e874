/*
 * Holds one current value that writers replace and any number of suspended collectors observe.
 * Each write goes through compareAndSetState, which swaps the value under the object lock and
 * then, outside the lock, wakes or marks every collector slot taken from SlotFlowBase. collect
 * owns one such slot per collector and loops through three steps: read the value, emit it if it
 * changed, then park on the slot. setState stores StateSymbols.nullValue in place of null, and
 * getValue maps it back. The lock-guarded version counter keeps notification passes from
 * overlapping.
 */
package unnamed

import sun.misc.Unsafe

class MutableStateFlowImpl(initialState: Any?) : SlotFlowBase(), CollectableFlow, ValueHolderFlow, CancellableFlowType, FusibleFlowType {
    companion object {
        @JvmField
        val STATE_OFFSET: Long = UnsafeHolder.INSTANCE.objectFieldOffset(MutableStateFlowImpl::class.java.getDeclaredField("_state\$volatile"))
    }

    @Volatile
    private var `_state$volatile`: Any? = initialState

    /** Odd while collectors are being notified of a change. */
    @JvmField
    var version = 0

    /**
     * Never fails or suspends. The value is stored at once and collectors are signalled, so a slow
     * collector only ever sees the latest value.
     */
    override fun tryEmit(value: Any?): Boolean {
        setState(value)
        return true
    }

    /**
     * Behaves like tryEmit and returns Unit without suspending; c is not used.
     */
    override fun emit(value: Any?, c: SuspendCallback?): Any {
        setState(value)
        return UnitValue.INSTANCE
    }

    override fun createSlot() = FlowSlot()

    /**
     * Initial slot array handed to SlotFlowBase, with room for two collectors.
     */
    override fun createSlotArray(): Array<out SlotBase?> = arrayOfNulls<FlowSlot>(2)

    /**
     * Volatile read of the state, turning the null sentinel back into null.
     */
    override fun getValue(): Any? {
        val r = UnsafeHolder.INSTANCE.getObjectVolatile(this, STATE_OFFSET);
        return if (r === StateSymbols.nullValue) null else r;
    }

    // Labels: 2 = resumed after emitting a value, 3 = resumed after waiting for a change.
    override fun collect(collector: ValueCollector?, completion: SuspendCallback?): Any? {
        val continuation: CollectContinuation
        // A CollectContinuation with the sign bit set in label is being resumed, so the bit is
        // cleared and its saved locals are reused. Any other completion starts a fresh run with a
        // new continuation that wraps it.
        if (completion is CollectContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label = completion.label - Int.MIN_VALUE
            continuation = completion
        } else {
            continuation = CollectContinuation(this, completion)
        }
        val result = continuation.result
        val label = continuation.label
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val slot: FlowSlot?
        if (label == 0) {
            ResultUtils.throwOnFailure(result)
            slot = allocateSlot() as FlowSlot
        } else if (label == 1 || label == 2 || label == 3) {
            slot = continuation.slot
        } else {
            CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            var target: ValueCollector?
            var job: JobHandle?
            var oldState: Any?
            var emitFirst = true
            when (label) {
                // After a suspended emit, the value just emitted becomes the baseline, and control
                // goes straight to waiting for the next change.
                2 -> {
                    oldState = continuation.newState
                    job = continuation.job as JobHandle?
                    target = continuation.collector
                    ResultUtils.throwOnFailure(result)
                    emitFirst = false
                }
                // After a wait, oldState is the last emitted value, and the current value is
                // compared with it below.
                3 -> {
                    oldState = continuation.oldState
                    job = continuation.job as JobHandle?
                    target = continuation.collector
                    ResultUtils.throwOnFailure(result)
                }
                else -> {
                    var source = collector
                    if (label == 1) {
                        source = continuation.collector
                        ResultUtils.throwOnFailure(result)
                    }
                    // On a first run oldState is null, so the current value is always emitted
                    // once. The Job from the context is used to throw on cancellation before each
                    // emission.
                    job = continuation.context.get(JobKey.KEY) as JobHandle?
                    target = source
                    oldState = null
                }
            }
            if (emitFirst) {
                val newState = UnsafeHolder.INSTANCE.getObjectVolatile(this, STATE_OFFSET)
                if (job != null && !job.isActive()) {
                    throw job.cancellationException()
                }
                // Emits only when the value differs by equals from the last one emitted. Example:
                // if 5 is emitted, then 6 and 5 are written before the collector reads, it wakes,
                // reads 5, finds it equal to the baseline and emits nothing.
                if (oldState == null || oldState != newState) {
                    val emitted = if (newState === StateSymbols.nullValue) null else newState
                    // Every local is saved with label 2 before emit is called, so a suspended emit
                    // resumes in the label 2 branch with newState as the baseline.
                    continuation.collector = target
                    continuation.slot = slot
                    continuation.job = job
                    continuation.oldState = null
                    continuation.newState = newState
                    continuation.label = 2
                    if (target!!.emit(emitted, continuation) === suspended) {
                        return suspended
                    }
                    oldState = newState
                }
            }
            while (true) {
                val none = SlotStates.NONE
                // Suspend until the slot is marked pending, unless it already was.
                if (slot!!.state.getAndSet(none) !== SlotStates.PENDING) {
                    continuation.collector = target
                    continuation.slot = slot
                    continuation.job = job
                    continuation.oldState = oldState
                    continuation.newState = null
                    continuation.label = 3
                    var awaited: Any? = UnitValue.INSTANCE
                    // The waiter is published by a CAS from NONE. If a writer set PENDING after
                    // the getAndSet, that CAS can never succeed, so the waiter is resumed at once
                    // instead of parking.
                    val waiter = CancellableWaiter(1, CoroutineHelpers.intercepted(continuation))
                    waiter.initCancellability()
                    val reference = slot.state
                    while (!reference.compareAndSet(none, waiter)) {
                        if (reference.get() !== none) {
                            waiter.resumeWith(awaited)
                            break
                        }
                    }
                    // The suspension marker here means the waiter is still parked. The collector
                    // then returns and re-enters at label 3 when compareAndSetState resumes it.
                    val waitResult = waiter.resultOrSuspend()
                    if (waitResult === suspended) {
                        awaited = waitResult
                    }
                    if (awaited === suspended) {
                        break
                    }
                }
                val newState = UnsafeHolder.INSTANCE.getObjectVolatile(this, STATE_OFFSET)
                if (job != null && !job.isActive()) {
                    throw job.cancellationException()
                }
                // Woken, but the value equals the last emission (for example it changed and
                // changed back), so it waits again.
                if (oldState != null && oldState == newState) {
                    continue
                }
                val emitted = if (newState === StateSymbols.nullValue) null else newState
                continuation.collector = target
                continuation.slot = slot
                continuation.job = job
                continuation.oldState = null
                continuation.newState = newState
                continuation.label = 2
                // If emit does not suspend, the loop continues with the new baseline. If it
                // suspends, the marker is returned and the run resumes at label 2.
                if (target!!.emit(emitted, continuation) !== suspended) {
                    oldState = newState
                    continue
                }
                break
            }
            // The loop exits only to suspend, so collect never completes normally. It ends only by
            // throwing, for example on cancellation.
            return suspended
        } catch (e: Throwable) {
            // The slot is released on any throwable, cancellation included. While the collector is
            // merely suspended, the slot stays allocated.
            freeSlot(slot)
            throw e
        }
    }

    /**
     * A null expect skips the comparison; false is returned only when expect is non-null and
     * unequal to the current value. Writing a value equal to the current one returns true without
     * touching version or slots.
     */
    fun compareAndSetState(expect: Any?, newValue: Any?): Boolean {
        var currentVersion = 0
        var slotArray: Array<out SlotBase?>? = null
        synchronized(this) {
            val unsafe: Unsafe = UnsafeHolder.INSTANCE
            val offset = STATE_OFFSET
            val oldState = unsafe.getObjectVolatile(this, offset)
            if (expect != null && !Delays2.areEqual(oldState, expect)) {
                return false
            }
            if (Delays2.areEqual(oldState, newValue)) {
                return true
            }
            unsafe.putObjectVolatile(this, offset, newValue)
            if ((version and 1) != 0) {
                // Another caller is already notifying collectors; it will see the new version.
                version += 2
                return true
            }
            // Version is made odd and the slot array is taken under the lock; the slots are then
            // signalled outside it.
            currentVersion = version + 1
            version = currentVersion
            slotArray = slots
        }
        while (true) {
            val flowSlots = slotArray as Array<FlowSlot?>?
            if (flowSlots != null) {
                for (slot in flowSlots) {
                    if (slot != null) {
                        val reference = slot.state
                        // Wake a suspended collector, or mark an idle slot as pending.
                        notify@ while (true) {
                            val current = reference.get()
                            // A null slot state is skipped. PENDING already records a change the
                            // collector has not seen yet.
                            if (current == null) {
                                break
                            }
                            val pending = SlotStates.PENDING
                            if (current === pending) {
                                break
                            }
                            val none = SlotStates.NONE
                            if (current === none) {
                                // An idle slot is marked PENDING so the collector's next getAndSet
                                // sees a change. If the state moved before the CAS succeeds, it is
                                // classified again.
                                while (!reference.compareAndSet(current, pending)) {
                                    if (reference.get() !== current) {
                                        continue@notify
                                    }
                                }
                                break
                            }
                            // Otherwise the state is a parked CancellableWaiter. It is swapped for
                            // NONE and resumed, and only the caller that wins the CAS resumes it.
                            do {
                                if (reference.compareAndSet(current, none)) {
                                    (current as CancellableWaiter).resumeWith(UnitValue.INSTANCE)
                                    break@notify
                                }
                            } while (reference.get() === current)
                        }
                    }
                }
            }
            // If no write arrived during the pass, version becomes even and the call returns.
            // Otherwise the pass repeats with fresh slots. Example: version 4 becomes 5, a
            // concurrent write makes it 7, so this caller sees 7 differs from 5, signals again and
            // finally sets 8.
            synchronized(this) {
                val latest = version
                if (latest == currentVersion) {
                    version = currentVersion + 1
                    return true
                }
                slotArray = slots
                currentVersion = latest
            }
        }
    }

    fun setState(to: Any?) {
        // An unconditional write: the null expect skips the comparison, and a null value is stored
        // as the sentinel.
        compareAndSetState(null as Any?, to ?: StateSymbols.nullValue)
    }

    /**
     * Capacity 0, 1 or -2 together with onBufferOverflow 2 returns this flow unchanged. Every
     * other combination is passed to Numbers.wrap with the same arguments.
     */
    override fun fuse(context: ExecutionContext?, capacity: Int, onBufferOverflow: Int): CollectableFlow {
        return if (capacity >= 0 && capacity < 2 || capacity == -2) {
            if (onBufferOverflow == 2) {
                this
            } else {
                Numbers.wrap(this, context, capacity, onBufferOverflow)
            }
        } else {
            Numbers.wrap(this, context, capacity, onBufferOverflow)
        }
    }
}
