/*
 * A resumable collect. On first entry (label 0) it wraps the downstream sink and hands its own
 * state object to the source flow; on resume (label 1) it only rethrows a failure, and any other
 * label is an illegal resume. Every emission reaches the downstream sink only through that
 * wrapper.
 */
package unnamed

import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler

// Collects the source flow through a PrefStoreCollector bound to one preference key.
class PreferenceFlow(
    @JvmField val flow: SourceFlow,
    @JvmField val store: NativeSharedPreferencesHandler,
    @JvmField val key: String,
    @JvmField val defaultValue: Any?,
    @JvmField val transform: ValueTransform,
    @JvmField val mapper: ValueMapper,
) : FlowSource {

    override fun collect(collector: FlowSink?, continuation: CoroutineContinuation?): Any? {
        // The sign bit of label marks a resume of this same call; otherwise a new state wraps the
        // caller's continuation.
        val state: PreferenceCollectContinuation =
            if (continuation is PreferenceCollectContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                PreferenceCollectContinuation(this, continuation)
            }
        val result = state.result
        val label = state.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineUtilsKt.throwOnFailure(result)
        } else {
            CoroutineUtilsKt.throwOnFailure(result)
            // A new wrapper is built on every collect call from the handler, key, default,
            // transform and mapper held here.
            val local = PrefStoreCollector(collector, this.store, this.key, this.defaultValue, this.transform, this.mapper)
            // The label is set before collecting, so a resume returns through the label 1 branch.
            state.label = 1
            val outcome = this.flow.collect(local, state)
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }
}
