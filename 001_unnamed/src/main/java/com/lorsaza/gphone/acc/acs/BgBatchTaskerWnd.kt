/*
 * This activity handles requests to open an app's info page, either handed to it through intents
 * or pushed to it on the event bus. Intents arrive in onCreate or onNewIntent and run through
 * handleIntent once the activity is resumed. Open requests go to Android10BgRestriction on the
 * default dispatcher, and close requests finish the task. The bus handler, openAppInfoDirect,
 * handles most requests in place by building an intent. It falls back to AppInfoLauncher, which
 * starts this activity again with a fresh intent. launchCount, which onCreate, onNewIntent and
 * onDestroy reset to zero, decides which path a request takes.
 */
package com.lorsaza.gphone.acc.acs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.lorsaza.gphone.acc.R
import com.lorsaza.gphone.acc.main.CoreApp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdBaseFragment
import unnamed.BgBatchTaskerWndDirectOpenAppInfoEvt
import unnamed.CoroutineDispatchers
import unnamed.EventBusHolder
import unnamed.LogFacade
import unnamed.launchWhen

class BgBatchTaskerWnd : AdBaseFragment() {
    companion object {
        const val DEFAULT_STATE = 0
        private const val RELEASE_FIX = 10

        init {
            val launcher = AppInfoLauncher()
            val newReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent != null && intent.action == "com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd.ActionDirectOpenAppInfo") {
                        val pkg = intent.getStringExtra("pkg")
                        if (!pkg.isNullOrEmpty()) {
                            LogFacade.isAllowed(context!!, "acs: default receiver receives ACTION_DIRECT_OPEN_APP_INFO for $pkg")
                            AppInfoLauncher.launchAppInfo(pkg)
                        }
                    }
                }
            }
            // The launcher is registered at priority -100. Both onEvent handlers cancel further
            // delivery, so whichever subscriber receives an event first is the only one that acts
            // on it.
            EventBusHolder.bus.register(launcher, -100)
        }
    }

    private var launchCount = DEFAULT_STATE

    init {
        val higherReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent != null && intent.action == "com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd.ActionDirectOpenAppInfo") {
                    abortBroadcast()
                    val pkg = intent.getStringExtra("pkg")
                    if (!pkg.isNullOrEmpty()) {
                        LogFacade.isAllowed(context!!, "acs: higher receiver receives ACTION_DIRECT_OPEN_APP_INFO for $pkg")
                        openAppInfoDirect(pkg)
                    }
                }
            }
        }
    }

    /**
     * An intent with a null action is ignored, as is an open request without a non-empty "pkg"
     * extra. Any other unknown action does nothing.
     */
    private suspend fun handleIntent(intent: Intent, isCreate: Boolean) {
        when (intent.action ?: return) {
            "com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd.ActionOpenAppInfo" -> {
                val pkg = intent.getStringExtra("pkg")
                if (pkg.isNullOrEmpty()) {
                    return
                }
                withContext(CoroutineDispatchers.defaultDispatcher) {
                    Android10BgRestriction.handleIntent(this@BgBatchTaskerWnd, intent, isCreate, pkg)
                }
            }
            "com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd.ActionCloseWnd" -> {
                // This waits half a second before finishing and removing the whole task, not just
                // this activity.
                delay(500)
                finishAndRemoveTask()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_bg_batch_tasker_wnd_layout)
        val view: View = requireView(R.id.topNav)
        ShowTransparentNavigationBar(view, view)
        EventBusHolder.Binding(this, this)
        launchCount = DEFAULT_STATE
        if (null != intent) {
            // The intent is handled through launchWhen with the RESUMED state, not directly inside
            // onCreate.
            launchWhen(Lifecycle.State.RESUMED) {
                handleIntent(intent, isCreate = true)
            }
        }
    }

    override fun onDestroy() {
        launchCount = DEFAULT_STATE
        super.onDestroy()
    }

    fun onEvent(evt: BgBatchTaskerWndDirectOpenAppInfoEvt) {
        EventBusHolder.bus.cancelEventDelivery(evt)
        val pkg = evt.pkg
        LogFacade.isAllowed(CoreApp.instance, "acs: higher receiver receives BgBatchTaskerWndDirectOpenAppInfoEvt for $pkg")
        openAppInfoDirect(pkg)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Resetting the count here restarts the ten-request cycle each time a fresh intent
        // arrives, including one sent by AppInfoLauncher.
        launchCount = DEFAULT_STATE
        launchWhen(Lifecycle.State.RESUMED) {
            handleIntent(intent, isCreate = false)
        }
    }

    fun openAppInfoDirect(pkg: String) {
        // With the count starting at 0, requests seen at counts 0 through 8 are handled in place
        // and each one increments the count. At count 9 the request goes to launchAppInfo without
        // incrementing. The count therefore stays at 9, and every later request takes that path
        // until onNewIntent or onCreate resets it.
        if (launchCount % RELEASE_FIX == RELEASE_FIX - 1) {
            // every tenth request is sent as a fresh activity start instead of being handled in place
            AppInfoLauncher.launchAppInfo(pkg)
        } else {
            ++launchCount
            lifecycleScope.launch {
                // In-place requests carry "d" set to true, which intents from launchAppInfo do
                // not.
                val intent = Intent("com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd.ActionOpenAppInfo").apply {
                    putExtra("pkg", pkg)
                    putExtra("d", true)
                }
                handleIntent(intent, isCreate = false)
            }
        }
    }

    internal class AppInfoLauncher {
        companion object {
            /**
             * This uses the application context and adds NEW_TASK, which is needed to start an
             * activity from a non-activity context. CLEAR_TOP removes any activities above an
             * existing instance of this one.
             */
            fun launchAppInfo(pkg: String) {
                val context = CoreApp.instance
                Intent(context, BgBatchTaskerWnd::class.java).apply {
                    action = "com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd.ActionOpenAppInfo"
                    putExtra("pkg", pkg)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(this)
                }
            }
        }

        /**
         * This handler is reached only when no higher-priority subscriber has cancelled the event.
         * It opens the page by starting the activity instead of handling it in place.
         */
        fun onEvent(evt: BgBatchTaskerWndDirectOpenAppInfoEvt) {
            EventBusHolder.bus.cancelEventDelivery(evt)
            val pkg = evt.pkg
            LogFacade.isAllowed(CoreApp.instance, "acs: default receiver receives DirectOpenAppInfoEvt for $pkg")
            launchAppInfo(pkg)
        }
    }
}
