/*
 * Runs one of several suspend jobs picked by the kind byte, taking its inputs from payload,
 * duration and the two argument slots. Each secondary constructor either fixes kind 1, 2 or 3 or
 * passes a kind through, and it fills only the slots that branch casts. Slots of the wrong type
 * make a cast throw at invoke time. Kinds 5 and above first wait duration milliseconds, then touch
 * shared state under a lock.
 */
package unnamed

import dramerex.h83
import dramerex.sv
import com.lorsaza.gphone.acc.group.MyAppsDb
import java.util.Collections
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Suspend block whose work is selected by [kind]; the captured values in
// [payload], [firstArg] and [secondArg] depend on the kind.
class SuspendLoader(val kind: Byte, val duration: Long, val payload: Any?) : suspend (TaskScope) -> Unit {

    /**
     * Kind 1: both time marks go into the slots, and payload carries the runner that receives the
     * deadline.
     */
    constructor(first: Collector, second: Collector, payload: ScopedRunner, duration: Long) : this(1, duration, payload) {
        firstArg = first
        secondArg = second
    }

    /**
     * Kind 3: the policy is checked for a pending flush before the sink receives the payload.
     */
    constructor(first: SessionPolicy, duration: Long, second: EventSink, payload: ContextMenuOpener) : this(3, duration, payload) {
        firstArg = first
        secondArg = second
    }

    /**
     * The kind is passed through and firstArg stays null, so kind 0 needs a job in second and kind
     * 4 needs a ResultCallback5 there.
     */
    constructor(second: Any?, duration: Long, payload: ActionHolder?, kind: Byte) : this(kind, duration, payload) {
        secondArg = second
    }

    /**
     * Kind 2: payload holds the placement text and second holds the group, whose nullness picks
     * update over insert.
     */
    constructor(second: String?, payload: String?, duration: Long) : this(2, duration, payload) {
        secondArg = second
    }

    override suspend fun invoke(scope: TaskScope) {
        when (kind.toInt()) {
            0 -> {
                val task = payload as ActionHolder
                val job = secondArg as CoroutineJob
                // The handler runs only after the job's result is awaited, first with the raw
                // wrapper and then with the same value wrapped in DataEventB.
                job.awaitResult()

                val result = LongWrapper(duration)
                val wrapped = DataEventB(result)
                task.invoke(result)

                task.invoke(wrapped)
            }
            1 -> {
                val caller = payload as ScopedRunner
                val state = firstArg as Collector
                val previous = secondArg as Collector
                // Waits until the later time mark, then publishes the current deadline.
                val deadline = if (state.nanoTime >= previous.nanoTime) {
                    BillingResults.awaitNext()
                    duration
                } else {
                    // Example: marks of 1_000_000 and 5_000_000 ns give a 4 ms wait, after which
                    // the runner's clock supplies the deadline instead of duration.
                    Delay.await((previous.nanoTime - state.nanoTime) / 1_000_000L)
                    (caller.clock.invoke() as Number).toLong()
                }

                (caller.delegate.holder as UpdateTarget).post(UpdateEvent(deadline, 3))
                // The deadline is stored under the runner's lock only after the update event is
                // posted.
                synchronized(caller.lock) {
                    caller.deadline = deadline
                }
            }
            2 -> {
                val placement = payload as String?
                val group = secondArg as String?

                val presenter = CoroutineLauncher.launch(
                    CoroutineDispatchers.ioDispatcher,
                    StartupCoroutine(2, null, 3)
                ) as MyAppsDb
                val dbType = presenter.presenterHost()

                // A non-null group means an edit: the row with id duration is looked up and its
                // placement replaced. A result count other than one, or a null item, ends without
                // writing.
                if (group != null) {
                    val existing = dbType.findByIds(Collections.singletonList(duration))
                    val item = if (existing.size == 1) {
                        existing.firstOfList() as AppGroupItem?
                    } else null

                    if (item == null) return

                    val updated = AppGroupItem.copyOf(item, placement, false, 14)
                    dbType.update(updated)
                    return
                }

                val item = AppGroupItem(0L, placement, 14)
                dbType.insert(item)
            }
            3 -> {
                val policy = firstArg as SessionPolicy
                val keepKeyboard = policy.pendingFlush
                // Suspends until the flush task resumes the continuation, or goes on at once if
                // invokeSuspend returns a value directly. With no pending flush, it delivers
                // immediately.
                if (keepKeyboard != null) {
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        FlushTask(keepKeyboard.target, continuation, 0).invokeSuspend(Unit)
                    }
                }
                val mode = payload as ContextMenuOpener
                val result = secondArg as EventSink

                result.deliver(mode)
            }
            4 -> {
                val applyOverlay = payload as ActionHolder?
                val state = secondArg as ResultCallback5
                // Any earlier value is first sent as a StaleValueEvent and cleared, so the handler
                // sees the old value retired before the new one arrives. With a null handler, only
                // the state changes.
                val carryOver = state.getValue() as LongWrapper?
                if (carryOver != null) {
                    val overlay = StaleValueEvent(carryOver)
                    if (applyOverlay != null) {
                        applyOverlay.invoke(overlay)
                    }
                    state.setValue(null)
                }

                val restored = LongWrapper(duration)
                if (applyOverlay != null) {
                    applyOverlay.invoke(restored)
                }
                state.setValue(restored)
            }
            5 -> {
                Delay.delayFor(duration)
                val timeout = payload as h83
                val mutex = timeout.e
                mutex.lock()
                // The value is read under the lock but run after unlocking, so its work never
                // holds the lock.
                val handler = try {
                    timeout.h
                } finally {
                    mutex.unlock(null)
                }
                handler.run()
            }
            else -> {
                Delay.delayFor(duration)
                val keyboard = payload as sv
                val mutex = keyboard.h
                mutex.lock()
                // Both fields change in one locked section, so a lock holder never sees one
                // updated without the other.
                try {
                    keyboard.k = null
                    keyboard.j = keyboard.g()
                } finally {
                    mutex.unlock(null)
                }
            }
        }
    }

    // Auxiliary state slot exposed to callers
    var firstArg: Any? = null
    // Auxiliary state slot exposed to callers
    var secondArg: Any? = null
}
