/*
 * Keeps a session record. It is read through the subclass's fetchRecord, with a fresh record using
 * the context locale as fallback. A new record holding the boot count, current time and a sequence
 * number is written through processItem. bumpSessionCount chains the read and the write, storing
 * the read sequence number plus one.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.lorsaza.gphone.acc.main.CoreApp

abstract class SessionTracker : AbstractBatchWorker() {
    abstract suspend fun fetchRecord(): AppPackageMisc?

    suspend fun loadOrCreateRecord(): AppPackageMisc {
        val record = fetchRecord()
        // The default record has sequence 0 in the same position saveSession uses, so a first bump
        // saves 1.
        if (record == null) {
            val application = CoreApp.instance
            return AppPackageMisc(
                0, 0, 1, 0L, LocaleHelper.toLocaleKey(LocaleHelper.getContextLocale(application))
            )
        }
        return record
    }

    suspend fun saveSession(locale: String, sequenceNum: Int): Boolean {
        val context: Context = CoreApp.instance
        var count = 0
        // BOOT_COUNT exists from API 24; below that, or if the read throws, 0 is stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                count = Settings.Global.getInt(
                    context.getContentResolver(),
                    Settings.Global.BOOT_COUNT,
                    0
                )
            } catch (e: Exception) {
            }
        }
        val currentTimeMillis = System.currentTimeMillis()
        val record = AppPackageMisc(
            count, sequenceNum, 1, currentTimeMillis, locale
        )
        // Success means processItem returned exactly 1.
        return 1 == processItem(record)
    }

    suspend fun bumpSessionCount() {
        val permission = loadOrCreateRecord()
        saveSession(
            LocaleHelper.toLocaleKey(
                LocaleHelper.getContextLocale(
                    CoreApp.instance
                )
            ), permission.sequenceNum + 1
        )
    }
}
