/*
 * Runs root cache-clearing jobs as a coroutine worker, picking the job from input key "a". For
 * "ClearCacheOfPkgs" it gathers the parent directories of per-package folders and builds one
 * chained rm command per package. It runs that command through su and reports each package through
 * start and end events, ClearCacheState and a final name-to-error map. For "ClearAllCache" it runs
 * the lazily loaded trim command, sized from free storage, and then fires the PendingIntent stored
 * under this work's id. Both paths update notification 105, which is cancelled before the worker
 * returns success.
 */
package com.lorsaza.gphone.acc.root

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.collection.MutableScatterMap
import androidx.collection.mutableScatterMapOf
import androidx.collection.mutableScatterSetOf
import androidx.core.app.NotificationCompat
import androidx.work.WorkerParameters
import com.lorsaza.gphone.acc.R
import com.lorsaza.gphone.acc.main.CoreApp
import com.lorsaza.gphone.base.work.WorkByIdBlock
import com.lorsaza.gphone.base.work.blBaseCoroutineWorker
import java.util.Locale
import java.util.UUID
import org.json.JSONObject
import unnamed.BaseApplication
import unnamed.BatchCmdStartEvent
import unnamed.ClearCacheState
import unnamed.EventBusHolder
import unnamed.EventDispatch
import unnamed.LogFacade
import unnamed.NotificationHelper
import unnamed.PendingIntentFactory
import unnamed.RootUtils
import unnamed.StorageUtils2
import unnamed.ThemeUtils
import unnamed.getStringsNonNull

class BatchCmdWorker(context: Context, params: WorkerParameters) : blBaseCoroutineWorker(context, params) {

