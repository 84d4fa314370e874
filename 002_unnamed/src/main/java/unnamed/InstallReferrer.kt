/*
 * Stores an install referrer and its timestamps in the "_install_referrer" store, reads it back as
 * a parameter map and decides whether to query it again. saveReferrer writes the decoded referrer
 * under "r", along with the app's lastUpdateTime and long version code under "au" and "av" and a
 * save time under "u". reportIfUpdated compares "au" and "av" with the current package info. It
 * starts a ReferrerClient connection only when nothing was saved or either value differs.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URLDecoder

object InstallReferrer {

    @JvmField
    val config: ReferrerConfig = ReferrerConfig.DEFAULT

    // Parses the stored referrer query string ("k1=v1&k2=v2") into a map.
    @JvmStatic
    fun getReferrerParams(context: Context): Map<String, String>? {
        val referrer: String? = PackageUtils.getStore(context, "_install_referrer").getString("r", null)
        // A missing or empty "r" value yields null rather than an empty map.
        if (referrer != null && referrer.length != 0) {
            val tokens = referrer.split("&")
            return buildMap(tokens.size) {
                for (token in tokens) {
                    val pair = token.split("=")
                    // Tokens without exactly one "=" are dropped, so "a=1&b&c=2=3" yields {a=1},
                    // and a repeated key keeps its last value.
                    if (pair.size == 2) {
                        put(pair[0], pair[1])
                    }
                }
            }
        }
        return null
    }

    @JvmStatic
    fun saveReferrer(app: BaseApplication, referrer: String?, clickTimestamp: Long, installBeginTimestamp: Long, installVersion: String?) {
        // A null referrer is stored as an empty string, which getReferrerParams later reports as
        // null.
        var decoded: String = referrer ?: ""
        if (decoded.length > 0) {
            try {
                decoded = URLDecoder.decode(decoded, "UTF-8")
            } catch (e: Throwable) {
                // If decoding fails, the method returns before any key is written, so an earlier
                // saved referrer stays intact.
                return
            }
        }
        val info = PackageManagerUtils.getPackageInfo(
            PackageManagerUtils.packageManagerOf(app),
            app.packageName,
            PackageManagerUtils.DEFAULT_FLAGS
        )
        // Without package info nothing is saved, because the "au"/"av" build markers could not be
        // filled.
        if (info != null) {
            val lastUpdateTime = info.lastUpdateTime
            val versionCode = VersionCodeCompat.getLongVersionCode(info)
            val store = PackageUtils.getStore(app, "_install_referrer")
            val editor = StatsEditor(store)
            editor.putString(decoded, "r")
            editor.putLong(clickTimestamp, "rc")
            editor.putLong(installBeginTimestamp, "ib")
            editor.putString(installVersion, "iv")
            // Remember which app build the referrer was saved for.
            editor.putLong(lastUpdateTime, "au")
            editor.putLong(versionCode, "av")
            editor.putLong(System.currentTimeMillis(), "u")
            editor.commit()
        }
    }

    // Queries the referrer again unless it was already saved for the installed build.
    suspend fun reportIfUpdated(context: Context) {
        var needsReport = true
        // Only the store lookup runs on the IO dispatcher; the package info query runs on the
        // caller's dispatcher.
        val store: CacheEntryStore = withContext(Dispatchers.IO) {
            PackageUtils.getStore(context, "_install_referrer")
        }
        if (store.contains("u")) {
            val info = PackageManagerUtils.getPackageInfo(
                PackageManagerUtils.packageManagerOf(context),
                context.packageName,
                PackageManagerUtils.DEFAULT_FLAGS
            )
            if (info != null) {
                val lastUpdateTime = info.lastUpdateTime
                val versionCode = VersionCodeCompat.getLongVersionCode(info)
                // Absent keys read as 0L, so a store that has "u" but lacks "au" or "av" still
                // triggers a new query.
                if (lastUpdateTime == store.getLong(0L, "au") && versionCode == store.getLong(0L, "av")) {
                    needsReport = false
                }
            }
        }
        if (needsReport) {
            try {
                if (context == null) {
                    throw IllegalArgumentException("Please provide a valid Context.")
                }
                val client = ReferrerClient(context)
                client.startConnection(ClientCallback(client, 28.toByte()))
            } catch (e: Throwable) {
            }
        }
    }
}
