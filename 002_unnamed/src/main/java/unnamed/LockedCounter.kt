/*
 * Gives CounterLock one mutex that guards actions and an AtomicInteger, held in a TaggedHolder3,
 * that hands out ids.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

 class LockedCounter : CounterLock {
    val mutex = CacheMutex()
    val counter = TaggedHolder3(5)
    override val flow = FlowCombiner(CacheEntry(2, null, 8), 3)

    // Runs the action with the lock if it could be taken; the action is told whether it was.
    override suspend fun withLock(action: suspend (Boolean) -> Any?): Any? {
        // tryLock does not wait; when the lock is busy, the action still runs with false, and
        // nothing is unlocked afterwards.
        val locked = mutex.tryLock()
        try { return action(locked) } finally { if (locked) mutex.unlock(null) }
    }
    override suspend fun withTransaction(action: suspend () -> Any?): Any? {
        // Unlike withLock, this waits until the mutex is free, so the action never overlaps
        // another holder of the lock.
        mutex.lock()
        try { return action() } finally { mutex.unlock(null) }
    }
    override suspend fun nextId(): Int = (counter.payload as AtomicInteger).incrementAndGet()
    override suspend fun currentId(): Int = (counter.payload as AtomicInteger).get()
}
