/*
 * Holds one conflated value that collectors observe. Writes go through compareAndSet, which swaps
 * the value under the object lock and then wakes every collector slot outside the lock. collect
 * runs a hand-written suspend state machine: it emits the value, parks on its slot and re-reads
 * the value after each wake-up. The shared state is the volatile value field (accessed through
 * Unsafe at STATE_OFFSET), the sequence counter (guarded by the lock) and each slot's pending
 * reference. That reference moves between NONE, PENDING and a suspended continuation. A null value
 * is stored as StateFlowSymbols.NULL.
 */
package unnamed

import sun.misc.Unsafe

class StateFlowImpl(value: Any?) : AbstractTracker(), FlowProducer, FlowSource, ValueHolder4, ValueEmitter {
  // read and written only through Unsafe at STATE_OFFSET
  @Volatile
  private var `_state$volatile`: Any? = value

  @JvmField
  var sequence = 0    // serializes updates, value update is in process when sequence is odd

  /**
   * A null expect skips the comparison, which is how setValue writes unconditionally. An update
   * equal to the current value returns true without waking any collector.
   */
  fun compareAndSet(expect: Any?, update: Any?): Boolean {
    var currentSequence: Int
    var currentSlots: Array<out TrackerSlot?>?
    synchronized(this) {
      val unsafe: Unsafe = UnsafeHolder.unsafe
      val offset = STATE_OFFSET
      val oldState = unsafe.getObjectVolatile(this, offset)
      if (expect != null && !Checks.areEqual(oldState, expect)) return false
      if (Checks.areEqual(oldState, update)) return true
      unsafe.putObjectVolatile(this, offset, update)
      currentSequence = sequence
      if ((currentSequence and 1) != 0) {
        // another update is already notifying the slots; it picks this one up
        sequence = currentSequence + 2
        return true
      }
      // Moving sequence from even to odd makes this caller the notifier. The slot array is
      // snapshotted under the lock and then walked without it.
      currentSequence++
      sequence = currentSequence
      currentSlots = slots
    }
    while (true) {
      val slotArray = currentSlots as Array<CacheDeleter2?>?
      if (slotArray != null) {
        for (slot in slotArray) {
          if (slot != null) {
            val reference = slot.pending
            notify@ while (true) {
              // A null reference needs no action, and neither does NONE, which already marks an
              // update this collector has not yet consumed.
              val state = reference.get() ?: break
              val none = SlotStates.NONE
              if (state === none) break
              val pending = SlotStates.PENDING
              // PENDING means the collector is between checks and not yet suspended. Swapping in
              // NONE makes its next getAndSet see the update instead of waiting.
              if (state === pending) {
                while (!reference.compareAndSet(state, none)) {
                  if (reference.get() !== state) continue@notify
                }
                break
              }
              // Otherwise the reference holds the collector's suspended continuation. It is
              // replaced with PENDING and resumed; if the CAS loses a race, the reference is read
              // again.
              do {
                if (reference.compareAndSet(state, pending)) {
                  (state as CancellableContinuation2).resumeWith(UnitValue.INSTANCE)
                  break@notify
                }
              } while (reference.get() === state)
            }
          }
        }
      }
      // If another writer moved sequence during the pass, the loop repeats with a fresh slot
      // snapshot. E.g. from 4 this writer runs at 5, a concurrent write moves it to 7, this check
      // sees 7 != 5 and loops, and the next check sets 8, making it even again.
      synchronized(this) {
        val latest = sequence
        if (latest == currentSequence) {
          sequence = currentSequence + 1
          return true
        }
        currentSlots = slots
        currentSequence = latest
      }
    }
  }

  /**
   * Returns this only when onBufferOverflow is 2 and capacity is -2, 0 or 1. Any other
   * combination, such as capacity 64, wraps the flow in a buffered one.
   */
  override fun fuse(context: CoroutineContext2, capacity: Int, onBufferOverflow: Int): FlowProducer =
    // state is always conflated, so additional conflation does not have any effect
    if ((capacity < 0 || capacity >= 2) && capacity != -2 || onBufferOverflow != 2)
      CompatUtils.createBufferedFlow(this, context, capacity, onBufferOverflow)
    else this

