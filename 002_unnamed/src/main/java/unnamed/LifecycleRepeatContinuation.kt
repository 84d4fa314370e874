/*
 * Dispatches on kind, either suspending on the count fetch for the activity or passing a
 * SuspendTask2 block to SdkChecks.repeatOnLifecycle with the RESUMED state.
 */
package unnamed

// kind 0 fetches the count, any other kind repeats a block while the owner is resumed
suspend fun LifecycleRepeatContinuation(owner: BaseTransparentNavActivity, kind: Byte) = when (kind) {
      0.toByte() -> PrefetchUtils.countFetcher.fetchCountSuspend(owner)
      else -> SdkChecks.repeatOnLifecycle(owner.lifecycle, LifecycleState.RESUMED, (SuspendTask2(owner, null, 18)))
}
