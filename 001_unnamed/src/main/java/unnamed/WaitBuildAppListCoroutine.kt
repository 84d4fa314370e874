/*
 * Suspends, polling with delay 7, until the cache's build-app status is 0 or 1.
 */
package unnamed

object WaitBuildAppListCoroutine {

    suspend fun waitBuildAppListCoroutine(cache: AppCacheScanner) {
        poll(predicate = {
            val buildStatus = cache.getBuildAppStatus()
            buildStatus == 0 || buildStatus == 1
        }, delay = 7)
    }

}