  override fun collect(collector: FlowCollector?, completion: Continuation2?): Any? {
    val continuation: CollectContinuation
    // A CollectContinuation being resumed carries the sign bit in label. Clearing it restores the
    // real label; any other completion gets a fresh continuation.
    if (completion is CollectContinuation && (completion.label and Int.MIN_VALUE) != 0) {
      completion.label -= Int.MIN_VALUE
      continuation = completion
    } else {
      continuation = CollectContinuation(this, completion)
    }
    val result = continuation.result
    val label = continuation.label
    val suspended = SuspendMarker.COROUTINE_SUSPENDED
    val slot: CacheDeleter2
    // Label 0 is the first call and acquires a new slot. Labels 1 to 3 resume with the slot that
    // was saved before suspending.
    when (label) {
      0 -> {
        ResultChecks.throwOnFailure(result)
        slot = acquireSlot() as CacheDeleter2
      }
      1, 2, 3 -> slot = continuation.slot
      else -> {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        return null
      }
    }
    var out: FlowCollector? = collector
    var job: Job2?
    var oldState: Any?
    // resuming after an emit goes straight back to waiting for the next update
    var awaitFirst: Boolean
    try {
      when (label) {
        2 -> {
          oldState = continuation.newState
          job = continuation.job as Job2?
          out = continuation.collector
          ResultChecks.throwOnFailure(result)
          awaitFirst = true
        }
        3 -> {
          oldState = continuation.oldState
          job = continuation.job as Job2?
          out = continuation.collector
          ResultChecks.throwOnFailure(result)
          awaitFirst = false
        }
        else -> {
          if (label == 1) {
            out = continuation.collector
            ResultChecks.throwOnFailure(result)
          }
          // The caller's Job is read once here and checked on every pass, so a cancelled collector
          // throws instead of waiting again.
          job = continuation.getContext().get(CoroutineJob.Key) as Job2?
          oldState = null
          awaitFirst = false
        }
      }
      while (true) {
        if (!awaitFirst) {
          val newState = UnsafeHolder.unsafe.getObjectVolatile(this, STATE_OFFSET)
          if (job != null && !job.isActive()) throw job.getCancellationException()
          // oldState is null only before the first emit, so the current value is always emitted
          // once. After that, a state equal to the last emitted one is skipped.
          if (oldState == null || oldState != newState) {
            val emitted = if (newState === StateFlowSymbols.NULL) null else newState
            continuation.collector = out
            continuation.slot = slot
            continuation.job = job
            continuation.oldState = null
            continuation.newState = newState
            // Label 2 and the saved newState let a suspended emit resume straight into the wait
            // below.
            continuation.label = 2
            if (out!!.emit(emitted, continuation) === suspended) return suspended
            oldState = newState
          }
        }
        awaitFirst = false
        val pending = slot.pending
        val pendingMarker = SlotStates.PENDING
        // getAndSet returning NONE means an update arrived since the last check, so the loop
        // re-reads the value without suspending.
        if (pending.getAndSet(pendingMarker) !== SlotStates.NONE) {
          continuation.collector = out
          continuation.slot = slot
          continuation.job = job
          continuation.oldState = oldState
          continuation.newState = null
          continuation.label = 3
          var outcome: Any? = UnitValue.INSTANCE
          val waiter = CancellableContinuation2(1, Intercepts.intercepted(continuation))
          waiter.initCancellability()
          val reference = slot.pending
          // If the notifier replaced PENDING with NONE before the waiter was installed, the waiter
          // is resumed at once so the update is not missed.
          while (!reference.compareAndSet(pendingMarker, waiter)) {
            if (reference.get() !== pendingMarker) {
              waiter.resumeWith(outcome)
              break
            }
          }
          val waitResult = waiter.getResult()
          if (waitResult === suspended) {
            outcome = waitResult
          }
          if (outcome === suspended) return suspended
        }
      }
    } catch (e: Throwable) {
      // Any failure, including cancellation, releases the slot before the exception propagates.
      releaseSlot(slot)
      throw e
    }
  }

  override fun emit(value: Any?, completion: Continuation2?): Any? {
    setValue(value)
    return UnitValue.INSTANCE
  }

  override fun accepts(value: Any?): Boolean {
    setValue(value)
    return true
  }

  /**
   * Maps the stored NULL marker back to null, so callers never see the marker.
   */
  override fun getValue(): Any? {
    val nullSymbol: Symbol = StateFlowSymbols.NULL
    val state = UnsafeHolder.unsafe.getObjectVolatile(this, STATE_OFFSET)
    return if (state === nullSymbol) null else state
  }

  /**
   * Null is stored as the NULL marker, because a null expect already means unconditional in
   * compareAndSet.
   */
  fun setValue(value: Any?) {
    compareAndSet(null, value ?: StateFlowSymbols.NULL)
  }

  override fun allocateSlot(): TrackerSlot {
    return CacheDeleter2()
  }

  override fun newSlotArray(): Array<TrackerSlot?> {
    @Suppress("UNCHECKED_CAST")
    return arrayOfNulls<CacheDeleter2>(2) as Array<TrackerSlot?>
  }

  companion object {
    @JvmField
    val STATE_OFFSET: Long = UnsafeHolder.unsafe.objectFieldOffset(StateFlowImpl::class.java.getDeclaredField("_state\$volatile"))
  }
}
