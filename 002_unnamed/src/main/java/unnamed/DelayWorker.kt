/*
 * Passes delayMillis to the FIND_APPS store's updateAppGroupId call.
 */
package unnamed

class DelayWorker(val delayMillis: Long) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        WidgetFindAppsStore.FIND_APPS.updateAppGroupId(delayMillis)
    }
}
