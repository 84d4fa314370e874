/*
 * Runs a single store call as a two-argument suspend lambda. invoke() builds a fresh instance
 * bound to the completion and runs invokeSuspend(), which calls the store on first entry and, when
 * resumed, only rethrows a failure in the result. The scope argument is accepted but used by
 * neither mode. Mode 0 yields read()'s value as is, while mode 1 discards write()'s result and
 * yields Unit.
 */
package unnamed

import kotlin.coroutines.Continuation

// Suspend lambda that calls read() on the store in mode 0 and write() in any other mode.
class ScopedSuspendAction(
    @JvmField val store: SuspendingStore,
    completion: Continuation<*>?,
    @JvmField val mode: Byte,
) : LambdaBase(2, completion), BinaryFunction {

    @JvmField
    var started: Boolean = false

    /**
     * The scope value is not stored, and the mode is normalised to 0 or 1.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val ignored = 268435469 + 67108875
        val store = this.store
        when (mode.toInt()) {
            0 -> return ScopedSuspendAction(store, completion, 0)
            else -> return ScopedSuspendAction(store, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (mode.toInt()) {
            0 -> {
                val scope = p1 as TaskScope?
                return (create(scope, p2 as Continuation<*>) as ScopedSuspendAction).invokeSuspend(kotlin.Result.success(unit))
            }

            else -> {
                val scope = p1 as TaskScope?
                val completion = p2 as Continuation<*>
                return ScopedSuspendAction(store, completion, 1).invokeSuspend(kotlin.Result.success(unit))
            }
        }
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val store = this.store
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        var value: Any? = result.getOrNull()
        when (mode.toInt()) {
            0 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    result.getOrThrow()
                    this.started = true
                    value = store.read(this)
                    // A suspended read returns the marker; the read value arrives later as result
                    // and is returned by the resume branch after the failure check.
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }

            else -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // started is set before write(), so a resume does not call write() again.
                    this.started = true
                    if (store.write(this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
