/*
 * Restarts the refresh listener on the main handler, but only while the owner's refreshing flag is
 * set; otherwise runIfRefreshing does nothing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ForceRefreshJob(private val owner: RefreshViewModel) {

    // only acts while a refresh is in progress
    suspend fun runIfRefreshing(scope: CoroutineScope) {
        val loading = owner.loading
        val r = owner.refreshListener
        if (owner.refreshing.get()) {
            // Pending callbacks are removed first, so only the single reposted listener runs once
            // awaitTrue returns.
            AppConfig.mainHandler.removeCallbacks(owner.onChangeListener)
            AppConfig.mainHandler.removeCallbacks(r)
            loading.awaitTrue()
            loading.value = true
            AppConfig.mainHandler.postDelayed(r, 0L)
        }
    }
}
