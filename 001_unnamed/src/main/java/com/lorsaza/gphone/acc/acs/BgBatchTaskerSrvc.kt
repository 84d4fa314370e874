/*
 * Runs a batch over apps as a started service. For each app, it shows the progress window, opens
 * the system app-details page for that package, and suspends until the access service broadcasts a
 * finished result. The result travels through the pendingResult continuation: handleApp stores it,
 * and the receiver resumes it with an error message (empty on success) and a user-cancel flag.
 * handleApp then writes the outcome as JSON into the shared TaskRecordStore preferences.
 * hideTaskerWindow resets the access service state at the end and schedules the progress window to
 * close. Work runs on a Default-dispatcher scope that onDestroy cancels.
 */
package com.lorsaza.gphone.acc.acs

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.IBinder
import android.provider.Settings
import com.lorsaza.gphone.acc.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityTracker
import android.app.Service
import com.lorsaza.gphone.acc.main.CoreApp
import unnamed.LogFacade
import unnamed.DefaultFlagHolder
import unnamed.LocaleHelper
import unnamed.PackageUtils
import unnamed.PreferencesProvider
import unnamed.SafeComponentUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BgBatchTaskerSrvc : Service() {
    companion object InstanceHolder {
        @JvmStatic
        fun getInstance(): TaskRecordStore {
            return ITEM.value
        }
        private val ITEM = lazy { TaskRecordStore(CoreApp.instance) }

        /** Set once a tasker service has been created in this process. */
        @JvmField
        var isRunning = false

        /**
         * Ends a batch by clearing the access service's command state and last package, then
         * replacing any pending hide callback with a fresh one 1000 ms out. Repeated calls within
         * that second therefore close the progress window only once. Finally it starts
         * BgBatchTaskerWnd with the close action, and CLEAR_TOP reuses an existing instance in its
         * task instead of stacking another.
         */
        suspend fun hideTaskerWindow(srvc: BgBatchTaskerSrvc,
                                     startId: Int) {
            withContext(Dispatchers.Main) {
                LogFacade.isAllowed(srvc, "acs: BBTS tasks done, id=$startId")
            }
            AutoAccessSrvc.isMovingToInternal(srvc)
            AutoAccessSrvc.setCmdState(srvc, AutoAccessSrvc.CmdNone, true)
            AutoAccessSrvc.setLastPkg(srvc, null)
            // the window is hidden by a delayed callback
            val bTaskerWnd = ComponentName(srvc, BgAutoAccessPipWnd::class.java)
            // Used only for the log line; the hide is scheduled whether or not the window is
            // showing.
            val bIsShow = ActivityTracker.Companion.instance.isActivityRunning(srvc, bTaskerWnd)
            LogFacade.isAllowed(srvc, "acs.Toast: request to hide, cur is " + (if (!bIsShow) "hide" else "show"))
            DefaultFlagHolder.DEFAULT_INSTANCE.removeCallbacks(BgAutoAccessPipWnd.hideCallback)
            DefaultFlagHolder.DEFAULT_INSTANCE.postDelayed(BgAutoAccessPipWnd.hideCallback,
                1000L)
            val intent = Intent(srvc, BgBatchTaskerWnd::class.java)
                .setAction("com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd.ActionCloseWnd").addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            srvc.startActivity(intent)
        }

        /**
         * Processes one app and returns (success, cancelledByUser), where success means the
         * receiver reported an empty error message. For example, item 3 of 10 shows "3 / 10" with
         * the app's label, and a failure with no stored error returns (false, cancelled).
         */
        @JvmStatic
        suspend fun handleApp(srvc: BgBatchTaskerSrvc, current: Int,
                              total: Int, taskRec: TaskRecordStore.TaskRecord): Pair<Boolean, Boolean> {
            val pkg = taskRec.key
            var label : String
            LogFacade.isAllowed(srvc, "acs: BBTS handle app [${taskRec.key}], $current/$total")

            // Falls back to the package name when the app isn't found or the lookup throws.
            try {
                val pm = PackageUtils.packageManagerOf(srvc)
                val appInfo = PackageUtils.getApplicationInfoOrNull(pm, pkg, PackageUtils.matchArchivedFlags)
                label = appInfo?.loadLabel(pm)?.toString() ?: pkg
            } catch (exp: Throwable) {
                label = pkg
            }
            // each app's turn shows the progress window (started on the first) with "current / total"
            withContext(Dispatchers.Main) {
                srvc.showPipToast(current, total, label)
            }
            // The package and command state are set before the settings page opens, so they are in
            // place when the access service sees that page.
            AutoAccessSrvc.setLastPkg(srvc, pkg)
            AutoAccessSrvc.setCmdState(srvc, AutoAccessSrvc.CmdClearCacheBtn, true)
            srvc.sendAppAction("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionAppStart2", pkg)

            val startTime = System.currentTimeMillis()
            taskRec.startedAt = startTime
            withContext(Dispatchers.Main) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", pkg, null))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                srvc.startActivity(intent)
            }

            // resumed by the receiver once the access service reports the result
            val (doneMsg, bCancelledByUser) = suspendCoroutine<Pair<String, Boolean>> {
                // Only one continuation is held, so apps must be handled one at a time. There is
                // no timeout; the call stays suspended until the receiver resumes it.
                srvc.pendingResult = it
            }

            taskRec.error = doneMsg
            val endTime = System.currentTimeMillis()
            taskRec.finishedAt = endTime
            // The record is stored under its package key, so a later run over the same package
            // overwrites the earlier entry.
            val storage = getInstance().getStorage()
            val editor = PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor(storage)
            editor.putString(taskRec.key, taskRec.toJson().toString())
            editor.apply()

            srvc.sendAppAction("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionAppFinished2", pkg)
            return doneMsg.isEmpty() to bCancelledByUser
        }
    }

    override fun onCreate() {
        super.onCreate()
        LogFacade.isAllowed(this, "acs: BBTS created")
        isRunning = true

        // Only the access service's finished action is registered; it is what resumes handleApp.
        val filter = IntentFilter("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished2")
        SafeComponentUtils.registerReceiverSafe(this, m_Receiver, filter)
    }

    override fun onDestroy() {
        LogFacade.isAllowed(this, "acs: BBTS destroyed")
        unregisterReceiver(m_Receiver)
        scope?.cancel(null)
        super.onDestroy()
    }

    private val m_Receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (null == context || null == intent) {
                return
            }

            val action = intent.action
            if (null != action && action == "com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished2") {
                val bSucc = intent.getBooleanExtra("sc", false)
                val bCancelledByUser = intent.getBooleanExtra("cu", false)
                LogFacade.isAllowed(context, "acs.ACTION_FINISHED2 received for ${intent.getStringExtra("ap")}, " +
                        "${if (bSucc) "succ" else "fail"}" +
                        "${if (!bSucc && bCancelledByUser) ", cancelled by user" else ""}")
                // Empty means success. On failure it holds the access service's last error, or the
                // upper-cased localized error string when none is stored.
                var doneMsg : String = ""
                if (! bSucc) {
                    val lastError = AutoAccessSrvc.getLastErr(context)
                    doneMsg = if (lastError.isNullOrEmpty()) {
                        getString(R.string.error).uppercase(LocaleHelper.getAppLocale())
                    } else {
                        lastError
                    }
                }
                // Cleared after resuming so that a duplicate finished broadcast is ignored;
                // resuming the same continuation twice would throw.
                this@BgBatchTaskerSrvc.pendingResult?.run {
                    resume(doneMsg to bCancelledByUser)
                    this@BgBatchTaskerSrvc.pendingResult = null
                }
            }
        }
    }
    /**
     * Continuation of the handleApp call awaiting its result, or null when nothing is waiting.
     */
    var pendingResult: Continuation<Pair<String, Boolean>>? = null
    var scope : CoroutineScope? = null

    /**
     * A "_f_" flag that is true, or absent, stops this start at once. Otherwise batchTaskStart
     * runs on a scope shared by all starts of this instance, and its SupervisorJob keeps one
     * failed launch from cancelling the others.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val storage = getInstance().getStorage()
        val bInternalMoving = storage.getBoolean("_f_", true)
        if (bInternalMoving) {
            stopSelfResult(startId)
        } else {
            if (null == scope) {
                scope = CoroutineScope(Dispatchers.Default.plus(SupervisorJob()))
            }
            scope!!.launch {
                batchTaskStart(startId)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /** Started only, never bound. */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Broadcasts the action only within this app's own package, adding the "pkg" extra when a
     * package is given. handleApp uses it for the app-start and app-finished actions.
     */
    fun sendAppAction(action: String, pkg: String?) {
        val intent = Intent(action)
        intent.setPackage(packageName)
        if (null != pkg) {
            intent.putExtra("pkg", pkg)
        }
        SafeComponentUtils.sendBroadcastSafe(this, intent)
    }
}
