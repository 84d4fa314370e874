/*
 * Suspending block that, on the IO dispatcher, obtains the app database and then adds or drops one
 * observer in that database's invalidation tracker. invoke builds a fresh instance through create
 * and starts invokeSuspend. When the database lookup suspends, invokeSuspend is entered twice:
 * once to launch the lookup and once when it resumes with the result. The tracker's observer map
 * is changed only while holding the tracker lock, and the state bookkeeping that may trigger a
 * blocking refresh runs after the lock is released.
 */
package unnamed

import com.lorsaza.gphone.acc.group.MyAppsDb
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Kind 0 registers the tracked observer with the database's change tracker, any other kind removes it.
 */
class TableUpdateContinuation(
    @JvmField val trackedObserver: TrackedObserver,
    completion: BlockContinuation?,
    @JvmField val kind: Byte
) : SuspendBlock(2, completion), BlockFunction {

    /**
     * Set before the first suspension; when true, invokeSuspend treats its argument as the resumed
     * database lookup result instead of starting the lookup again.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Any kind other than 0 is normalised to 1, so a fresh instance takes the removal branch
     * unless kind is exactly 0.
     */
    override fun create(completion: BlockContinuation?, value: Any?): BlockContinuation {
        val tracked = trackedObserver
        return when (kind.toInt()) {
            0 -> TableUpdateContinuation(tracked, completion, 0)
            else -> TableUpdateContinuation(tracked, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as BlockContinuation?
        return when (kind.toInt()) {
            0 -> (create(completion, p1) as TableUpdateContinuation).invokeSuspend(Unit)
            else -> (create(completion, p1) as TableUpdateContinuation).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val tracked = trackedObserver
        val suspended = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                if (started) {
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    started = true
                    // If the lookup finishes without suspending, value already holds the database
                    // and execution falls through in this same call.
                    value = CoroutineRunner.withContext(DispatcherHolder.IO, SharedSuspendTask(2, null, 3), this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val tracker = (value as MyAppsDb).invalidationTracker
                val observer = tracked.observer
                val map = tracker.observerMap
                val core = tracker.implementation
                val resolved = core.resolveTables(observer.tables as Array<String>)
                val names = resolved.first as Array<String>
                val ids = resolved.second as IntArray
                val entry = ObserverEntry(observer, ids, names)
                val lock: ReentrantLock = tracker.lock
                lock.lock()
                val previous: ObserverEntry?
                try {
                    // An observer that is already registered keeps its existing entry, so previous
                    // is non-null and no refresh is triggered for the duplicate.
                    previous = if (map.containsKey(observer)) MapSupport.getExisting(observer, map) as ObserverEntry else map.put(observer, entry)
                } finally {
                    lock.unlock()
                }
                // A refresh runs only for a first-time registration, and only when the state
                // bookkeeping reports a change for these table ids.
                if (previous == null && core.observedStates.onObserverAdded(ids)) {
                    BlockingRunner.run(RefreshTask(tracker, null, 0))
                }
                return Unit
            }
            else -> {
                if (started) {
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    started = true
                    value = CoroutineRunner.withContext(DispatcherHolder.IO, SharedSuspendTask(2, null, 3), this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val tracker = (value as MyAppsDb).invalidationTracker
                val observer = tracked.observer
                val lock: ReentrantLock = tracker.lock
                lock.lock()
                val removed: ObserverEntry?
                try {
                    removed = tracker.observerMap.remove(observer)
                } finally {
                    lock.unlock()
                }
                // Removing an observer that was never registered returns null and leaves the
                // tracked states and refresh untouched.
                if (removed != null) {
                    val core = tracker.implementation
                    val ids = removed.tableIds
                    if (core.observedStates.onObserverRemoved(ids)) {
                        BlockingRunner.run(RefreshTask(tracker, null, 1))
                    }
                }
                return Unit
            }
        }
    }
}
