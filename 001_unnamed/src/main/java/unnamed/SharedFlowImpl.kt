/*
 * Implements a shared flow over one circular array addressed by ever-growing Long indices. Stored
 * values start at the smaller of replayIndex and headIndex and are followed by Emitter records for
 * emits suspended for lack of space. Emit tries tryEmit under the object's lock; if that fails, it
 * queues an Emitter and suspends. Each collector owns a SharedFlowSlot whose index marks its next
 * value. Collect loops on tryTakeValue, whose call to updateCollectorIndex moves queued values
 * into the buffer, and parks in awaitValue when nothing is ready; continuations gathered under the
 * lock are resumed after it is released.
 */
package unnamed

import java.util.Arrays
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

open class SharedFlowImpl<T>(
    private val replay: Int,
    private val bufferCapacity: Int,
    private val onBufferOverflow: BufferOverflow,
) : AbstractSharedFlow<SharedFlowSlot>(), FusibleFlow<T>, FlowCollector<T>, SharedFlowSource<T> {

    /**
     * Created lazily by enqueue with length 2 and only ever doubled, so a Long index maps to a
     * slot by masking with length minus 1, as grow does.
     */
    private var buffer: Array<Any?>? = null
    private var replayIndex = 0L
    private var headIndex = 0L
    private var size = 0
    /**
     * Counts the Emitter records after the size stored values; cancelled ones hold NO_VALUE until
     * they are dropped.
     */
    private var pendingCount = 0

    /**
     * Drops the oldest stored value and raises headIndex, replayIndex and any collector slot below
     * it to one past that index. Example: with replayIndex 3 and headIndex 5, index 3 is cleared,
     * headIndex stays 5 and replayIndex becomes 4.
     */
    private fun trimBuffer() {
        SharedFlowBuffers.setAt(buffer, minIndex(), null)
        val origHead = minIndex() + 1
        size -= 1
        if (headIndex < origHead)
            headIndex = origHead
        if (replayIndex < origHead) {
            if (subscriptionCount != 0) {
                slots?.forEach { slot ->
                    if (slot != null) {
                        val index = slot.index
                        if (index >= 0 && index < origHead) slot.index = origHead
                    }
                }
            }
            replayIndex = origHead
        }
    }

    private fun minIndex(): Long = Math.min(replayIndex, headIndex)

    /**
     * Called under the lock after a collector moves on from oldIndex. It finds the lowest index
     * any collector still needs. If that has passed replayIndex, it moves queued emitter values
     * into the freed space, resets head, replay and counts, and returns the released emitters'
     * continuations plus those of collectors that now have a value.
     */
    fun updateCollectorIndex(oldIndex: Long): Array<Continuation<Unit>?> {
        var resumes: Array<Continuation<Unit>?> = SlotResumes.EMPTY
        if (oldIndex > replayIndex) return resumes
        val head = minIndex()
        var newMinIndex = head + size
        // With no buffer, a collector may read a waiting emitter's value straight from the queue,
        // so the needed range reaches one slot into it.
        if (bufferCapacity == 0 && pendingCount > 0) newMinIndex++
        if (subscriptionCount != 0) {
            slots?.forEach { slot ->
                if (slot != null) {
                    val index = slot.index
                    if (index >= 0 && index < newMinIndex) newMinIndex = index
                }
            }
        }
        if (newMinIndex <= replayIndex) return resumes
        var newBufferEnd = minIndex() + size
        val maxResumeCount = if (subscriptionCount > 0) {
            // Example: capacity 4, newBufferEnd 10 and newMinIndex 8 let in at most
            // min(pendingCount, 2) emitters; with no subscribers all may go.
            Math.min(pendingCount, bufferCapacity - (newBufferEnd - newMinIndex).toInt())
        } else {
            pendingCount
        }
        val queueEnd = pendingCount + newBufferEnd
        val noValue = SharedFlowBuffers.NO_VALUE
        if (maxResumeCount > 0) {
            resumes = arrayOfNulls(maxResumeCount)
            val buffer = buffer
            var resumeCount = 0
            var writeIndex = newBufferEnd
            var curIndex = newBufferEnd
            // Move queued emitters' values into the buffer and collect their continuations
            while (curIndex < queueEnd) {
                val item = SharedFlowBuffers.getAt(buffer, curIndex)
                // Cancelled entries holding NO_VALUE are skipped; live values are packed down to
                // writeIndex and their old places are set to NO_VALUE.
                if (item !== noValue) {
                    val emitter = item as Emitter
                    resumes[resumeCount++] = emitter.cont
                    SharedFlowBuffers.setAt(buffer, curIndex, noValue)
                    SharedFlowBuffers.setAt(buffer, writeIndex, emitter.value)
                    writeIndex++
                    if (resumeCount >= maxResumeCount) break
                }
                curIndex++
            }
            newBufferEnd = writeIndex
        }
        val newBufferSize = (newBufferEnd - head).toInt()
        val newReplayIndex = if (subscriptionCount == 0) newBufferEnd else newMinIndex
        var newHead = Math.max(headIndex, newBufferEnd - Math.min(replay, newBufferSize))
        if (bufferCapacity == 0 && newHead < queueEnd && SharedFlowBuffers.getAt(buffer, newHead) == noValue) {
            newBufferEnd++
            newHead++
        }
        setBufferState(newHead, newReplayIndex, newBufferEnd, queueEnd)
        removeUnusedTail()
        if (resumes.isEmpty()) return resumes
        return findSlotsToResume(resumes)
    }

    /**
     * Takes end positions, not counts: size is where the stored values end and pendingCount is
     * where the queue ends. Indices below the new minimum are nulled first. Example: with an old
     * minimum of 3, head 6, replayIndex 5, size 9 and pendingCount 11, it clears 3 and 4 and
     * stores size 4 and pendingCount 2.
     */
    private fun setBufferState(head: Long, replayIndex: Long, size: Long, pendingCount: Long) {
        val newHead = Math.min(replayIndex, head)
        for (index in minIndex() until newHead) {
            SharedFlowBuffers.setAt(buffer, index, null)
        }
        this.headIndex = head
        this.replayIndex = replayIndex
        this.size = (size - newHead).toInt()
        this.pendingCount = (pendingCount - size).toInt()
    }

    /**
     * Runs under the lock. With no subscribers it keeps only the last replay values. With
     * subscribers it fails only when the buffer is full, replayIndex is at or below headIndex and
     * the policy is SUSPEND. DROP_LATEST reports success without storing the value, and
     * DROP_OLDEST stores it and lets trimBuffer drop the oldest.
     */
    fun tryEmit(o: T): Boolean {
        val subscriptionCount = subscriptionCount
        val bufferSize = replay
        if (subscriptionCount == 0) {
            if (bufferSize == 0) return true
            enqueue(o)
            val newSize = size + 1
            size = newSize
            if (newSize > bufferSize) trimBuffer()
            replayIndex = minIndex() + size
        } else {
            if (size >= bufferCapacity && replayIndex <= headIndex) {
                when (onBufferOverflow) {
                    BufferOverflow.SUSPEND -> return false
                    BufferOverflow.DROP_OLDEST -> {}
                    BufferOverflow.DROP_LATEST -> return true
                }
            }
            enqueue(o)
            val newSize = size + 1
            size = newSize
            if (newSize > bufferCapacity) trimBuffer()
            val minCollectorIndex = minIndex() + size
            if ((minCollectorIndex - headIndex).toInt() > bufferSize) {
                setBufferState(headIndex + 1, replayIndex, minIndex() + size, minIndex() + size + pendingCount)
            }
        }
        return true
    }

    /**
     * Resumes collectors only after leaving the lock, so their code never runs while the lock is
     * held.
     */
    fun tryEmitAndResume(value: T): Boolean {
        var resumes: Array<Continuation<Unit>?> = SlotResumes.EMPTY
        val emitted = synchronized(this) {
            if (tryEmit(value)) {
                resumes = findSlotsToResume(resumes)
                true
            } else {
                false
            }
        }
        for (cont in resumes) {
            cont?.resume(Unit)
        }
        return emitted
    }

    /**
     * Appends, after the entries already in resumesIn, each parked collector that now has a value,
     * and clears slot.cont so it is resumed once. The array doubles when full; unused places stay
     * null, and callers skip them.
     */
    fun findSlotsToResume(resumesIn: Array<Continuation<Unit>?>): Array<Continuation<Unit>?> {
        var resumes = resumesIn
        var resumeCount = resumesIn.size
        if (subscriptionCount != 0) {
            slots?.forEach { slot ->
                if (slot != null) {
                    val cont = slot.cont
                    if (cont != null && slotIndex(slot) >= 0L) {
                        if (resumeCount >= resumes.size) {
                            resumes = Arrays.copyOf(resumes, Math.max(2, resumes.size * 2))
                        }
                        resumes[resumeCount] = cont
                        slot.cont = null
                        resumeCount++
                    }
                }
            }
        }
        return resumes
    }

    /**
     * Copies oldSize entries from minIndex() onward, reading old places by masking with the old
     * length. Doubling past the Int range gives a non-positive capacity, which throws.
     */
    private fun grow(oldBuffer: Array<Any?>?, oldSize: Int, newCapacity: Int): Array<Any?> {
        if (newCapacity <= 0) {
            throw IllegalStateException("Buffer size overflow")
        }

        val newBuffer = arrayOfNulls<Any?>(newCapacity)
        buffer = newBuffer

        if (oldBuffer == null) return newBuffer
        val head = minIndex()
        for (i in 0 until oldSize) {
            val index = head + i
            SharedFlowBuffers.setAt(newBuffer, index, oldBuffer[index.toInt() and (oldBuffer.size - 1)])
        }
        return newBuffer
    }

    /**
     * Writes after the stored values and the queue, doubling the array first when they fill it;
     * for example, a length-2 array holding 2 entries grows to 4.
     */
    private fun enqueue(o: Any?) {
        val totalSize = size + pendingCount
        val buffer = when (val curBuffer = buffer) {
            null -> grow(null, 0, 2)
            else -> if (totalSize >= curBuffer.size) {
                grow(curBuffer, totalSize, curBuffer.size * 2)
            } else {
                curBuffer
            }
        }
        SharedFlowBuffers.setAt(buffer, minIndex() + totalSize, o)
    }

    override fun createSlot(): SharedFlowSlot = SharedFlowSlot()

    override fun createSlotArray(): Array<SharedFlowSlot?> = arrayOfNulls(2)

    /**
     * Each pass either takes one value or parks. A value taken after the job was cancelled is not
     * delivered, and the slot is freed on any exit.
     */
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        val slot = allocateSlot()
        try {
            if (collector is SubscribedFlowCollector<*>) {
                collector.onSubscription()
            }
            val collectorJob = coroutineContext[Job]
            while (true) {
                val newValue = tryTakeValue(slot)
                if (newValue === SharedFlowBuffers.NO_VALUE) {
                    awaitValue(slot)
                    continue
                }
                if (collectorJob != null && !collectorJob.isActive) {
                    throw collectorJob.getCancellationException()
                }
                @Suppress("UNCHECKED_CAST")
                collector.emit(newValue as T)
            }
        } finally {
            freeSlot(slot)
        }
    }

    /**
     * When the fast path fails, it retries tryEmit under the lock because the state may have
     * changed. If that fails again, it queues an Emitter at the index enqueue writes to, which
     * dispose later checks. With bufferCapacity 0, parked collectors are woken so they can take
     * the value from the queue, and cancelling the caller disposes the Emitter.
     */
    override suspend fun emit(value: T) {
        if (tryEmitAndResume(value)) return
        suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
            val cont = ResumableContinuation<Unit>(1, uCont.intercepted())
            cont.initCancellability()
            var resumes: Array<Continuation<Unit>?> = SlotResumes.EMPTY
            val emitter: Emitter?
            synchronized(this) {
                if (tryEmit(value)) {
                    cont.resume(Unit)
                    resumes = findSlotsToResume(resumes)
                    emitter = null
                } else {
                    emitter = Emitter(this, minIndex() + (size + pendingCount), value, cont)
                    enqueue(emitter)
                    pendingCount++
                    if (bufferCapacity == 0) resumes = findSlotsToResume(resumes)
                }
            }
            if (emitter != null) {
                cont.invokeOnCancellation(CancelDisposer(emitter))
            }
            for (resume in resumes) {
                resume?.resume(Unit)
            }
            cont.getResult()
        }
    }

    /**
     * Reads the slot's entry, unwrapping an Emitter's value in the rendezvous case, then advances
     * the slot and releases emitters through updateCollectorIndex. It returns NO_VALUE when there
     * is nothing to read.
     */
    private fun tryTakeValue(slot: SharedFlowSlot): Any? {
        var resumes: Array<Continuation<Unit>?> = SlotResumes.EMPTY
        val value = synchronized(this) {
            val index = slotIndex(slot)
            if (index < 0L) {
                SharedFlowBuffers.NO_VALUE
            } else {
                val oldIndex = slot.index
                val item = SharedFlowBuffers.getAt(buffer, index)
                val newValue = if (item is Emitter) item.value else item
                slot.index = index + 1
                resumes = updateCollectorIndex(oldIndex)
                newValue
            }
        }
        for (resume in resumes) {
            resume?.resume(Unit)
        }
        return value
    }

    /**
     * Stores the continuation in the slot for findSlotsToResume, unless a value arrived before the
     * lock was taken, in which case it resumes at once.
     */
    suspend fun awaitValue(slot: SharedFlowSlot) {
        suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
            val cont = ResumableContinuation<Unit>(1, uCont.intercepted())
            cont.initCancellability()
            synchronized(this) {
                if (slotIndex(slot) < 0L) {
                    slot.cont = cont
                } else {
                    cont.resume(Unit)
                }
            }
            cont.getResult()
        }
    }

    /**
     * Returns -1 when the index is at or past the end of the stored values, except at capacity 0
     * with an emitter queued at minIndex(). Example: capacity 0, minIndex 7, size 0, pendingCount
     * 1 and index 7 returns 7.
     */
    private fun slotIndex(slot: SharedFlowSlot): Long {
        val index = slot.index
        if (index >= minIndex() + size && (bufferCapacity > 0 || index > minIndex() || pendingCount == 0)) {
            return -1L
        }
        return index
    }

    /**
     * Pops NO_VALUE entries off the end of the queue, nulling each one; it is skipped when
     * bufferCapacity is 0 and at most one emitter waits.
     */
    fun removeUnusedTail() {
        if (bufferCapacity == 0 && pendingCount <= 1) return
        val buffer = buffer
        while (pendingCount > 0 &&
            SharedFlowBuffers.getAt(buffer, minIndex() + (size + pendingCount - 1L)) === SharedFlowBuffers.NO_VALUE
        ) {
            pendingCount--
            SharedFlowBuffers.setAt(buffer, minIndex() + (size + pendingCount), null)
        }
    }

    /**
     * Keeps this flow only for capacity 0 or -3 with SUSPEND; any other combination is wrapped in
     * ChannelFlowOperatorImpl.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, overflow: BufferOverflow): FusibleFlow<T> {
        if ((capacity != 0 && capacity != -3) || overflow != BufferOverflow.SUSPEND) {
            return ChannelFlowOperatorImpl(this, context, capacity, overflow)
        }
        return this
    }

    // An emit suspended in the queue after the buffer, waiting for space
    class Emitter(
        val flow: SharedFlowImpl<*>,
        val index: Long,
        val value: Any?,
        val cont: ResumableContinuation<Unit>,
    ) : DisposableHandle {

        /**
         * Under the flow's lock it ignores a record that is already below minIndex() or no longer
         * at its index, since its value was moved. Otherwise it marks the entry NO_VALUE and trims
         * the end of the queue.
         */
        override fun dispose() {
            synchronized(flow) {
                if (index < flow.minIndex()) return
                val buffer = flow.buffer
                if (SharedFlowBuffers.getAt(buffer, index) !== this) return
                SharedFlowBuffers.setAt(buffer, index, SharedFlowBuffers.NO_VALUE)
                flow.removeUnusedTail()
            }
        }
    }
}
