/*
 * Shows the picture-in-picture progress window for a batch run over apps, with a current/total
 * counter, an app name and a message. Commands reach it through the event bus as
 * ProgressUpdateEvent or HidePipEvent, and through its broadcast receiver, which handles
 * ACTION_UPDATE_PROGRESS, ACTION_HIDE and a progress-text action from the access service. Every
 * path ends in updateProgress, finish() or a text change. The static isOnCreateCalledStatic flag
 * is true only between onCreate and onDestroy, so requestUpdate can drop updates that arrive while
 * no window exists. Leaving picture-in-picture posts CancelTaskEvent and closes the window.
 */
package com.lorsaza.gphone.acc.acs

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import com.lorsaza.gphone.acc.R
import com.lorsaza.gphone.acc.main.CoreApp
import unnamed.ActivityTracker
import unnamed.AppEvent
import unnamed.CancelTaskEvent
import unnamed.EventBusHolder
import unnamed.HidePipEvent
import unnamed.PipEnabledActivity
import unnamed.ProgressUpdateEvent
import unnamed.LogFacade
import unnamed.RestartEvent
import unnamed.RunnableTask2
import unnamed.SafeComponentUtils
import unnamed.waitUntil

class BgAutoAccessPipWnd : PipEnabledActivity() {
    companion object {
        /**
         * Every extra and action key below is this class name plus a suffix, so EXTRA_TOTAL, for
         * example, ends in ".t".
         */
        private val name = BgAutoAccessPipWnd::class.java.name
        val EXTRA_CURRENT = name + ".c"
        val EXTRA_TOTAL = name + ".t"
        val EXTRA_NAME = name + ".l"
        val EXTRA_MESSAGE = name + ".m"
        val ACTION_HIDE = name + ".ActionHide"
        val ACTION_UPDATE_PROGRESS = name + ".ActionUpdateProgress"

        /**
         * Waits through waitUntil(150L, 1000L) for onCreate to have run, then posts the values as
         * a ProgressUpdateEvent. If the window is not tracked as running, or onCreate still hasn't
         * run, the update is logged and dropped, not queued.
         */
        @JvmName("UpdateProgress")
        suspend fun requestUpdate(cxt: Context, current: Int, total: Int, name: String?, message: String?,
        ) {
            waitUntil(150L, 1000L) { isOnCreateCalledStatic }

            // only a created and visible window takes the update
            val isShow = ActivityTracker.Companion.instance.isActivityRunning(cxt,
                ComponentName(cxt, BgAutoAccessPipWnd::class.java))
            if (!isShow || !isOnCreateCalledStatic) {
                LogFacade.isAllowed(cxt, "acs.Toast: ignore update request as cur is hide, bIsShow=$isShow, m_bOnCreateCalled=$isOnCreateCalledStatic")
                return
            }
            EventBusHolder.post(ProgressUpdateEvent(name, current, total, message))
        }

        /**
         * Within this class, only requestUpdate reads this flag, to tell whether a window instance
         * currently exists.
         */
        var isOnCreateCalledStatic = false

        /**
         * BgBatchTaskerSrvc.hideTaskerWindow posts this with a 1000 ms delay; the HidePipEvent it
         * sends makes onEventMainThread call finish().
         */
        val hideCallback = object : RunnableTask2() {
            override fun execute() {
                CoreApp.instance
                EventBusHolder.post(HidePipEvent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set at the start of onCreate so a requestUpdate waiting on the flag can go ahead as soon
        // as the window is being built.
        isOnCreateCalledStatic = true
        LogFacade.isAllowed(this, "acs.Toast: create")
        // Enables the access service and locks rotation for the window's lifetime; onDestroy
        // undoes both in reverse order.
        AutoAccessSrvc.setServiceEnabled(this, true)
        AutoAccessSrvc.lockScreenRotation(this)
        setContentView(R.layout.bg_auto_access_pip)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val filter = IntentFilter("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionProgressUpdated")
        // Binds this activity to the event bus so HidePipEvent and ProgressUpdateEvent reach
        // onEventMainThread.
        EventBusHolder.Binding(this, this)
        SafeComponentUtils.registerReceiverSafe(this, m_Receiver, filter)
        intent
    }

    override fun onDestroy() {
        LogFacade.isAllowed(this, "acs.Toast: destroy")
        AutoAccessSrvc.restoreScreenRotation(this)
        AutoAccessSrvc.setServiceEnabled(this, false)
        SafeComponentUtils.unregisterReceiverSafe(this, m_Receiver)
        // Posted on every destroy, whatever closed the window: a hide request, a negative count or
        // leaving picture-in-picture.
        EventBusHolder.post(RestartEvent.INSTANCE)

        // Cleared so that requestUpdate drops updates until a new window is created.
        isOnCreateCalledStatic = false
        super.onDestroy()
    }

    /**
     * Runs on the main thread; any AppEvent other than these two is ignored.
     */
    @Suppress("unused")
    fun onEventMainThread(event: AppEvent) {
        if (event is HidePipEvent) {
            LogFacade.isAllowed(this, "acs.Toast: finish")
            finish()
        } else if (event is ProgressUpdateEvent) {
            updateProgress(event.name, event.current, event.total, event.message)
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean,
                                               newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        LogFacade.isAllowed(this, "acs.Toast: " + (if (isInPictureInPictureMode) "enter" else "exit") + " pip")
        // Entering picture-in-picture only logs. Leaving it re-runs the access service's
        // doOnCreateStatic, cancels the running task and finishes the window.
        if (!isInPictureInPictureMode) {
            AutoAccessSrvc.doOnCreateStatic(this)
            EventBusHolder.post(CancelTaskEvent())
            LogFacade.isAllowed(this, "acs.Toast: finish")
            finish()
        }
    }

    /**
     * Negative counts act as a close signal, and current above total hides the bar and counter but
     * keeps the window open. For example, (3, 10) shows "3" and "/ 10", (11, 10) hides both, and
     * (-1, 10) finishes the window.
     */
    fun updateProgress(name : String?, current: Int, total: Int, message: String?) {
        if (current < 0 || total < 0) {
            LogFacade.isAllowed(this, "acs.Toast: finish")
            finish()
            return
        } else if (current > total) {
            progressBar.visibility = View.INVISIBLE
            progressText.visibility = View.INVISIBLE
            return
        }

        // Shown again after a finished update hid them, e.g. when a new batch reuses the window.
        progressBar.visibility = View.VISIBLE
        progressText.visibility = View.VISIBLE
        currentView.text = current.toString()
        totalView.text = "/ $total"
        nameView.text = name
        messageView.text = message
    }

    /**
     * These views are looked up on first use, which must come after setContentView in onCreate.
     * NONE means no locking, so they must be touched from a single thread.
     */
    private val currentView by lazy(LazyThreadSafetyMode.NONE) { requireView<TextView>(R.id.current) }
    private val totalView by lazy(LazyThreadSafetyMode.NONE) { requireView<TextView>(R.id.total) }
    private val messageView by lazy(LazyThreadSafetyMode.NONE) { requireView<TextView>(R.id.message) }
    private val progressBar by lazy(LazyThreadSafetyMode.NONE) { requireView<ProgressBar>(R.id.progress_bar) }
    private val progressText by lazy(LazyThreadSafetyMode.NONE) { requireView<TextView>(R.id.p_current) }
    private val nameView by lazy(LazyThreadSafetyMode.NONE) { requireView<TextView>(R.id.name) }
    /**
     * ACTION_HIDE finishes the window, ACTION_UPDATE_PROGRESS forwards its four extras to
     * updateProgress, and the service's progress action replaces the small progress text with its
     * "pm" extra.
     */
    private val m_Receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (null == context || null == intent) {
                return
            }

            val action = intent.action
            if (action == ACTION_HIDE) {
                LogFacade.isAllowed(this@BgAutoAccessPipWnd, "acs.Toast: finish")
                finish()
            } else if (action == ACTION_UPDATE_PROGRESS) {
                // A missing count becomes -1, which updateProgress treats as a request to close.
                val current = intent.getIntExtra(EXTRA_CURRENT, -1)
                val total = intent.getIntExtra(EXTRA_TOTAL, -1)
                val name = intent.getStringExtra(EXTRA_NAME)
                val message = intent.getStringExtra(EXTRA_MESSAGE)
                updateProgress(name, current, total, message)
            } else if (action == "com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionProgressUpdated") {
                val pm = intent.getStringExtra("pm")
                // An empty or missing "pm" keeps the previous text.
                if (null != pm && pm.isNotEmpty()) {
                    progressText.text = pm
                }
            }
        }
    }
}
