/*
 * Obtains the apps database on the IO dispatcher and waits for the scanner to settle. It then
 * clears stale entries for a category chosen from variant. Variants other than 0 and 1 also run a
 * transaction bounded by a cutoff 30 days back.
 */
package unnamed

import android.content.Context
import com.lorsaza.gphone.acc.group.MyAppsDb
import java.util.Calendar

internal class AppsDbCleanupTask(
    private val rssCacheDao: AppCacheScanner,
    private val variant: Byte,
    private val context: Context,
    private val startTime: Long,
) {
    /** Cleanup the database. */
    suspend fun run() {
        val db = CoroutineLauncher.runWithContext(CoroutineDispatchers.ioDispatcher, StartupCoroutine(2, null, 3)) as MyAppsDb
        rssCacheDao.awaitDatabase(db)

        // The timeout is 5000 * 60 = 300000 ms; when this returns false, no cleanup runs.
        if (!rssCacheDao.waitForSettle(context, 5000L * 60)) return
        rssCacheDao.ensureReady(context)

        // Variant 0 maps to category 2 and variant 1 maps to 1; any other value, such as 5, maps
        // to 3.
        val cat = when (variant) {
            0.toByte() -> 2
            1.toByte() -> 1
            else -> 3
        }
        AppCacheScanner.clearStale(rssCacheDao, context, cat, startTime)

        if (variant != 0.toByte() && variant != 1.toByte()) {
            // Midnight 30 days ago, minus one millisecond
            val c = Calendar.getInstance()
            c.add(Calendar.DAY_OF_YEAR, -30)
            c[Calendar.HOUR_OF_DAY] = 0
            c[Calendar.MINUTE] = 0
            c[Calendar.SECOND] = 0
            c[Calendar.MILLISECOND] = 0
            val ts = c.timeInMillis - 1
            val op = rssCacheDao.scope

            WidgetActionUtils.runTransactionBlock(op, false, true, HourBoundary(ts, 2))
        }
    }
}
