/*
 * Saves install referrer data to the "_install_referrer" preferences and reads it back.
 * saveReferrer URL-decodes the referrer and stores it with the app's current update time and
 * version code. parseReferrer splits the saved string into key/value pairs. reportInstall compares
 * the saved update time and version code with the installed package, and starts a ReferrerTracker
 * when they differ or nothing was saved.
 */
package unnamed

import android.content.Context
import androidx.collection.MutableScatterMap
import androidx.core.content.pm.PackageInfoCompat
import java.net.URLDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withContext

internal object ConfigHolder {
    @JvmField
    val scope = GlobalScope

    @JvmStatic
    fun saveReferrer(rc: Long, ib: Long, context: Context, referrer: String?, iv: String?) {
        var r = referrer ?: ""
        if (r.isNotEmpty()) {
            r = try {
                URLDecoder.decode(r, "UTF-8")
            } catch (e: Throwable) {
                // A referrer that fails to decode is dropped, and nothing is written.
                return
            }
        }
        val pi = PackageUtils.getPackageInfoOrNull(
            PackageUtils.packageManagerOf(context), context.packageName, PackageUtils.matchArchivedFlags
        ) ?: return
        val au = pi.lastUpdateTime
        val av = PackageInfoCompat.getLongVersionCode(pi)

        val p = PrefStoreCache.getInstance(context, "_install_referrer")
        p.PrefsEditor().apply {
            putString(r, "r")
            putLong(rc, "rc")
            putLong(ib, "ib")
            putString(iv, "iv")
            putLong(au, "au")
            putLong(av, "av")
            // The "u" key marks that a save happened, and reportInstall checks for it first.
            putLong(System.currentTimeMillis(), "u")
        }.apply()
    }

    @JvmStatic
    fun parseReferrer(context: Context): Map<String, String>? {
        val r = PrefStoreCache.getInstance(context, "_install_referrer").getString("r", null)
        if (r.isNullOrEmpty()) return null
        val qs = r.split("&")
        val map = MutableScatterMap<String, String>(qs.size)
        qs.forEach { q ->
            val kv = q.split("=")
            // Parts without exactly one "=", such as "a=b=c" or "flag", are skipped, and a
            // repeated key keeps its last value.
            if (kv.size == 2) {
                map[kv[0]] = kv[1]
            }
        }
        return map.asMap()
    }

    @JvmStatic
    suspend fun reportInstall(context: Context) {
        val p = withContext(CoroutineDispatchers.ioDispatcher) {
            PrefStoreCache.getInstance(context, "_install_referrer")
        }
        var send = true
        if (p.contains("u")) {
            val pi = PackageUtils.getPackageInfoOrNull(
                PackageUtils.packageManagerOf(context), context.packageName, PackageUtils.matchArchivedFlags
            )
            if (pi != null) {
                val au = pi.lastUpdateTime
                val av = PackageInfoCompat.getLongVersionCode(pi)
                // A matching update time and version code mean this install was already recorded,
                // so no new request is started.
                if (au == p.getLong(0, "au") && av == p.getLong(0, "av")) {
                    send = false
                }
            }
        }
        if (send) {
            runCatching {
                val tracker = ReferrerTracker(context)
                tracker.start(ReferrerCallback(tracker))
            }
        }
    }
}
