/*
 * Stores install referrer details in the "_install_referrer" store and reads them back.
 * reportInstall writes the decoded referrer along with the app's last update time and version
 * code. parseInstallReferrer turns the stored referrer into key/value pairs. checkAndReport starts
 * a ReferrerClient only when no report has been saved yet or the stored update time or version
 * differs from the installed package.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import java.net.URLDecoder

object InstallReferrerHelper {
    val LOG_DISPATCHER = LogDispatchers.DEFAULT

    @JvmStatic
    fun parseInstallReferrer(context: Context): Map<String, String>? {
        val shareReferrer =
            ActionModeCallback2.open(
                context,
                "_install_referrer"
            )
        val referrer = shareReferrer.getString("r", null)
        // An absent or empty stored referrer gives null rather than a map.
        if (referrer.isNullOrEmpty()) return null
        val tokens =
            StringUtils2.split(referrer, arrayOf("&"), 6)
        val builder = ReadOnlyCollection2(tokens.size)
        for (token in tokens) {
            val kv =
                StringUtils2.split(token, arrayOf("="), 6)
            // Only tokens that split into exactly two parts are kept; all others are skipped
            // without notice.
            if (kv.size == 2) builder.put(kv[0], kv[1])
        }
        return builder.build()
    }

    @JvmStatic
    fun reportInstall(
        app: BaseApplication,
        referrer: String?,
        rc: Long,
        ib: Long,
        iv: String?,
    ) {
        var r = referrer ?: ""
        // A null referrer is stored as an empty string, and a non-empty one is URL-decoded; if
        // decoding fails, the call ends before anything is written.
        if (r.isNotEmpty()) {
            try {
                r = URLDecoder.decode(r, "UTF-8")
            } catch (t: Throwable) {
                return
            }
        }
        val pm = PackageUtils.getPackageManager(app)
        val pkgInfo: PackageInfo =
            PackageUtils.getPackageInfoSafe(
                pm, app.packageName, PackageUtils.FLAG_LONG
            ) ?: return
        val au = pkgInfo.lastUpdateTime
        val av = VersionCompat.longVersionCode(pkgInfo)
        val shareReferrer =
            ActionModeCallback2.open(
                app,
                "_install_referrer"
            )
        val e = PreferenceEditor(shareReferrer)
        e.putValue(r, "r")
        e.putLong(rc, "rc")
        e.putLong(ib, "ib")
        e.putValue(iv, "iv")
        e.putLong(au, "au")
        e.putLong(av, "av")
        // The key u marks that a report was saved, and checkAndReport can skip the query only when
        // this key exists.
        e.putLong(System.currentTimeMillis(), "u")
        e.commit()
    }

    suspend fun checkAndReport(context: Context) {
        var forceRun = true
        run {
            val sp =
                CoroutineLauncher.runWith(
                    CoroutineDispatchers.ioDispatcher,
                    LoadCoroutine(context, null, 5.toByte())
                )
            // Skip the query when the stored referrer matches the installed update and version.
            if (sp.contains("u")) {
                // If the package info cannot be read, forceRun stays true.
                PackageUtils.getPackageInfoSafe(
                    PackageUtils.getPackageManager(context),
                    context.packageName,
                    PackageUtils.FLAG_LONG
                )?.let { pkgInfo ->
                    val au = pkgInfo.lastUpdateTime
                    val av = VersionCompat.longVersionCode(pkgInfo)
                    // For example, a stored au of 100 and av of 7 against an installed au of 100
                    // and av of 8 gives true, so the client is started again.
                    forceRun = au != sp.getLong(0L, "au") || av != sp.getLong(0L, "av")
                }
            }
        }
        if (forceRun) {
            try {
                if (context == null) {
                    throw IllegalArgumentException("Please provide a valid Context.")
                }
                val client = ReferrerClient(context)
                client.start(MultiTypeWrapper(client, 28.toByte()))
            } catch (t: Throwable) {
            }
        }
    }
}
