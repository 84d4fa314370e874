/*
 * Runs a two-argument block once per invocation, handing it a callback wrapper built from a
 * receiver value and passing this object as the continuation. invoke casts its two arguments,
 * create builds a fresh instance that holds the receiver and completion, and invokeSuspend on that
 * fresh instance starts the block. Any later invokeSuspend call on the same instance only checks
 * the result it is given. The label and receiver fields link create and invokeSuspend: create sets
 * receiver, and the first invokeSuspend reads it, clears it and sets label.
 */
package unnamed

/**
 * The block, the context and stateIndex are copied unchanged into every instance that create
 * builds, so one original can start any number of independent runs.
 */
class ResumableCollector(
    val block: BinaryFunction,
    val context: ResultCallback5,
    completion: Continuation3?,
    val stateIndex: Byte
) : LambdaBase(2, completion), BinaryFunction {
    // Set once the block has been started; a later call is a resume.
    var label: Boolean = false
    /**
     * Holds the value passed to create until the first invokeSuspend reads it as a ResultProvider;
     * it is null again once the block has started.
     */
    var receiver: Any? = null

    /**
     * The receiver is set on the new copy, never on this, so the original stays reusable;
     * stateIndex 0 to 3 is kept as is, and any other byte, say 7, becomes 4 in the copy.
     */
    override fun create(completion: Continuation3?, value: Any?): Continuation3 {
        return when (stateIndex) {
            0.toByte() -> ResumableCollector(block, context, completion, 0.toByte()).apply { receiver = value }
            1.toByte() -> ResumableCollector(block, context, completion, 1.toByte()).apply { receiver = value }
            2.toByte() -> ResumableCollector(block, context, completion, 2.toByte()).apply { receiver = value }
            3.toByte() -> ResumableCollector(block, context, completion, 3.toByte()).apply { receiver = value }
            else -> ResumableCollector(block, context, completion, 4.toByte()).apply { receiver = value }
        }
    }

    /**
     * p1 must be a ResultProvider or null and p2 a Continuation3 or null, otherwise the cast
     * throws ClassCastException; each call starts on a fresh copy, so its label begins false.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = KotlinUnit.VALUE
        val scope = p1 as ResultProvider?
        val completion = p2 as Continuation3?
        return when (stateIndex) {
            0.toByte() -> (create(completion, scope) as ResumableCollector).invokeSuspend(unit)
            1.toByte() -> (create(completion, scope) as ResumableCollector).invokeSuspend(unit)
            2.toByte() -> (create(completion, scope) as ResumableCollector).invokeSuspend(unit)
            3.toByte() -> (create(completion, scope) as ResumableCollector).invokeSuspend(unit)
            else -> (create(completion, scope) as ResumableCollector).invokeSuspend(unit)
        }
    }

    /**
     * Returns Unit when the block finished without suspending or on a resumed call, and returns
     * the suspension marker when the block reported that it suspended.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = KotlinUnit.VALUE
        val callback = context
        val action = block
        // The block's return value is compared with this marker by identity, not by equals.
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        return when (stateIndex) {
            0.toByte() -> {
                val scope = receiver as ResultProvider?
                val resumed = label
                // A true label means the block was already started, so this call is a resume and
                // the block is not run a second time.
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    // A failed result passed to the first call is thrown here, before the block
                    // runs.
                    ResultChecks.throwOnFailure(result)
                    // A null receiver throws NullPointerException here; provide is called exactly
                    // once per start.
                    val wrapper = ScopedCallback(callback, scope!!.provide())
                    // Receiver is cleared and label set before the block runs, so a resume
                    // arriving during or after the block takes the resumed branch instead of
                    // starting the block again.
                    receiver = null
                    label = true
                    if (action.invoke(wrapper, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            // The remaining branches repeat the steps of branch 0 unchanged; stateIndex alone
            // decides which one runs.
            1.toByte() -> {
                val scope = receiver as ResultProvider?
                val resumed = label
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val wrapper = ScopedCallback(callback, scope!!.provide())
                    receiver = null
                    label = true
                    if (action.invoke(wrapper, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            2.toByte() -> {
                val scope = receiver as ResultProvider?
                val resumed = label
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val wrapper = ScopedCallback(callback, scope!!.provide())
                    receiver = null
                    label = true
                    if (action.invoke(wrapper, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            3.toByte() -> {
                val scope = receiver as ResultProvider?
                val resumed = label
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val wrapper = ScopedCallback(callback, scope!!.provide())
                    receiver = null
                    label = true
                    if (action.invoke(wrapper, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            else -> {
                val scope = receiver as ResultProvider?
                val resumed = label
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val wrapper = ScopedCallback(callback, scope!!.provide())
                    receiver = null
                    label = true
                    if (action.invoke(wrapper, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
        }
    }
}
