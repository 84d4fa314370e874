/*
 * Suspends to report the install through ConfigHolder with the given context.
 */
package unnamed

import android.content.Context

class CampaignReferrerInitContinuation(private val context: Context) {

    suspend fun invokeSuspend() {
        ConfigHolder.reportInstall(context)
    }
}
