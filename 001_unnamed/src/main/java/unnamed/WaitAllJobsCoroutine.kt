/*
 * Suspends until JobWaiter.waitForJobs returns for the given store.
 */
package unnamed

suspend fun waitAllJobs(aic: JsonFileStore) {
    JobWaiter.waitForJobs(aic)
}
