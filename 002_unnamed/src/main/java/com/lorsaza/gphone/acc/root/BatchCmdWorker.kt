/*
 * Runs root-shell cache clearing as a background coroutine job, chosen by the "a" input string:
 * either deleting caches for a list of packages under derived storage prefixes, or running one
 * device-wide trim command. The per-package path reads package and label lists from the work's
 * stored JSON. It builds prefix directories from the app's own cache paths and from the numeric
 * user folders that listUserIds finds, then runs one rm chain per package, posting CacheTask
 * events before and after each one and a summary event at the end. Both paths show progress
 * through notification 105, which runWork cancels before returning. The ClearAllCache path also
 * fires a PendingIntent that was registered under this work's id in pendingIntentRegistry.
 */
package com.lorsaza.gphone.acc.root

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.work.WorkerParameters
import com.lorsaza.gphone.acc.R
import com.lorsaza.gphone.base.work.blBaseCoroutineWorker
import org.json.JSONObject
import java.util.Locale
import unnamed.ajc
import unnamed.AppConfig
import unnamed.ByteInitializer
import unnamed.CacheClearedEvent
import unnamed.CacheTask
import unnamed.Clock2
import unnamed.ClearResultEvent
import unnamed.ChannelUtil
import unnamed.DebugLog
import unnamed.DefaultAddFactory
import unnamed.EventBus2
import unnamed.LazyHolder
import unnamed.Logger3
import unnamed.MessageFormatter
import unnamed.NotificationBuilder
import unnamed.PackageNameSetFactory
import unnamed.PendingIntents
import unnamed.PermissionUtil
import unnamed.PrefReader
import unnamed.ScopeProvider
import unnamed.SessionFactory
import unnamed.ShellExecutor
import unnamed.StringUtils
import unnamed.TextSearch
import unnamed.WorkDataKey
import unnamed.WorkIdParams

/**
 * runWork picks its path by job name; any other name does nothing except cancel the notification
 * and return the default result.
 */
