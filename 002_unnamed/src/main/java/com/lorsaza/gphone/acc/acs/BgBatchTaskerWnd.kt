/*
 * Shows a window that serves the batch service. An ActionOpenAppInfo intent makes it request a
 * package's app info page, and ActionCloseWnd makes it finish and leave recents after half a
 * second. Requests travel over the EventBus. While this window is subscribed, onEvent catches each
 * BgBatchTaskerWndDirectOpenAppInfoEvt, cancels it and re-posts it a second later, counting in
 * eventCount. Once the count is reached, openAppInfo hands the package straight to
 * DirectOpenAppInfoReceiver, which the companion registers at priority -100.
 */
package com.lorsaza.gphone.acc.acs

import android.content.Intent
import android.os.Bundle
import android.view.View
import de.greenrobot.event.EventBus
import unnamed.ActionReceiver
import unnamed.ActivityCoroutines
import unnamed.AdManagerActivity
import unnamed.AppContext
import unnamed.BgBatchTaskerWndDirectOpenAppInfoEvt
import unnamed.CoroutineDispatchers
import unnamed.CoroutineLauncher
import unnamed.CrashReporter
import unnamed.Delay
import unnamed.DirectOpenAppInfoReceiver
import unnamed.EventBusHelper
import unnamed.EventBusLifecycleBinder
import unnamed.LifecycleScopes
import unnamed.Logger

class BgBatchTaskerWnd : AdManagerActivity() {

    @JvmField
    var eventCount = BgBatchTaskerWnd.initialCount

    init {
        ActionReceiver(this, 6)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (BgBatchTaskerSrvc.debug) {
            Logger.log(this, "acs: BgBatchTaskerWnd " + (if (savedInstanceState == null) "created" else "re-created"))
        }

        setContentView(2131492949)

        val view: View = requireView(2131297822)
        ShowTransparentNavigationBar(view, view)

        EventBusLifecycleBinder(EventBusHelper.bus, this, this)

        eventCount = BgBatchTaskerWnd.initialCount

        if (intent != null) {
            ActivityCoroutines.launch(this) {
                handleIntent(intent, true)
            }
        }
    }

    override fun onDestroy() {
        if (BgBatchTaskerSrvc.debug) {
            Logger.log(this, "acs: BgBatchTaskerWnd destroyed")
        }
        eventCount = BgBatchTaskerWnd.initialCount
        super.onDestroy()
    }

    fun onEvent(e: BgBatchTaskerWndDirectOpenAppInfoEvt) {
        // Cancelling delivery keeps the event from reaching lower-priority subscribers, such as
        // the receiver registered at -100, so only this window acts on it.
        EventBusHelper.bus.cancelEventDelivery(e)
        val pkg = e.label
        Logger.log(AppContext.get(), "acs: higher receiver receives BgBatchTaskerWndDirectOpenAppInfoEvt for $pkg")
        openAppInfo(pkg)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        eventCount = BgBatchTaskerWnd.initialCount
        ActivityCoroutines.launch(this) {
            handleIntent(intent, false)
        }
    }

    fun openAppInfo(pkg: String) {
        // every tenth request opens the app info directly instead of posting the event again
        if (eventCount % 10 == 9) {
            DirectOpenAppInfoReceiver.openAppInfo(pkg)
        } else {
            // Starting from 0, calls one to nine raise the count to 9, each re-posting after 1000
            // ms. onEvent calls back in each time, so the tenth call finds 9 and opens directly,
            // about nine seconds after the first.
            eventCount++
            CoroutineLauncher.launch(LifecycleScopes.scopeOf(this@BgBatchTaskerWnd)) {
                Delay.delay(1000)
                val g = BgBatchTaskerWndDirectOpenAppInfoEvt()
                g.label = pkg
                EventBusHelper.bus.post(g)
            }
        }
    }

    suspend fun handleIntent(intent: Intent, start: Boolean) {

        // An intent without an action is ignored.
        val action = intent.action ?: return

        when (action) {
            "com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd.ActionCloseWnd" -> {
                if (BgBatchTaskerSrvc.debug) {
                    Logger.log(this, "acs: BgBatchTaskerWnd will close itself after 500ms")
                }

                // Waits 500 ms first; finishAndRemoveTask then also drops the task from recents.
                Delay.delay(500)

                finishAndRemoveTask()
            }

            "com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd.ActionOpenAppInfo" -> {
                val pkg = intent.getStringExtra("pkg")
                // A missing or empty package is ignored.
                if (pkg.isNullOrEmpty()) {
                    return
                }

                // openAppInfo runs on the default dispatcher, while its delayed post runs in this
                // activity's lifecycle scope.
                CoroutineLauncher.withContext(CoroutineDispatchers.defaultDispatcher) {
                    openAppInfo(pkg)
                }
            }
        }
    }

    companion object {

        @JvmField
        val initialCount = 0

        /**
         * Runs once, when the class is first used: it registers one DirectOpenAppInfoReceiver at
         * the low priority -100, so that receiver gets an event only if no higher subscriber
         * cancelled it. A failed registration is reported to CrashReporter and not rethrown.
         */
        init {
            val receiver = DirectOpenAppInfoReceiver()
            val bus: EventBus = EventBusHelper.bus
            if (!bus.isRegistered(receiver)) {
                try {
                    bus.register(receiver, -100)
                } catch (e: Throwable) {
                    CrashReporter.report(Logger.context(), "blEventBus.register", e, false)
                }
            }
        }
    }
}
