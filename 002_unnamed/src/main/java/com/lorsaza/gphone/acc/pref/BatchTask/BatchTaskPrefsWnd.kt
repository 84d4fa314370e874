/*
 * Hosts the Compose screen for batch-task settings and gives static readers for the batch-task
 * preferences through PrefsBridge, each with its own default. The readers cover the
 * done-notification switch, the notification ringtone URI and the clear-cache mode. Screen
 * analytics fire on the first resume only.
 */
package com.lorsaza.gphone.acc.pref.BatchTask

import android.net.Uri
import android.os.Bundle

import androidx.activity.compose.setContent

import unnamed.BaseActivity
import unnamed.Analytics
import unnamed.PrefsBridge
import unnamed.BatchTaskContent

class BatchTaskPrefsWnd : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0

        val isBatchTaskDoneNoty: Boolean
            get() = PrefsBridge.getValue("batch_task_done_noty", false) as Boolean

        fun getBatchTaskDoneNotyRingtone(): Uri? {
            // The default is the system notification-sound URI. An empty stored string, or one
            // that Uri.parse rejects with an exception, makes the method return null.
            var `val` = PrefsBridge.getValue("batch_task_done_noty_ringtone", "content://settings/system/notification_sound") as String
            if (`val`.isNotEmpty()) {
                try {
                    return Uri.parse(`val`)
                } catch (_: Exception) {
                }
            }
            return null
        }

        val batchTaskClearCacheMode: Int get() = PrefsBridge.getValue("batch_task_clear_cache_mode_dafe", DEFAULT_VALUE) as Int
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BatchTaskContent(hostActivity = this)
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // A count of 1 means this is the first resume, so later resumes do not log the screen
        // again.
        if (GetResumeFragmentsCalledCount() == 1) {
            Analytics.trackScreen(this, "/BatchTaskDonePref")
        }
    }
}
