/*
 * Runs one delayed start attempt as a hand-written coroutine state machine. It suspends for the
 * stored delay, then runs ProductQueryBlock on the default context, and finally sets the billing
 * manager's retryCount to 0. timeoutByte records the resume point: 0 before the delay, 1 after it
 * and 2 after the query, so invokeSuspend must be entered through invoke or create first. A
 * CancellationException goes to channel.onStartConnectionCancelled and any other failure goes to
 * channel.onStartConnectionError. If either handler throws, the count is still reset before the
 * exception propagates.
 */
package unnamed

import com.lorsaza.gphone.playbilling.BillingManager
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

final class BillingSetupCoroutine(
    timeoutLong2: Long,
    @JvmField val channel: ConnectionHolder,
    @JvmField val listener: PurchaseInfo,
    @JvmField val productDetailsParams: ProductParams,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    @JvmField var timeoutByte: Byte = 0
    /**
     * Kept as a Short, so create passes the delay on unchanged only when it lies within the Short
     * range.
     */
    @JvmField val timeoutLong: Short = timeoutLong2.toInt().toShort()

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return BillingSetupCoroutine(timeoutLong.toLong(), channel, listener, productDetailsParams, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p2, p1) as BillingSetupCoroutine).invokeSuspend(Unit)
    }

    /**
     * The resumed input holds the result of whichever call last suspended, and throwOnFailure
     * rethrows a failure carried in it.
     */
    override fun invokeSuspend(input: Any?): Any? {
        val bm = channel.value as BillingManager
        val state = timeoutByte.toInt()
        when (state) {
            0 -> {
                throwOnFailure(input)
                timeoutByte = 1
                val attempt = Delays.delay(timeoutLong.toLong(), this)
                if (attempt === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> throwOnFailure(input)
            2 -> {}
            else -> {
                error("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // The counter is reset once the attempt has finished, not while it is suspended.
        try {
            if (state == 2) {
                throwOnFailure(input)
            } else {
                timeoutByte = 2
                val starting = CoroutineBuilders.withContext(
                    CoroutineContexts.defaultContext,
                    ProductQueryBlock(listener, productDetailsParams, null),
                    this
                )
                if (starting === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
        } catch (ce: CancellationException) {
            try {
                channel.onStartConnectionCancelled()
            } catch (t: Throwable) {
                bm.retryCount = 0
                throw t
            }
        } catch (t: Throwable) {
            try {
                channel.onStartConnectionError(t)
            } catch (e: Throwable) {
                bm.retryCount = 0
                throw e
            }
        }
        bm.retryCount = 0
        return Unit
    }
}