    companion object {
        @JvmField
        val pendingIntents: MutableScatterMap<UUID, PendingIntent> = mutableScatterMapOf()
        /**
         * Read from RootUtils once, on first use, and later used as a format string whose
         * placeholder receives a size such as "3M".
         */
        private val trimCachesCmd: String? by lazy { RootUtils.CMD_PM_TRIM_CACHES }

        /**
         * Posts or updates the ongoing notification 105 with a progress bar. Unknown actions
         * return before anything is built, and nothing is shown when notifications are disabled.
         * Exceptions from notify are swallowed so a notification problem does not abort the
         * clearing work.
         */
        private fun showProgressNotification(progress: Int, max: Int, context: Context, action: String) {
            val titleId = when (action) {
                "ClearCacheOfPkgs" -> R.string.opt_clear_cache_of_pkgs
                "ClearAllCache" -> R.string.opt_clear_all_cache
                else -> return
            }
            if (action == "ClearCacheOfPkgs" || action == "ClearAllCache") {
                val contentTitle = context.getString(titleId)
                val contentText = context.getString(R.string.your_device)
                if (NotificationHelper.areNotificationsEnabled(context)) {
                    val intent = Intent(context, CoreApp.instance.activityClass)
                    // Setting the data to the intent's own URI form makes that URI part of the
                    // intent data, which PendingIntent matching compares.
                    intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
                    val pending = PendingIntentFactory.getImmutableActivity(context, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                    val channelId = NotificationHelper.ChannelHelper.ensureChannel(context, "bl_run_job", null)
                    val builder = NotificationCompat.Builder(context, channelId)
                    builder.setColor(ThemeUtils.resolveThemeColor(context))
                    builder.setSmallIcon(R.drawable.ic_stat_clean)
                    builder.setContentTitle(contentTitle)
                    builder.setContentText(contentText)
                    // Determinate bar: package ii of size shows ii/size, so the first package
                    // shows 0 and ClearAllCache shows 0 of 1.
                    builder.setProgress(max, progress, false)
                    builder.setOngoing(true)
                    builder.setPriority(NotificationCompat.PRIORITY_MAX)
                    builder.setContentIntent(pending)
                    builder.setWhen(0)
                    try {
                        val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        mgr.notify(105, builder.build())
                    } catch (e: Exception) {
                    }
                }
            }
        }

        /**
         * Lists a directory as root and keeps entries that parse as non-negative integers; e.g.
         * output "0\n10\nfoo" gives [0, 10]. Returns null when su fails, prints nothing, or no
         * entry is numeric.
         */
        private fun listUserIds(path: String): ArrayList<Int>? {
            val sb = StringBuilder()
            val exitCode = RootUtils.runSuCommand("ls $path", sb)
            if (exitCode != 0 || sb.isEmpty() == true) return null
            val ids = arrayListOf<Int>()
            for (a in sb.toString().split("\n")) {
                var id = -1
                try {
                    id = a.trim().toString().toInt()
                } catch (nf: NumberFormatException) {
                }
                // -1 marks a line that did not parse, so such lines and any negative numbers are
                // skipped.
                if (id >= 0) {
                    ids.add(id)
                }
            }
            return if (ids.size > 0) ids else null
        }
    }

    override suspend fun DoWork(): Result {
        val context = applicationContext
        // Any other action, including null, skips both branches and only cancels the notification.
        val action = inputData.getString("a")

        when (action) {
            "ClearCacheOfPkgs" -> {
                val cachesDesc = WorkByIdBlock(id)()
                // pkgs and ans are parallel lists: ans[ii] is the display name used in the error
                // text for pkgs[ii], so ans must be at least as long as pkgs.
                val aPkgs = getStringsNonNull(cachesDesc, "pkgs", arrayListOf())
                if (!aPkgs.isNullOrEmpty()) {
                    val aAns = getStringsNonNull(cachesDesc, "ans", arrayListOf())
                    if (!aAns.isNullOrEmpty()) {
                        ClearCacheState.begin()
                        // directories that hold the per-package data folders, e.g. /data/user/0
                        val cacheParentDirs = mutableScatterSetOf<String>()
                        val packageName = context.packageName
                        // A null cache dir is only logged; parents then come only from the user
                        // listings and external cache dirs.
                        if (context.cacheDir == null) {
                            LogFacade.isAllowed(context, "getCacheDir() returns null!")
                        } else {
                            val path = context.cacheDir.absolutePath
                            val pos = path.indexOf(packageName)
                            // E.g. /data/user/0/<pkg>/cache: substring(0, pos - 1) also drops the
                            // slash before the package name, giving /data/user/0. If the name is
                            // missing or at position 0, nothing is added.
                            val parent = if (pos > 0) path.substring(0, pos - 1) else null
                            if (parent != null) {
                                cacheParentDirs.add(parent)
                            }
                        }
                        // Each numeric user folder adds a parent such as /data/user/10; the set
                        // keeps a single copy when this repeats the parent taken from cacheDir.
                        val userIds = listUserIds("/data/user")
                        if (userIds != null) {
                            for (userId in userIds) {
                                cacheParentDirs.add(String.format(Locale.US, "%s/%d", "/data/user", userId))
                            }
                        }
                        val userDeIds = listUserIds("/data/user_de")
                        if (userDeIds != null) {
                            for (userId in userDeIds) {
                                cacheParentDirs.add(String.format(Locale.US, "%s/%d", "/data/user_de", userId))
                            }
                        }
                        for (file in context.externalCacheDirs) {
                            if (file != null) {
                                val path = file.absolutePath
                                val pos = path.indexOf(packageName)
                                // External cache dirs yield parents outside /data, which are later
                                // removed whole rather than emptied.
                                val parent = if (pos > 0) path.substring(0, pos - 1) else null
                                if (parent != null) {
                                    cacheParentDirs.add(parent)
                                }
                            }
                        }
                        cacheParentDirs.forEach { dir ->
                            LogFacade.isAllowed(context, "root del $dir/<pkg>/cache")
                        }

                        var okCnt = 0
                        var errors: String? = null
                        val errSb = StringBuilder()
                        val size = aPkgs.size
                        val progressMap = ArrayMap<String, String>()
                        // Indices follow aPkgs. Empty names are skipped but still count toward
                        // size, so okCnt can be below size without any error.
                        for (ii in 0 until size) {
                            val pkgName = aPkgs[ii]
                            if (TextUtils.isEmpty(pkgName)) continue
                            val pkgAppName = aAns[ii]
                            showProgressNotification(ii, size, context, "ClearCacheOfPkgs")
                            // Start and end events bracket each package's command; the end event
                            // carries err, which is null on success.
                            val startEvent = BatchCmdStartEvent()
                            startEvent.pkgName = pkgName
                            startEvent.isStart = true
                            startEvent.error = null
                            EventBusHolder.bus.post(startEvent)
                            val err: String?
                            if (cacheParentDirs.isEmpty()) {
                                err = "no cache prefix directories found!"
                            } else {
                                val cmd = StringBuilder()
                                // Only absolute paths without a trailing slash are used, so joined
                                // paths get no double slash. Under /data the cache folder's
                                // contents are removed and the folder is kept; elsewhere the
                                // folder itself is removed. Joining with && makes the shell stop
                                // at the first failing rm, and that exit code fails the package.
                                cacheParentDirs.forEach { dir ->
                                    if (dir[0] == '/' && dir[dir.length - 1] != '/') {
                                        if (cmd.length > 0) {
                                            cmd.append(" && ")
                                        }
                                        cmd.append(
                                            if (dir.startsWith("/data"))
                                                String.format(Locale.US, "rm -rf %s/%s/cache/*", dir, pkgName)
                                            else
                                                String.format(Locale.US, "rm -rf %s/%s/cache", dir, pkgName)
                                        )
                                    }
                                }
                                // A non-zero su exit code marks the package as failed.
                                val out = StringBuilder()
                                val code = RootUtils.runSuCommand(cmd.toString(), out)
                                // The error text prefers the su output and falls back to the code,
                                // e.g. "exit code 1".
                                err = if (code == 0) null else (if (out.isNotEmpty()) out.toString() else "exit code $code")
                            }
                            // Successes map to an empty string, so the posted map holds every
                            // processed package, not just the failures.
                            progressMap[pkgName] = err ?: ""
                            if (err == null) {
                                ++okCnt
                                LogFacade.isAllowed(context, "root clear $pkgName cache okay")
                            } else {
                                LogFacade.isAllowed(context, "failed to clear $pkgName cache, $err")
                                if (errSb.isNotEmpty()) {
                                    errSb.append('\n')
                                }
                                errSb.append(context.getString(R.string.error_occurred, pkgAppName))
                                errSb.append(' ')
                                errSb.append(err)
                            }
                            val endEvent = BatchCmdStartEvent()
                            endEvent.pkgName = pkgName
                            endEvent.isStart = false
                            endEvent.error = err
                            EventBusHolder.bus.post(endEvent)
                        }
                        LogFacade.isAllowed(context, "root clear cache of $okCnt/$size apps")
                        // errors is an empty string, not null, when every package succeeded.
                        errors = errSb.toString()
                        ClearCacheState.end(errors)
                        if (progressMap.isNotEmpty()) {
                            EventDispatch.post(progressMap)
                        }
                    } else {
                        ClearCacheState.begin()
                        ClearCacheState.end(null)
                    }
                } else {
                    ClearCacheState.begin()
                    ClearCacheState.end(null)
                }
            }
            "ClearAllCache" -> {
                // The entry is removed before the trim runs, so it is gone even if the command
                // fails.
                val intent = pendingIntents.remove(id)
                showProgressNotification(0, 1, context, "ClearAllCache")
                val trimCmd = trimCachesCmd
                val err: String? = if (trimCmd == null) {
                    "CMD_PM_TRIM_CACHES is null!"
                } else {
                    // The size to request is rounded to whole MiB. Free space at or below 1024
                    // bytes becomes 1 GiB. Adding 512 KiB before dividing by 1 MiB rounds to the
                    // nearest MiB; e.g. 3,000,000 bytes becomes 3,524,288 / 1,048,576 = 3, so
                    // "3M".
                    var free = StorageUtils2.getTotalFreeSpace()
                    if (free <= 1024) free = 1024L * 1024 * 1024
                    free += 512 * 1024
                    free /= 1024 * 1024
                    val freeStr = "${free}M"
                    LogFacade.isAllowed(context, "root clear all cache: free up to $freeStr")
                    val finalCmd = String.format(Locale.US, trimCmd, freeStr)
                    val output = StringBuilder()
                    if (RootUtils.runSuCommand(finalCmd, output) == 0) null else {
                        LogFacade.isAllowed(context, "root func err:$output$")
                        // Extracts the failure message, trying each form in order. First comes the
                        // text between "Failure [" (9 chars) and the last "]", which must be
                        // non-empty. Then everything after "Failure - " (10 chars), then
                        // everything after "Error: " (7 chars). E.g. "Failure [X]" yields "X".
                        val start = output.indexOf("Failure [")
                        val end = output.lastIndexOf("]")
                        if (start >= 0 && end >= 0 && end > start + 9) {
                            output.substring(start + 9, end)
                        } else {
                            val failurePos = output.indexOf("Failure - ")
                            if (failurePos >= 0) {
                                output.substring(failurePos + 10)
                            } else {
                                val errorPos = output.indexOf("Error: ")
                                if (errorPos >= 0) output.substring(errorPos + 7) else "unknown error"
                            }
                        }
                    }
                }
                if (err == null) {
                    LogFacade.isAllowed(context, "root clear all cache okay")
                } else {
                    LogFacade.isAllowed(context, "failed to clear all cache, $err")
                }

                // The PendingIntent is sent whether or not the trim succeeded; if it is missing,
                // that is reported as an error, but the worker still succeeds.
                if (intent == null) {
                    val txt = "ACTION_CLEAR_ALL_CACHE: failed to get PendingIntent for #$id!"
                    BaseApplication.AppHolder.reportError(txt, IllegalArgumentException(txt))
                } else {
                    try {
                        intent.send()
                    } catch (e: PendingIntent.CanceledException) {
                    }
                }
            }
        }

        // Notification 105 is cancelled on every path, including unknown actions, and success is
        // returned even when packages or the trim failed.
        try {
            val mgr = context.getSystemService(NotificationManager::class.java)
            mgr?.cancel(105)
        } catch (e: Exception) {
        }
        return Result.Success()
    }
}
