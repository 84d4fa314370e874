/*
 * Keeps one DataStore per name in a single shared map, with fileLock held around every map access
 * so creation and deletion never interleave. Grade 0 builds a store using StoreSerializer on the
 * plain file. Any other grade builds a preference store on name plus ".preferences_pb". Update and
 * read go through getOrCreateStore, so they create the store if it is missing.
 */
package unnamed

import android.content.Context
import java.io.File
import java.util.LinkedHashMap

import kotlinx.coroutines.CoroutineScope
object DataStoreCache {

    val fileLock = Flow()

    val dataStores: LinkedHashMap<String, DataStore<*>> = LinkedHashMap()

    suspend fun getOrCreateStore(context: Context, mode: StoreKind, name: String): DataStore<*> {
        fileLock.lock()
        return try {
            // getOrPut returns an existing store for the name even when mode differs, so a name
            // keeps the kind it was first created with.
            dataStores.getOrPut(name) {
                when (mode.grade) {
                    0 -> StoreFactory.create(
                        serializer = StoreSerializer,
                        produceFile = { context.fileOf(name) }
                    )
                    else -> PreferenceStoreFactory.create(
                        corruptionHandler = null,
                        migrations = emptyList(),
                        scope = CoroutineScope(Executors + createJob()),
                        produceFile = { context.fileOf(name + ".preferences_pb") }
                    )
                }
            }
        } finally {
            fileLock.unlock(null)
        }
    }

    suspend fun deleteStore(context: Context, mode: StoreKind, name: String) {
        fileLock.lock()
        try {
            // Removed from the map so the next getOrCreateStore builds a fresh store rather than
            // reusing one backed by the deleted file.
            dataStores.remove(name)
            // Preference stores keep their data in a ".preferences_pb" file.
            val file: File = when (mode.grade) {
                0 -> context.fileOf(name)
                else -> context.fileOf(name + ".preferences_pb")
            }
            file.delete()
        } finally {
            fileLock.unlock(null)
        }
    }

    suspend fun updateStore(
        context: Context,
        mode: StoreKind,
        name: String,
        transform: DataTransform
    ): Any? = getOrCreateStore(context, mode, name).updateData(transform)

    suspend fun readFirst(context: Context, mode: StoreKind, name: String): Any? =
        getOrCreateStore(context, mode, name).data.first()
}
