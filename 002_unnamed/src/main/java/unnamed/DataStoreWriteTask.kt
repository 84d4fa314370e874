/*
 * Hands a DataStore write, with its transform, store, scope, value and flag, to a coroutine block
 * labelled "DataStore.writeData".
 */
package unnamed

/**
 * Runs a labelled data store write for the given scope.
 */
internal class DataStoreWriteTask(
    private val store: DataStoreHolder2,
    private val transform: DataTransform,
    private val value: Any?,
    private val flag: Boolean,
) {
    suspend fun write(scope: WriteScope) {
        CoroutineLauncher.runNamed("DataStore.writeData", null, WriteDataBlock(transform, store, scope, value, flag, null))
    }
}
