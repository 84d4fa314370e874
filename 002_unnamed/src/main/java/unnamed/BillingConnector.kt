/*
 * Waits for a configured delay, then runs a SuspendTask on the IO dispatcher and sets the
 * BillingManager's state to 0 once that stage ends. label tracks the two suspension points: 1
 * after the wait and 2 after the task. A cancellation is passed to the wrapper's onCancelled and
 * any other failure to onError, neither rethrown, so the lambda finishes with unit unless a
 * handler itself throws.
 */
package unnamed

import com.lorsaza.gphone.playbilling.BillingManager
import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
class BillingConnector(
    delay: Long,
    val holder: WrapperHolder,
    val source: crd,
    val delegate: ComponentDelegate,
    continuation: Continuation<*>,
) : LambdaBase(2, continuation),
    BinaryFunction {
    var label: Byte = 0
    /**
     * Kept as a Short, so only values from -32768 to 32767 round-trip; 40000 would come back
     * through create as -25536.
     */
    val delayMs: Short = delay.toInt().toShort()

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> = BillingConnector(delayMs.toLong(), holder, source, delegate, completion)

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = (create(p1 as ResultProvider, p2 as Continuation<*>) as BillingConnector).invokeSuspend(kotlin.Result.success(Unit))

    override fun invokeSuspend(value: kotlin.Result<Any?>): Any? {
        val wrapper = holder
        val manager = wrapper.value as BillingManager
        when (label.toInt()) {
            0 -> {
                value.getOrThrow()
                val delay = delayMs.toLong()
                label = 1
                if (i6.for__2(delay, this) === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                    return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                }
            }
            1 -> value.getOrThrow()
            2 -> {}
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            // Reading the resumed result inside the try routes a failure from the task into the
            // handlers below.
            if (label.toInt() == 2) {
                value.getOrThrow()
            } else {
                val dispatcher = CoroutineDispatchers.ioDispatcher
                val task = SuspendTask(source, delegate, null)
                label = 2
                if (ivg.艬(dispatcher, task, this) === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                    return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                }
            }
        } catch (e: CancellationException) {
            try {
                wrapper.onCancelled()
            } catch (e2: Throwable) {
                // The reset also happens when a handler throws, before that handler's exception
                // propagates.
                manager.state = 0
                throw e2
            }
        } catch (e: Throwable) {
            try {
                wrapper.onError(e)
            } catch (e2: Throwable) {
                manager.state = 0
                throw e2
            }
        }
        manager.state = 0
        return Unit
    }
}
