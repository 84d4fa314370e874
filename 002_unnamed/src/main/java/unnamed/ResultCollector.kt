/*
 * Fetches the store with a forced refresh, gives one shared initializer to each registered
 * callback, then runs the flow and builds the result from the stored error value.
 */
package unnamed

class ResultCollector(
    val dataStore: DataStoreHolder2,
    val scope: ScopeSource,
    val owner: AdapterContext,
) {
    suspend fun collect(): IndexedValue3 {
        val flow = Flow()
        val state = StateHolder()
        val errorHolder = ErrorHolder2()

        val fetchResult = dataStore.fetch(forceRefresh = true, scope = scope)
        errorHolder.value = fetchResult.value5

        val initializer = DataInitializer(
            flow = flow,
            state = state,
            errorHolder = errorHolder,
            dataStore = dataStore,
        )
        owner.items?.forEach { it(initializer) }
        // Clearing items after the loop means each registered callback runs at most once, even if
        // collect is called again.
        owner.items = null

        flow.collect()
        try {
            state.flag = true
        } finally {
            flow.close(null)
        }
        val liveList = errorHolder.value
        // notificationId is 0 when the error holder is null; otherwise it is that value's hash
        // code.
        return IndexedValue3(
            notificationId = liveList?.hashCode() ?: 0,
            isComplete = dataStore.store.read(),
            targetFile = liveList,
        )
    }
}
