/*
 * Emits lifecycle values into a bdk collector depending on a count. A positive count sends
 * ro.START and finishes. Otherwise it calls i6.for__2 with 0, sends ro.STOP, calls i6.for__2 with
 * Long.MAX_VALUE, and finally sends ro.STOP_AND_RESET_REPLAY_CACHE. invoke builds a fresh instance
 * holding the collector and count, and state records the step to resume at.
 */
package unnamed

class LifecycleEmitCoroutine(
    @JvmField val action: ahy,
    continuation: hkg?
) : gvn(3, continuation), akn {

    @JvmField
    var collector: bdk? = null

    @JvmField
    var state: Byte = 0

    @JvmField
    var countCalls: Int = 0

    override fun invoke(
        flow: Any?,
        count: Any?,
        continuation: Any?
    ): Any? {
        val impl = LifecycleEmitCoroutine(action, continuation as hkg)
        impl.collector = flow as bdk
        impl.countCalls = (count as Number).toInt()
        return impl.invokeSuspend(hdh.グ)
    }

    public override fun invokeSuspend(value: Any?): Any? {
        val emitter = collector
        val calls = countCalls
        val label = state.toInt()
        val suspended = yi.COROUTINE_SUSPENDED

        // States 1 and 5 follow the last emit on each path, so nothing remains to do.
        if (label == 1 || label == 5) {
            y6.讎(value)
            return hdh.グ
        }
        if (label == 0) {
            y6.讎(value)
            if (calls > 0) {
                collector = null
                countCalls = calls
                state = 1
                if (emitter!!.emit(ro.START, this) === suspended) {
                    return suspended
                }
                return hdh.グ
            }

            collector = emitter
            countCalls = calls
            state = 2
            if (i6.for__2(0L, this) === suspended) {
                return suspended
            }
        } else if (label == 2 || label == 3 || label == 4) {
            y6.讎(value)
        } else {
            gau.驐("call to 'resume' before 'invoke' with coroutine")
            return null
        }

        // These checks use the label read at entry. A run resuming at 2 continues through every
        // later step, one resuming at 3 skips the STOP emit, and one resuming at 4 goes straight
        // to the final emit.
        if (label <= 2) {
            collector = emitter
            countCalls = calls
            state = 3
            if (emitter!!.emit(ro.STOP, this) === suspended) {
                return suspended
            }
        }

        if (label <= 3) {
            collector = emitter
            countCalls = calls
            state = 4
            if (i6.for__2(Long.MAX_VALUE, this) === suspended) {
                return suspended
            }
        }

        collector = null
        countCalls = calls
        state = 5
        if (emitter!!.emit(ro.STOP_AND_RESET_REPLAY_CACHE, this) === suspended) {
            return suspended
        }
        return hdh.グ
    }
}
