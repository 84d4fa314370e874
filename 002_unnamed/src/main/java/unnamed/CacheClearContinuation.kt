/*
 * Launches a task for pkgReg in the given scope, then suspends on the gate and launches a second
 * task with the gate's result, so the result task starts only after the gate opens.
 */
package unnamed

/**
 * @param coroutineScope scope the follow-up coroutines are launched in
 */
class CacheClearContinuation(
    private val coroutineScope: ResultProvider,
    private val scope: ResultCallback5,
    private val listener: ColorState,
) {
    suspend fun invoke(gate: DensityWrapper, pkgReg: Long) {
        CoroutineLauncher.launch(coroutineScope, block = PkgRegTask(scope, pkgReg, listener, null, 4.toByte()))

        val cleared = gate.awaitGate()
        CoroutineLauncher.launch(coroutineScope, block = GateResultTask(scope, cleared, listener, null))
    }
}
