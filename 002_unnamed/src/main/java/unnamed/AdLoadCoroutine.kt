/*
 * Holds two separate suspend bodies in one SuspendLambda, chosen by the kind byte that each
 * constructor fixes: kind 0 works on a TargetState and kind 1 on an ek3 source with a ke2 config.
 * Kind 0 optionally updates the target state and then suspends in Suspensions.awaitNext. Kind 1
 * makes up to three ea3 calls keyed by the request key, and the returned yt0 status together with
 * the flag decides which final call runs. The state byte records the suspension point so that
 * invokeSuspend resumes at the matching step.
 */
package unnamed

import dramerex.ea3
import dramerex.ek3
import dramerex.ke2
import dramerex.ma3
import dramerex.yt0

class AdLoadCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point shared by both kinds; each kind reads its own labels and rejects any label it
     * does not use.
     */
    var state: Byte = 0
    val kind: Byte
    /**
     * Typed by kind: first holds a TargetState or an ek3 and second a TargetOwner or a ke2, and
     * every use casts back according to kind.
     */
    val first: Any?
    val second: Any?
    val flag: Boolean

    constructor(
        flag: Boolean,
        target: TargetState,
        owner: TargetOwner,
        completion: Continuation3<*>?
    ) : super(2, completion) {
        kind = 0
        this.flag = flag
        first = target
        second = owner
    }

    constructor(
        source: ek3,
        config: ke2,
        flag: Boolean,
        completion: Continuation3<*>?
    ) : super(2, completion) {
        kind = 1
        first = source
        second = config
        this.flag = flag
    }

    /**
     * Rebuilds through the constructor that matches kind, so the copy keeps the kind and fields,
     * takes the new completion and starts with state 0.
     */
    override fun create(completion: Continuation3<*>?, value: Any?): Continuation3<*> = when (kind) {
        0.toByte() -> AdLoadCoroutine(
            flag,
            first as TargetState,
            second as TargetOwner,
            completion
        )

        else -> AdLoadCoroutine(
            first as ek3,
            second as ke2,
            flag,
            completion
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        return (create(p2 as Continuation3<*>?, scope) as AdLoadCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
        return when (kind) {
            0.toByte() -> {
                val label = state
                if (label != 0.toByte()) {
                    if (label != 1.toByte()) {
                        if (label == 2.toByte()) {
                            SupportUtils.throwOnFailure(value)
                            return UnitValue.INSTANCE
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    SupportUtils.throwOnFailure(value)
                } else {
                    SupportUtils.throwOnFailure(value)
                    // Without the flag the update is skipped and label 1 is never set; both routes
                    // meet at the awaitNext step.
                    if (flag) {
                        state = 1
                        if (TargetStates.update(first as TargetState, true, false, this) === suspended) {
                            return suspended
                        }
                    }
                }
                state = 2
                // Label 2 is stored before the call, so a resumption returns Unit at once instead
                // of waiting again.
                if (Suspensions.awaitNext(this) !== suspended) {
                    return UnitValue.INSTANCE
                }
                suspended
            }

            else -> {
                val config = second as ke2
                val options: ma3 = config.e
                val request = config.d
                val repository: ea3 = config.j
                var result = value
                val label = state
                if (label == 2.toByte()) {
                    SupportUtils.throwOnFailure(result)
                } else {
                    if (label == 0.toByte()) {
                        SupportUtils.throwOnFailure(result)
                        // When source.b.t is null, the first ea3.a call is skipped and execution
                        // goes straight to the second one.
                        val target = (first as ek3).b.t
                        if (target != null) {
                            val key = request.getKey()
                            state = 1
                            if (ea3.a(repository, target, key, options, this) === suspended) {
                                return suspended
                            }
                        }
                    } else if (label == 1.toByte()) {
                        SupportUtils.throwOnFailure(result)
                    } else if (label == 3.toByte() || label == 4.toByte()) {
                        SupportUtils.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Reached from label 0 directly or after the first call resumes at label 1;
                    // the key is fetched again here rather than reused.
                    val key = request.getKey()
                    state = 2
                    result = ea3.a(repository, key, options, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // The status picks the last step: without the flag, any status other than INVALID
                // leads to ea3.d under label 3, and with the flag only HAS_WATERFALL leads to
                // ea3.c under label 4. For example, flag false with HAS_WATERFALL runs ea3.d,
                // while flag true with a null status returns at once.
                val status = result as yt0?
                if (!flag) {
                    if (status == yt0.INVALID) {
                        return UnitValue.INSTANCE
                    }
                    val key = request.getKey()
                    state = 3
                    if (ea3.d(repository, key, options, this) !== suspended) {
                        return UnitValue.INSTANCE
                    }
                } else {
                    if (status != yt0.HAS_WATERFALL) {
                        return UnitValue.INSTANCE
                    }
                    val key = request.getKey()
                    state = 4
                    if (ea3.c(repository, key, options, this) !== suspended) {
                        return UnitValue.INSTANCE
                    }
                }
                // Reached only when the final call suspended; labels 3 and 4 then end with Unit on
                // resumption.
                suspended
            }
        }
    }
}
