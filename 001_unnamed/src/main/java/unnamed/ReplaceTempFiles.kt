/*
 * Under the store's lock, writes fileKey to a temporary store beside the data file and keeps it
 * only if it compares equal to the live store. Otherwise its data and backup files are deleted. A
 * null fileKey skips the write, so the temp files are always removed.
 */
package unnamed

import java.io.File

internal class ReplaceTempFiles(
    private val writeStore: JsonFileStore,
    private val writeStoreId: Int,
    private val fileKey: String?,
) {

    fun run() {
        synchronized(writeStore.store) {
            val dataFile = writeStore.store.file
            val key = JsonStoreFile.keyOf(dataFile.name)
            // The temporary base sits in the data file's directory, named from the data file's key
            // with the "_ysltmp_" prefix.
            val tmpBase = File(dataFile.parent, "_ysltmp_$key")
            val tmpStore = JsonStoreFile(tmpBase)
            var isSame = false
            if (fileKey != null) {
                val tmpFile = JsonStoreFile.dataFile(tmpBase)
                val data = fileKey
                // A failed write leaves isSame false, so cleanup runs.
                if (tmpFile.write(data)) {
                    isSame = JsonStoreFile.sameAs(tmpStore, writeStore.store)
                }
            }
            if (!isSame) {
                val tmpBak = JsonStoreFile.backupFile(tmpBase)
                val tmpData = JsonStoreFile.dataFile(tmpBase)
                // Errors while deleting are ignored, so temp files may remain on disk.
                try {
                    if (tmpBak.exists()) tmpBak.delete()
                    if (tmpData.exists()) tmpData.delete()
                } catch (e: Throwable) {
                    // ignore
                }
            }
        }
    }

}
