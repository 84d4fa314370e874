/*
 * Calls BgAutoAccessPipWnd.requestUpdate with successCount + 1, successCount and two nulls.
 */
package com.lorsaza.gphone.acc.acs

suspend fun afterHandleAppsCoroutine(service: BgBatchTaskerSrvc, successCount: Int) {
    BgAutoAccessPipWnd.requestUpdate(
        service,
        successCount + 1,
        successCount,
        null,
        null
    )
}
