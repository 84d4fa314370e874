/*
 * A coroutine body for BgBatchTaskerSrvc whose action depends on which constructor was used:
 * (startId, service) selects kind 1 and (service, startId) selects kind 0. Kind 0 sends a
 * notification through accessClient with startId + 1 and startId. Kind 1 waits 100 ms, then stops
 * the service.
 */
package unnamed

import com.lorsaza.gphone.acc.acs.BgAutoAccessPipWnd
import com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc

class StopServiceCoroutine private constructor(
       val kind: Byte,
       val startId: Int,
       val service: BgBatchTaskerSrvc,
   ) : suspend (CoroutineScope) -> Unit {

       constructor(startId: Int, service: BgBatchTaskerSrvc) : this(1, startId, service)

       constructor(service: BgBatchTaskerSrvc, startId: Int) : this(0, startId, service)

       override suspend fun invoke(scope: CoroutineScope) {
           when (kind.toInt()) {
               0 -> {
                   BgAutoAccessPipWnd.accessClient.sendNotification(
                       service,
                       startId + 1,
                       startId,
                       null,
                       null,
                   )
               }
               else -> {
                   delay(100L)
                   BgBatchTaskerSrvc.config
                   // stopSelfResult stops the service only if startId still matches its most
                   // recent start request.
                   service.stopSelfResult(startId)
               }
           }
       }
}
