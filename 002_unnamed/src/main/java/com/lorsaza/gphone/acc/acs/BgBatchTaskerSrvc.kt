/*
 * Runs a background batch over lists of packages, one app at a time. For each app it shows a
 * progress overlay, tells AutoAccessSrvc which package and command to act on, and has
 * BgBatchTaskerWnd open that app's info page. It then suspends until the continuation kept in
 * appResult is resumed with the outcome. Each start launches a coroutine in a scope shared across
 * starts: packages from the kSuperMode list go first, then the listCustom list, and a package
 * already marked handled is skipped. finishBatch then stops the service, resets AutoAccessSrvc,
 * hides the overlay and closes the window.
 */
package com.lorsaza.gphone.acc.acs

import android.content.Intent
import android.content.IntentFilter
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import unnamed.BaseEntry
import unnamed.ActionReceiver
import unnamed.ConstantSupplier
import unnamed.SynchronizedLazy
import unnamed.CoroutineScopeImpl
import unnamed.CoroutineLauncher
import unnamed.CoroutineDispatchers
import unnamed.GlanceWidgetUtils
import unnamed.PositionedItem
import unnamed.PreferenceEditor
import unnamed.CommonUtils
import unnamed.DialogHelpers
import unnamed.SdkChecks
import unnamed.KeyDispatcher
import unnamed.PackageUtils
import unnamed.HandlerPoster
import unnamed.Logger
import unnamed.Record
import unnamed.CollectionArrays

internal class BgBatchTaskerSrvc : BaseEntry() {

    /**
     * Created on the first start that is not skipped and reused by later starts, so every batch
     * coroutine of this instance runs in it.
     */
    @JvmField
    var scope: CoroutineScopeImpl? = null

    /**
     * Registered in onCreate for the ActionFinished2 action and unregistered in onDestroy.
     */
    @JvmField
    val receiver = ActionReceiver(this, 5)

    /**
     * Holds the continuation of the handleApp call that is waiting; resuming it with a (process
     * flag, result) pair lets that call go on. Each handleApp overwrites this one slot, so it
     * always refers to the latest waiting call.
     */
    @JvmField
    var appResult: Continuation<PositionedItem<String, Boolean>>? = null

    override fun onCreate() {
        super.onCreate()

        Logger.log(this, "acs: BBTS created")

        usageTotal = true

        val intentFilter = IntentFilter("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished2")
        GlanceWidgetUtils.registerReceiverCompat(this, receiver, intentFilter)
    }

