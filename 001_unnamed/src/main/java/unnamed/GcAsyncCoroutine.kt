/*
 * Suspending wrapper that passes a possibly null supplier to RemoteConfigInitializer.process.
 */
package unnamed

suspend fun GcAsyncCoroutine(supplier: Supplier<*>?) {
	RemoteConfigInitializer.process(supplier)
}
