/*
 * Runs an action under a FlowTransform in one of two modes and returns the action's result.
 */
package unnamed

// Mode 0 hands the action to the lock's acquire; any other mode brackets it with enter and exit.
suspend fun runLockedInvocation(mode: Byte, action: ObjectFunction, lock: FlowTransform): Any? {
    if (mode == 0.toByte()) {
        return lock.acquire(false, StepRunner(0.toByte(), null, action, lock))
    } else {
        lock.enter()
        val result = try {
            action.invoke()
        } catch (e: Throwable) {
            lock.exit()
            throw e
        }
        // If release fails, exit still runs before the rethrow, so exit runs once on every path.
        try {
            lock.release()
        } catch (e: Throwable) {
            lock.exit()
            throw e
        }
        lock.exit()
        return result
    }
}
