/*
 * Runs a combine-style coroutine over an array of FlowSource parts. On first entry it launches one
 * PartCollector per part, and all of them feed IndexedItem values into one shared ResultChannel.
 * It then loops receiving from that channel and stores each item as the latest value of its slot.
 * Once no slot still holds the UNINITIALIZED sentinel, it copies the values into a fresh array and
 * passes them to combiner with scope. Before each suspension the locals are saved into the fields,
 * and step records where to resume.
 */
package unnamed

import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger

// Collects every part into one channel and calls the combiner once each part has produced a value.
class AwaitAllChannels(
    @JvmField val parts: Array<FlowSource>,
    @JvmField val deferreds: ArrayHolder,
    @JvmField val combiner: TriFunction,
    @JvmField val scope: ValueCollector,
    completion: Completion
) : SuspendLambda2(2, completion), BinaryFunction {

    /**
     * Latest value per part, indexed like parts; each slot holds CoroutineLauncher.UNINITIALIZED
     * until that part's first item arrives.
     */
    @JvmField var latestValues: Array<Any?>? = null
    /**
     * Round in which each slot was last written; compared with round to stop draining when a slot
     * repeats.
     */
    @JvmField var lastRounds: ByteArray? = null
    /**
     * Count of slots still holding the sentinel; the combiner runs only when it is zero.
     */
    @JvmField var remaining: Int = 0
    /**
     * Value given to create; read as a TaskScope to launch the collectors and cleared before every
     * suspension.
     */
    @JvmField var launchScope: Any? = null
    @JvmField var channel: ResultChannel? = null
    @JvmField var size: Int = 0
    /**
     * Kept within byte range because every increment goes through toByte(), so 127 + 1 wraps to
     * -128, matching the bytes stored in lastRounds.
     */
    @JvmField var round: Int = 0
    /**
     * Resume point: 0 is first entry, 1 is suspended in receiveCatching, 3 is suspended in the
     * combiner. 2 is handled like 3, and any other value fails.
     */
    @JvmField var step: Byte = 0

    /**
     * Fresh instance sharing parts, deferreds, combiner and scope, with all state fields at their
     * defaults so it starts at step 0.
     */
    override fun create(completion: Completion, value: Any?): Completion {
        val copy = AwaitAllChannels(parts, deferreds, combiner, scope, completion)
        copy.launchScope = value
        return copy
    }

    /**
     * p1 becomes launchScope and p2 the completion.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Completion, p1) as AwaitAllChannels).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val uninitialized = CoroutineLauncher.UNINITIALIZED
        val launchScopeValue = launchScope as TaskScope?
        val state = step
        val suspended = SuspendState.COROUTINE_SUSPENDED
        var pending: Int
        val total: Int
        val rounds: ByteArray
        val resultChannel: ResultChannel
        val values: Array<Any?>
        var currentRound: Int
        var received: Any?
        if (state.toInt() == 1) {
            currentRound = round
            pending = remaining
            total = size
            rounds = lastRounds!!
            resultChannel = channel!!
            values = latestValues!!
            ResultChecks.throwOnFailure(result)
            received = (result as ChannelResultBox).value
        } else {
            val previousRound: Int
            // Resumed after the combiner: restore the locals, then start the next round and
            // receive again below.
            if (state.toInt() != 0) {
                if (state.toInt() != 2 && state.toInt() != 3) {
                    CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                previousRound = round
                pending = remaining
                total = size
                rounds = lastRounds!!
                resultChannel = channel!!
                values = latestValues!!
                ResultChecks.throwOnFailure(result)
            } else {
                ResultChecks.throwOnFailure(result)
                pending = parts.size
                // With no parts the coroutine ends at once and the combiner is never called.
                if (pending == 0) {
                    return UnitValue.INSTANCE
                }
                values = arrayOfNulls(pending)
                Arrays.fill(values, 0, pending, uninitialized)
                resultChannel = ChannelFactory.create(pending, 0, null, 6)
                // Starts at the part count and is shared by every PartCollector.
                val unfinished = AtomicInteger(pending)
                for (index in 0 until pending) {
                    CoroutineLauncher.launch(launchScopeValue, null, 0,
                        PartCollector(parts, index, unfinished, resultChannel, null, 0.toByte()), 3)
                }
                rounds = ByteArray(pending)
                total = pending
                previousRound = 0
            }
            // Rounds start at 1, so the zero-filled rounds array cannot match on a slot's first
            // update.
            currentRound = (previousRound + 1).toByte().toInt()
            launchScope = null
            latestValues = values
            channel = resultChannel
            lastRounds = rounds
            size = total
            remaining = pending
            round = currentRound
            step = 1
            received = resultChannel.receiveCatching_JP2dKIU(this)
            if (received === suspended) {
                return suspended
            }
        }
        do {
            // A receive that yields no item ends the coroutine with Unit.
            var item = ChannelResultBox.valueOrNull(received) as IndexedItem? ?: return UnitValue.INSTANCE
            // Drains what is already queued until one slot is updated twice in the same round.
            while (true) {
                val index = item.index
                val previous = values[index]
                values[index] = item.value
                // Only a slot's first value lowers pending; later values just replace it.
                if (previous === uninitialized) {
                    pending--
                }
                // A second item for the same slot in this round stops draining, and its newer
                // value is already stored. Example: items for slots 0, 1, 0 in round 1 are all
                // stored, the second 0 breaks, and the next receive uses round 2.
                if (rounds[index].toInt() == currentRound) {
                    break
                }
                rounds[index] = currentRound.toByte()
                // tryReceive does not suspend; when it yields no item, draining for this round
                // ends.
                item = ChannelResultBox.valueOrNull(resultChannel.tryReceive_PtdJZtk()) as IndexedItem? ?: break
            }
            if (pending == 0) {
                // New array sized from deferreds.array, filled from values by ArrayCopy.copy and
                // passed to the combiner.
                val collected = arrayOfNulls<SendResult>((deferreds.array as Array<FlowSource>).size)
                ArrayCopy.copy(0, 0, 14, values, collected)
                launchScope = null
                latestValues = values
                channel = resultChannel
                lastRounds = rounds
                size = total
                remaining = pending
                round = currentRound
                // On resume, step 3 goes through the restore branch and into a new round.
                step = 3
                if (combiner.invoke(scope, collected, this) === suspended) {
                    break
                }
            }
            currentRound = (currentRound + 1).toByte().toInt()
            launchScope = null
            latestValues = values
            channel = resultChannel
            lastRounds = rounds
            size = total
            remaining = pending
            round = currentRound
            step = 1
            received = resultChannel.receiveCatching_JP2dKIU(this)
        } while (received !== suspended)
        return suspended
    }
}