class BatchCmdWorker(
    context: Context,
    parameters: WorkerParameters
) : blBaseCoroutineWorker(context, parameters) {

    companion object {
        @JvmField
        val pendingIntentRegistry = SessionFactory.create()

        @JvmField
        val trimCachesCommand = LazyHolder<String?>(ByteInitializer(13.toByte()))

        @JvmStatic
        fun showProgressNotification(context: Context, job: String, cur: Int, max: Int) {
            val title = if (TextUtils.equals(job, "ClearCacheOfPkgs")) {
                R.string.clear_cache_of_apps
            } else if (TextUtils.equals(job, "ClearAllCache")) {
                R.string.clear_all_cache
            } else {
                return
            }
            val text = context.getString(title)
            val contentText = context.getString(R.string.please_wait)
            val permApp = PermissionUtil.notificationsEnabled(context)
            if (permApp) {
                val conf = AppConfig.obtainDefaultInstance()
                val cls = conf.targetClass
                val intent = Intent(context, cls)
                intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
                val contentIntent = PendingIntents.create(context, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                val channelIdByApp = PrefReader.ensureChannelWithName(context, "bl_run_job", null)
                val builder = NotificationBuilder(context, channelIdByApp)
                builder.channelId = ChannelUtil.getChannelId(context)
                val notify = builder.notification
                notify.icon = 2131231046
                builder.title = NotificationBuilder.wrap(text)
                builder.text = NotificationBuilder.wrap(contentText)
                builder.max = max
                builder.progress = cur
                builder.setFlags(Notification.FLAG_ONGOING_EVENT)
                builder.priority = Notification.PRIORITY_MAX
                builder.contentIntent = contentIntent
                notify.`when` = 0L
                // Exceptions from the notification service are swallowed, so a failed progress
                // display does not abort the cache work.
                try {
                    val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    nm.notify(105, builder.build())
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Accepts only a single path component: null, empty, anything containing '/', and the
         * names '.' and '..' are rejected, so a name joined onto a prefix names a direct child of
         * that prefix.
         */
        private fun isPlainName(name: String?): Boolean {
            return name != null && name.isNotEmpty() && name.indexOf('/') < 0 &&
                name != "." && name != ".."
        }

        /**
         * Wraps the text in single quotes for the shell and turns each embedded quote into '\'' so
         * it closes, escapes and reopens the quoting; for example a'b becomes 'a'\''b'.
         */
        private fun shellQuote(s: String): String {
            return "'" + s.replace("'", "'\\''") + "'"
        }

        @JvmStatic
        fun listUserIds(basePath: String): ArrayList<Int>? {
            val result = StringBuilder()
            val cmd = "ls $basePath"
            val errcode = ShellExecutor.exec(cmd, result)
            if (errcode == 0 && result.isNotEmpty()) {
                val ret = ArrayList<Int>()
                val parts: List<CharSequence> = TextSearch.split(result.toString(), arrayOf("\n"), 6)
                for (part in parts) {
                    try {
                        val trimStr = TextSearch.trim(part)
                        var id = trimStr.toString().toInt()
                        if (id >= 0) {
                            ret.add(id)
                        }
                    } catch (_: NumberFormatException) {
                    }
                }
                return if (ret.isNotEmpty()) ret else null
            }
            return null
        }
    }

    override suspend fun runWork(): Any {
        val context = this.applicationContext
        //load parameters
        val inpDat = getInputData()
        val job = inpDat.getString("a")
        // Package mode needs non-empty "pkgs" and "ans" lists in the work's stored JSON; entries
        // are paired by index, and ans supplies the label shown in failure messages. If either
        // list is empty, ScopeProvider is reset and finished with null and nothing is deleted.
        if (TextUtils.equals(job, "ClearCacheOfPkgs")) run clearPkgs@{
            val workParam = WorkIdParams(id, null)
            val jo = WorkDataKey.WORK_POLICY.fetch(workParam) as JSONObject
            val pkgList = ScopeProvider.getList(jo, "pkgs", ArrayList<String>())
            if (pkgList.isNullOrEmpty()) {
                ScopeProvider.reset()
                ScopeProvider.finish(null)
                return@clearPkgs
            }
            val ansList = ScopeProvider.getList(jo, "ans", ArrayList<String>())
            if (ansList.isNullOrEmpty()) {
                ScopeProvider.reset()
                ScopeProvider.finish(null)
                return@clearPkgs
            }
            val pkgListSize = pkgList.size

            // Reset once before clearing begins; finish is called once after the loop with the
            // collected failure text.
            ScopeProvider.reset()

            val cacheDirBuilder = PackageNameSetFactory.create()
            val packageName = context.packageName
            if (context.cacheDir == null) {
                DebugLog.log(context, "getCacheDir() returns null!")
            } else {
                val cacheDir = context.cacheDir.absolutePath
                // Derives the per-user data root from the app's own cache path: in
                // /data/user/0/<pkg>/cache the package name starts right after '/data/user/0/',
                // and cutting one character earlier drops that slash, leaving /data/user/0. A
                // match at index 0, or no match, adds nothing.
                val endPos = TextSearch.indexOf(cacheDir, packageName, 0, false, 6)
                if (endPos > 0) {
                    val basePath = cacheDir.substring(0, endPos - 1)
                    cacheDirBuilder.add(basePath)
                }
            }
            // Adds every numeric user folder under /data/user and /data/user_de as a further
            // prefix, e.g. /data/user/10.
            var userIdList = listUserIds("/data/user")
            if (userIdList != null) {
                for (id in userIdList) {
                    cacheDirBuilder.add(String.format(Locale.US, "%s/%d", "/data/user", id))
                }
            }
            userIdList = listUserIds("/data/user_de")
            if (userIdList != null) {
                for (id in userIdList) {
                    cacheDirBuilder.add(String.format(Locale.US, "%s/%d", "/data/user_de", id))
                }
            }
            // External cache dirs are cut the same way, so
            // /storage/emulated/0/Android/data/<pkg>/cache gives /storage/emulated/0/Android/data;
            // null entries are skipped.
            val externalCacheDirs = context.externalCacheDirs
            for (externalCacheDir in externalCacheDirs) {
                var cacheDir: String? = if (externalCacheDir == null) {
                    null
                } else {
                    externalCacheDir.absolutePath
                }
                if (cacheDir != null) {
                    val endPos = TextSearch.indexOf(cacheDir, packageName, 0, false, 6)
                    if (endPos > 0) {
                        cacheDir = cacheDir.substring(0, endPos - 1)
                        cacheDirBuilder.add(cacheDir)
                    }
                }
            }
            cacheDirBuilder.forEach { dir ->
                DebugLog.log(context, "root del $dir/<pkg>/cache")
            }

            var err: String?
            val msgBuilder = StringBuilder()
            var okPkgCount = 0
            val resultMsg = ajc<String?, String>(0)
            // For each package: an empty name is skipped with no events. Otherwise progress is
            // shown as index out of total, a starting CacheTask is posted, the deletion runs and
            // its outcome is recorded, and a finished CacheTask carrying the error or null is
            // posted.
            for (size in 0 until pkgListSize) {
                val pkg = pkgList[size]
                if (TextUtils.isEmpty(pkg)) {
                    continue
                }
                val an = ansList[size]
                showProgressNotification(context, "ClearCacheOfPkgs", size, pkgListSize)
                val startTask = CacheTask()
                startTask.packageName = pkg
                startTask.starting = true
                startTask.error = null
                EventBus2.busInstance.鷙(startTask)
                //generate command.
                if (cacheDirBuilder.isEmpty()) {
                    err = "no cache prefix directories found!"
                } else if (!isPlainName(pkg)) {
                    err = "invalid package name"
                } else {
                    // Joins one rm per prefix with &&, so the shell stops at the first failing
                    // removal and the whole chain returns that nonzero code.
                    val cmd = StringBuilder()
                    cacheDirBuilder.forEach { dir ->
                        // only absolute prefixes without a trailing slash
                        if (dir[0] == '/' && dir[dir.length - 1] != '/') {
                            if (cmd.isNotEmpty()) {
                                cmd.append(" && ")
                            }
                            // under /data only the contents are removed, elsewhere the whole cache directory
                            cmd.append(
                                if (StringUtils.startsWith(dir, "/data", false))
                                    String.format(Locale.US, "rm -rf %s/cache/*", shellQuote("$dir/$pkg"))
                                else
                                    String.format(Locale.US, "rm -rf %s/cache", shellQuote("$dir/$pkg"))
                            )
                        }
                    }
                    val cmdResult = StringBuilder()
                    val errcode = ShellExecutor.exec(cmd.toString(), cmdResult)
                    // Any nonzero exit code becomes the error text, followed by the captured
                    // command output.
                    err = if (errcode == 0) null else "error code $errcode $cmdResult"
                }
                // Every processed package gets an entry: an empty string on success, the error
                // text otherwise.
                resultMsg[pkg] = err ?: ""
                if (err != null) {
                    DebugLog.log(context, "failed to clear " + pkg + " cache, " + err)
                    if (msgBuilder.isNotEmpty()) {
                        msgBuilder.append('\n')
                    }
                    // Failure lines are separated by newlines; each is a localized hint built from
                    // the package's label, followed by the raw error.
                    msgBuilder.append(context.getString(R.string.failed_to_clear_app_cache_hint, an))
                    msgBuilder.append(' ').append(err)
                } else {
                    ++okPkgCount
                    DebugLog.log(context, "root clear " + pkg + " cache okay")
                }
                val endTask = CacheTask()
                endTask.packageName = pkg
                endTask.starting = false
                endTask.error = err
                EventBus2.busInstance.鷙(endTask)
            }
            DebugLog.log(context, MessageFormatter.format(okPkgCount, "root clear cache of ", pkgListSize, "/", " apps"))
            // Passes the joined failure text, which is empty when every package succeeded.
            ScopeProvider.finish(msgBuilder.toString())
            // The summary is raised only when at least one package was processed; 籫 is called with
            // CacheClearedEvent's class just before the ClearResultEvent is handed to న.
            if (resultMsg.isNotEmpty()) {
                val bus = EventBus2.busInstance
                val event = ClearResultEvent(resultMsg)
                bus.籫(CacheClearedEvent::class.java)
                bus.న(event)
            }
        } else if (TextUtils.equals(job, "ClearAllCache")) {
            // The PendingIntent is removed up front, so it leaves the registry even when the trim
            // command fails.
            val mLaunchedPI = pendingIntentRegistry.remove(id)
            val pi = mLaunchedPI as PendingIntent?
            showProgressNotification(context, "ClearAllCache", 0, 1)
            // Evaluates to null on success or to a short reason string on failure.
            val errX: String? = run {
                val command = trimCachesCommand.value ?: return@run "CMD_PM_TRIM_CACHES is null!"
                var totalSpace = Clock2.getTotalStorageSpace()
                // A reported total of 1024 bytes or less falls back to 1 GiB.
                if (totalSpace <= 1024) {
                    totalSpace = 1024 * 1024 * 1024L
                }
                // Rounds the byte total to the nearest mebibyte: the 1 GiB fallback gives
                // (1073741824 + 524288) / 1048576 = 1024, so the command is formatted with
                // "1024M".
                val cleanTo = (totalSpace + 1024 * 1024 / 2) / (1024 * 1024)
                val clearTo = cleanTo.toString() + "M"
                DebugLog.log(context, "root clear all cache: free up to $clearTo")
                val cmd = String.format(Locale.US, command, clearTo)
                val result = StringBuilder()
                val errcode: Int = ShellExecutor.exec(cmd, result)
                if (errcode == 0) {
                    return@run null as String?
                }
                DebugLog.log(context, "root func err:" + result + "$")
                // extract the reason from "Failure [...]", "Failure - ..." or "Error: ..."
                val start = result.indexOf("Failure [")
                val end = result.lastIndexOf("]")
                // Requires at least one character between "Failure [" and the last ']', so
                // "Failure [X]" returns X while "Failure []" falls through to the other formats.
                if (start >= 0 && end >= 0 && end > start + 9) {
                    return@run result.substring(start + 9, end)
                }
                // Offsets 10 and 7 skip the lengths of "Failure - " and "Error: ", returning the
                // rest of the output.
                var tail = result.indexOf("Failure - ")
                if (tail >= 0) {
                    return@run result.substring(tail + 10)
                }
                tail = result.indexOf("Error: ")
                if (tail >= 0) {
                    return@run result.substring(tail + 7)
                }
                return@run "unknown error"
            }
            // The result only reaches the log; the PendingIntent below is sent either way.
            if (errX == null) {
                DebugLog.log(context, "root clear all cache okay")
            } else {
                DebugLog.log(context, "failed to clear all cache, $errX")
            }
            // A missing registry entry is reported as an error; a cancelled PendingIntent is
            // ignored.
            if (pi == null) {
                val errZZ = "ACTION_CLEAR_ALL_CACHE: failed to get PendingIntent for #" + id + "!"
                Logger3.logError(errZZ, IllegalArgumentException(errZZ))
            } else {
                try {
                    pi.send()
                } catch (e: PendingIntent.CanceledException) {
                }
            }
        }
        // Runs after either job, and also for an unrecognized one, removing the progress
        // notification 105 that showProgressNotification posts.
        try {
            val nm = context.getSystemService(NotificationManager::class.java)
            nm?.cancel(105)
        } catch (e: Exception) {
        }
        return DefaultAddFactory.getDefaultAdd()
    }
}
