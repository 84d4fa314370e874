/*
 * Runs a suspend lambda as a hand-built state machine: invoke casts its arguments, create makes a
 * fresh copy bound to the new completion, and invokeSuspend drives that copy. The first step runs
 * a ReceiverBlock on the IO dispatcher through withContext. Once that finishes, the lazyAction
 * value is read as a ContextAction and invoked with context and receiver. The label field records
 * where to resume, and variant is copied into every new instance.
 */
package unnamed

import android.content.Context

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
class SessionCoroutine(
    val appContext: Context,
    val receiver: Any,
    val lazyAction: MutableValue,
    completion: Continuation<*>?,
    val variant: Byte
) : LambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    var label: Byte = 0

    override fun create(input: Any?, value: Continuation<*>): Continuation<Unit> {
        val lambda = lazyAction
        // Only variants 0 to 7 are kept as they are; any other value yields a copy with variant 8,
        // so a variant of 9 becomes 8.
        return when (variant.toInt()) {
            0 -> SessionCoroutine(appContext, receiver, lambda, value, 0)
            1 -> SessionCoroutine(appContext, receiver, lambda, value, 1)
            2 -> SessionCoroutine(appContext, receiver, lambda, value, 2)
            3 -> SessionCoroutine(appContext, receiver, lambda, value, 3)
            4 -> SessionCoroutine(appContext, receiver, lambda, value, 4)
            5 -> SessionCoroutine(appContext, receiver, lambda, value, 5)
            6 -> SessionCoroutine(appContext, receiver, lambda, value, 6)
            7 -> SessionCoroutine(appContext, receiver, lambda, value, 7)
            else -> SessionCoroutine(appContext, receiver, lambda, value, 8)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as KotlinCoroutine
        val completion = p2 as Continuation<*>
        return (create(scope, completion) as SessionCoroutine).invokeSuspend(kotlin.Result.success(Unit))
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val unit: Any = Unit
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // 0: start, 1: resumed after the dispatched block, 2: resumed after the action
        when (label.toInt()) {
            0 -> {
                result.getOrThrow()
                val dispatcher = CoroutineDispatchers.ioDispatcher
                // The block gets this coroutine's variant, except 7 maps to 10 and any other to 12
                val blockVariant: Byte = when (variant.toInt()) {
                    7 -> 10
                    in 0..6 -> variant
                    else -> 12
                }
                val block = ReceiverBlock(receiver, null, blockVariant)
                // Set before the call so that a suspended withContext resumes into branch 1.
                label = 1
                if ((suspend { withContext(dispatcher, block as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }

            // The block's result is not used; control falls through to run the action.
            1 -> result.getOrThrow()

            2 -> {
                result.getOrThrow()
                return unit
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Read only after the block has finished; the cast fails if the value is not a
        // ContextAction.
        val action = lazyAction.value as ContextAction
        label = 2
        if (action.invoke(appContext, receiver, this) !== COROUTINE_SUSPENDED) return unit
        return COROUTINE_SUSPENDED
    }
}