    override fun onDestroy() {
        Logger.log(this, "acs: BBTS destroyed")

        // The receiver was registered in onCreate, so it is released here, before the scope is
        // cancelled if one was made.
        unregisterReceiver(receiver)

        scope?.let {
            CommonUtils.cancelScope(it, null)
        }

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (debug) {
            Logger.log(this, "acs: BBTS start($startId)")
        }

        val p = DialogHelpers.instance().prefs()
        // When "_f_" is true, which is also the default if it was never written, this start does
        // nothing but stop itself for its own startId.
        val auras = p.getBoolean("_f_", true)
        if (auras) {
            stopSelfResult(startId)
        } else {
            var currentScope = scope
            if (currentScope == null) {
                val context = CommonUtils.createCoroutineScope(CoroutineDispatchers.defaultDispatcher +
                        SdkChecks.random());
                scope = context
                currentScope = context
            }

            CoroutineLauncher.launch(currentScope) {
                var failed = false

                // First pass: a package is handled only if it is non-empty, not yet marked handled
                // and found with exact case in PackageUtils.checkPresents. It is marked before
                // handleApp so a later pass or start does not take it again, and it is shown as 1
                // of 1.
                for (record in KeyDispatcher.handleExecPackageStore().unames(this@BgBatchTaskerSrvc, BatchTaskHelper.kSuperMode).inflate()) {
                    Logger.log(this@BgBatchTaskerSrvc, "acs: BBTS got [${record.pkg}]")
                    val pkg = record.pkg
                    if (pkg == null || pkg.isEmpty() || BatchTaskHelper.hasBeenHandled(this@BgBatchTaskerSrvc, pkg)) {
                        continue
                    }

                    PackageUtils.checkPresents(this@BgBatchTaskerSrvc).firstOrNull { e -> pkg.equals(e, false) } ?: continue

                    BatchTaskHelper.setHandled(this@BgBatchTaskerSrvc, pkg)
                    val result = handleApp(1, 1, record)
                    // result.first is true when the process flag came back empty; that ends the
                    // first pass and, through failed, skips the second pass; finishBatch still runs.
                    if (result.first) {
                        failed = true
                        break
                    }
                }

                // count rises for every record handled, skipped ones excluded, and the index shown is
                // count, so the first handled record is shown as 1 and the second as 2.
                var count = 0

                if (!failed) {
                    for (x in KeyDispatcher.handleExecPackageStore().unames(this@BgBatchTaskerSrvc, BatchTaskHelper.listCustom).inflate()) {
                        Logger.log(this@BgBatchTaskerSrvc, "acs: BBTS got [${x.pkg}]")
                        val pkg = x.pkg
                        if (pkg == null || pkg.isEmpty() || BatchTaskHelper.hasBeenHandled(this@BgBatchTaskerSrvc, pkg)) {
                            continue
                        }

                        BatchTaskHelper.setHandled(this@BgBatchTaskerSrvc, pkg)
                        count += 1

                        var staticNoSuspendCoroutine = KeyDispatcher.handleExecPackageStore()

                        val z: Int
                        // Only the record equal to inflateFirst() gets a total, which is count; if
                        // that is the third record handled, the total is 3. Every other record gets
                        // 0.
                        val isLastRecord = (x == staticNoSuspendCoroutine.inflateFirst())
                        if (isLastRecord) {
                            z = count
                        } else
                            z = 0

                        val result = handleApp(count, z, x)
                        // An empty process flag ends the second pass early, but finishBatch still
                        // runs.
                        if (result.first) {
                            break
                        }
                    }
                }

                finishBatch(startId)
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    suspend fun finishBatch(startId: Int) {

        if (debug) {
            Logger.log(this, "acs: BBTS after all apps handled")
        }

        CoroutineLauncher.withContext(CoroutineDispatchers.mainDispatcher) {
            // On the main dispatcher; stopSelfResult stops the service only if startId is still
            // the latest start.
            stopSelfResult(startId)
        }

        // Leaves AutoAccessSrvc on command 1 with no target package once the batch is over.
        AutoAccessSrvc.readSuperFastMode(this)
        AutoAccessSrvc.setCommand(this, 1, true)
        AutoAccessSrvc.setTargetPackage(this, null)

        val autoAccessPipIsShown = CollectionArrays.isActivityShown(this, BgAutoAccessPipWnd::class.java)
        Logger.log(this, "acs.Toast: request to hide, cur is ${if (autoAccessPipIsShown) "show" else "hide"}")
        val handler = HandlerPoster.handler
        val hideRunnable = BgAutoAccessPipWnd.hideRunnable
        // Removing first leaves a single pending hide, one second from now, even if one was
        // already queued.
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, 1000L)

        val stBgBatchTaskerWnd = Intent(this, BgBatchTaskerWnd::class.java).apply {
            action = "com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd.ActionCloseWnd"
            // NEW_TASK is needed because the activity is started from a service context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(stBgBatchTaskerWnd)
    }

    /**
     * Drives one app and returns (process flag was empty, result passed to the waiter); idx and
     * total only feed the overlay text.
     */
    suspend fun handleApp(idx: Int, total: Int, batchTaskRecord: Record): PositionedItem<Boolean, Boolean> {
        Logger.log(this@BgBatchTaskerSrvc, "acs: BBTS handle app [${batchTaskRecord.pkg}], ${idx}/${total}")

        val pkg = batchTaskRecord.pkg

        // The label falls back to the package name when the app info or its label is missing or
        // the lookup throws.
        val appName = pkg.let { targetPackage ->
            try {
                val pm = PackageUtils.getPackageManager(this@BgBatchTaskerSrvc)
                PackageUtils.getApplicationInfoSafe(pm,
                    targetPackage, PackageUtils.FLAG_LONG)?.loadLabel(pm)?.toString() ?: targetPackage
            } catch (ex: Throwable) {
                targetPackage
            }
        }

        CoroutineLauncher.withContext(CoroutineDispatchers.mainDispatcher) {
            BgAutoAccessPipWnd.show(this@BgBatchTaskerSrvc, idx, total, appName)
        }

        // AutoAccessSrvc gets the package and command 2 before the start broadcast goes out and
        // before the info page opens.
        AutoAccessSrvc.setTargetPackage(this@BgBatchTaskerSrvc, pkg)
        AutoAccessSrvc.setCommand(this@BgBatchTaskerSrvc, 2, true)
        sendBroadcastAction("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionAppStart2", pkg)

        // startTime and endTime bracket the wait for appResult, and the record's elapsed() value
        // is then saved.
        batchTaskRecord.startTime = java.lang.System.currentTimeMillis()

        CoroutineLauncher.withContext(CoroutineDispatchers.mainDispatcher) {
            val appInfo = Intent(this@BgBatchTaskerSrvc, BgBatchTaskerWnd::class.java)
            appInfo.action = "com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd.ActionOpenAppInfo"
            appInfo.putExtra("pkg", pkg)
            appInfo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(appInfo)
        }

        // suspends until the result for this app is delivered through appResult
        val r = suspendCoroutine<PositionedItem<String, Boolean>> { appResult = it }
        val processFlag = r.first
        val result = r.second

        batchTaskRecord.processFlag = processFlag
        batchTaskRecord.endTime = java.lang.System.currentTimeMillis()

        val p = DialogHelpers.instance().prefs()
        val editor = PreferenceEditor(p)
        // The key is the package name itself, so a later run of the same package overwrites the
        // stored value.
        editor.putString(batchTaskRecord.pkg, batchTaskRecord.elapsed().toString())
        editor.commit()

        sendBroadcastAction("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionAppFinished2", pkg)

        return PositionedItem(processFlag.isEmpty(), result)
    }

    fun sendBroadcastAction(action: String, arg: String?) {
        if (BgBatchTaskerSrvc.debug) {
            Logger.log(this, "acs: BBTS send $action ${arg ?: ""}")
        }
        // setPackage limits delivery to receivers in this app's own package; the "pkg" extra is
        // left out when arg is null.
        val s = Intent(action).setPackage(packageName)
        if (arg != null) {
            s.putExtra("pkg", arg)
        }
        GlanceWidgetUtils.sendBroadcastSafely(this, s)
    }

    companion object {
        @JvmField
        val config = SynchronizedLazy(ConstantSupplier(15))

        /**
         * Mirrors AutoAccessSrvc.verbose and gates the extra log lines in both classes.
         */
        @JvmField
        val debug = AutoAccessSrvc.verbose
    }
}
