/*
 * Collects the source through a FlowMapper whose mode depends on type. Type 0 uses mode 0 and
 * returns straight away. Any other type uses mode 3 and runs through a CollectContinuation frame,
 * which resumes at label 1 once the source has finished.
 */
package unnamed

/** Flow that forwards collection to [source] through a [FlowMapper] chosen by [type]. */
class FlowWrapper(
    @JvmField val source: CollectableFlow,
    @JvmField val type: Byte,
) : CollectableFlow {

    override fun collect(collector: FlowCollector?, completion: CoroutineContinuation?): Any? {
        val done = UnitValue.INSTANCE
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        if (type == 0.toByte()) {
            val outcome = source.collect(FlowMapper(collector, 0), completion)
            // A suspension is passed up unchanged, and any completed value becomes Unit.
            return if (outcome === suspended) outcome else done
        }
        // Reuse the frame when resuming; otherwise wrap the caller's continuation.
        val frame = if (completion is CollectContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            // The sign bit marks a resumed frame; subtracting it restores the real label before
            // the switch.
            completion.label -= Int.MIN_VALUE
            completion
        } else {
            CollectContinuation(this, completion)
        }
        val result = frame.result
        return when (frame.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val mapper = FlowMapper(collector, 3)
                frame.label = 1
                if (source.collect(mapper, frame) === suspended) suspended else done
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
                done
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
    }
}
