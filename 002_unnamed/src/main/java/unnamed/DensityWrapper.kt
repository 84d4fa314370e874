/*
 * Delegates DensityScope and adds a gate: waitForCompletion locks it and clears both flags.
 * awaitGate then suspends until cancelAndUnlock or cancel sets its flag and releases the gate,
 * returning whether it was stopped.
 */
package unnamed

class DensityWrapper(
    val delegate: DensityScope,
) : DensityScope by delegate {
    val gate = Flow()
    var stopped = false
    var cancelled = false

    suspend fun waitForCompletion() {
        gate.lock()
        stopped = false
        cancelled = false
    }

    fun cancelAndUnlock() {
        stopped = true
        if (gate.isLocked) {
            gate.unlock(null)
        }
    }

    fun cancel() {
        cancelled = true
        if (gate.isLocked) {
            gate.unlock(null)
        }
    }

    // Waits for the gate unless already stopped or cancelled; reports whether it was stopped.
    suspend fun awaitGate(): Boolean {
        if (!stopped && !cancelled) {
            gate.lock()
            // Released at once because the lock only serves as a wake-up signal.
            gate.unlock(null)
        }
        return stopped
    }
}
