package unnamed

import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine body of one billing connection attempt: after [delayMillis] (0 at first, longer after
 * the service was lost) it starts the client's connection, whose outcome reaches [listener]. A
 * cancelled attempt is reported through [completion] as cancelled, any other failure as failed.
 */
class ConnectionRetry(
    private val delayMillis: Long,
    private val completion: TaskCompletionHandler,
    private val client: BillingClient,
    private val listener: BillingCallbacks,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (delayMillis > 0) {
                delay(delayMillis)
            }
            client.startConnection(listener)
        } catch (e: CancellationException) {
            completion.startConnection2()
        } catch (e: Throwable) {
            completion.onFailure(e)
        }
    }
}
