/*
 * Wraps one suspending call on an IKeyProvider as a two-argument coroutine body: variants 0 and 1
 * await source.pending, and any other variant calls source.awaitSecond. create copies source into
 * a fresh instance and maps any variant other than 0 or 1 to 2, and invoke runs that copy from the
 * start with Unit.
 */
package unnamed

class SuspendCallRunner(
    @JvmField val source: IKeyProvider,
    completion: Completion,
    @JvmField val variant: Byte
) : SuspendLambda2(2, completion), BinaryFunction {

    /**
     * Set before the call, so a resume after suspension only checks the result and returns Unit.
     */
    @JvmField var resumed: Boolean = false

    override fun create(completion: Completion, value: Any?): Completion {
        val provider = source
        return when (variant.toInt()) {
            0 -> SuspendCallRunner(provider, completion, 0.toByte())
            1 -> SuspendCallRunner(provider, completion, 1.toByte())
            else -> SuspendCallRunner(provider, completion, 2.toByte())
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Completion, p1) as SuspendCallRunner).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? = when (variant.toInt()) {
        0, 1 -> runFirst(result)
        else -> runSecond(result)
    }

    /**
     * Returns COROUTINE_SUSPENDED when await suspends and Unit otherwise; the awaited value is
     * never returned.
     */
    private fun runFirst(result: Any?): Any? {
        var output: Any? = UnitValue.INSTANCE
        val z = resumed
        if (z) {
            if (z) {
                ResultChecks.throwOnFailure(result)
            } else {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                output = null
            }
        } else {
            ResultChecks.throwOnFailure(result)
            val pending = source.pending
            resumed = true
            if (pending.await(this) === SuspendState.COROUTINE_SUSPENDED) {
                output = SuspendState.COROUTINE_SUSPENDED
            }
        }
        return output
    }

    /**
     * Same shape as runFirst, with source.awaitSecond as the suspending call.
     */
    private fun runSecond(result: Any?): Any? {
        var output: Any? = UnitValue.INSTANCE
        val z = resumed
        if (z) {
            if (z) {
                ResultChecks.throwOnFailure(result)
            } else {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                output = null
            }
        } else {
            ResultChecks.throwOnFailure(result)
            resumed = true
            if (source.awaitSecond(this) === SuspendState.COROUTINE_SUSPENDED) {
                output = SuspendState.COROUTINE_SUSPENDED
            }
        }
        return output
    }
}
