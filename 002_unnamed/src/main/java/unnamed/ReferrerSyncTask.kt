/*
 * Runs two suspending lock sequences on a ChoreographerClock receiver. runPrepared takes a
 * non-immediate lock at the initial stage and passes it, with the given lambdas, to
 * DialogHelpers.prepare. runLoad launches one job, then awaits a down lock and a main-stage up
 * lock in order, launching child coroutines into that job as each step resolves.
 */
package unnamed

class ReferrerSyncTask {
    suspend fun ChoreographerClock.runPrepared(
        codecOptions: CodecOptions,
        dispatcher: LambdaDispatcher2,
        composeLambda: ComposeLambda,
        binder: ActionBinder,
        switchLambda: SwitchLambda3,
    ) {
        val change = CoroutineHelpers.lock(this, immediate = false, StartupStage.Initial)
        DialogHelpers.prepare(this, change, codecOptions, dispatcher, composeLambda, binder, switchLambda)
    }

    suspend fun ChoreographerClock.runLoad(
        resultProvider: ResultProvider,
        cache: CacheClearContinuation,
        callback: StateCallback,
        density: DensityWrapper,
    ) {
        val job =
            CoroutineLauncher.launch(
                resultProvider,
                null,
                4,
                ActionInvoker(density, null, 0.toByte()),
                1
            )
        val down = CoroutineHelpers.waitForLock(this, 3)
        down.release()
        // The session child runs only when a real cache is given, and it receives the down change
        // that was already released.
        if (cache !== CoroutineHelpers.UNSET_CACHE) {
            CoroutineHelpers.launchChild(
                resultProvider, job,
                SessionCoroutine2(cache, density, down, null, 8.toByte())
            )
        }
        val up = CoroutineHelpers.awaitLock(this, StartupStage.Main)
        // With no up lock, only the ScopeCoroutine built with 0 is launched and the callback is
        // never invoked.
        if (up ===
            null
        ) {
            CoroutineHelpers.launchChild(
                resultProvider,
                job,
                ScopeCoroutine(density, null, 0.toByte())
            )
            return
        }
        up.release()
        CoroutineHelpers.launchChild(resultProvider, job, ScopeCoroutine(density, null, 1.toByte()))
        val position = FloatPair(up.lockedAt)
        callback.invoke(position)
    }
}
