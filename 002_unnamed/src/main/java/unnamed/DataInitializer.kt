/*
 * Applies a transform to initializer data under the store lock, refusing to run once the state is
 * marked initialized.
 */
package unnamed

class DataInitializer(val dataStore: CacheMutex, val state: CacheState, val initializer: SdkVersions, val migrations: ValueSupplier) {

    init {
        val i = -1842216960 - -14775
        val i1 = -2755 - -7
    }

    suspend operator fun invoke(transform: DataTransform): Any? {
        val dstore: CacheMutex = this.dataStore
        val mutex: CacheState = this.state
        val ref: SdkVersions = this.initializer
        val migrations: ValueSupplier = this.migrations

        // lock the mutex around the data store
        dstore.lock()
        try {
            // Calling after initialization throws, and the finally block still unlocks.
            if (mutex.initialized) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }

            val oldData = ref.value
            val newData: Any? = transform.invoke(oldData)

            // check whether oldValue == newValue
            if (newData != ref.value) {
                // Only a changed value reaches migrations.update, with false, and is then stored;
                // an equal value leaves both untouched, and either way the stored value is
                // returned.
                migrations.update(newData, false)
                ref.value = newData
            }

            return ref.value
        } finally {
            dstore.unlock(null)
        }
    }
}
