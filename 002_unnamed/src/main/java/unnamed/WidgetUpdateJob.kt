/*
 * Prepares the worker with three lists, then resolves a device id from the normalized default
 * store and records a session for widgetId.
 */
package unnamed

class WidgetUpdateJob(
    private val repository: SuspendWorker,
    private val ids: ArrayList<Any?>,
    private val names: ArrayList<Any?>,
    private val extras: ArrayList<Any?>,
    val dispatcher: AppSessionRepository,
    private val widgetId: Int
) {
    suspend fun run(): Any? {
        repository.prepare(ids, names, extras)
        val store = obtainDefaultInstance()
        val normalized = normalize(store)
        val deviceId = normalized.resolve()
        return dispatcher.recordSession(deviceId, widgetId)
    }
}
