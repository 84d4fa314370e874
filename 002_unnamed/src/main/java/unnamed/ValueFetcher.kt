/*
 * Fetches a value by kind: 0 loads from the store's data source, and any other value asks its
 * producer.
 */
package unnamed

class ValueFetcher(val store: DataStoreHolder2, val kind: Byte) {
    suspend fun fetch(): Any? {
        return when (kind) {
            0.toByte() -> store.dataSource().load()
            else -> (store.producer.value as ResultProducer).produce(DefaultColorSpec(3, null))
        }
    }
}
