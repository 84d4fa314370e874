/*
 * Reads a fraction from two sources in order, falling back to 1.0, and awaits each source's
 * getValue in turn.
 */
package unnamed


import kotlin.coroutines.jvm.internal.ContinuationImpl
class FractionPair(val primary: DataSource3, val secondary: DataSource3) {

    fun
            /**
             * Returns the first value within 0.0 to 1.0 inclusive, checking primary first; a null
             * or out-of-range value moves on. Example: primary 1.5 and secondary 0.3 give 0.3, and
             * two nulls give 1.0. NaN fails both comparisons and is skipped.
             */
            getFraction():
            Double {
        var dataSource3 = primary.getDouble()
        if (dataSource3 != null) {
            val n3 = dataSource3!!.toDouble()
            if (0.0 <= n3 && n3 <= 1.0) {
                return n3
            }
        }
        dataSource3 = secondary.getDouble()
        if (dataSource3 != null) {
            val n4 = dataSource3!!.toDouble()
            if (0.0 <= n4 && n4 <= 1.0) {
                return n4
            }
        }
        return 1.0
    }

    /**
     * Awaits the primary source and then the secondary one.
     */
    fun resolve(continuation: ContinuationImpl): Any? {
        val dum1: ResumeContinuation3
        // A set sign bit marks a continuation that belongs to this method and is being resumed;
        // the bit is cleared and the continuation reused, otherwise a new one wraps the caller.
        if (continuation is ResumeContinuation3 && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            dum1 = continuation
        } else {
            dum1 = ResumeContinuation3(this, continuation)
        }
        val result0 = dum1.result
        val label0 = dum1.label
        val suspended: Any = CoroutineIntrinsics.COROUTINE_SUSPENDED
        when (label0) {
            0 -> {
                ResultUtils.unwrap(result0)
                dum1.label = 1
                if (primary.getValue(dum1) === suspended) {
                    return suspended
                }
            }
            1 -> ResultUtils.unwrap(result0)
            2 -> {
                ResultUtils.unwrap(result0)
                return Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Label 2 is stored before the secondary call, so a resume after that call suspends
        // returns Unit directly.
        dum1.label = 2
        if (secondary.getValue(dum1) === suspended) {
            return suspended
        }
        return Unit
    }
}
