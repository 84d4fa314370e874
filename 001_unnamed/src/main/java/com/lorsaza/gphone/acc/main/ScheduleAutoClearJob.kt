/*
 * Schedules the auto-clear worker with the flag true, and reports any thrown error instead of
 * letting it propagate.
 */
package com.lorsaza.gphone.acc.main

import android.content.Context
import unnamed.BaseApplication

class ScheduleAutoClearJob(private val context: Context) {
    suspend fun run() {
        try {
            AutoClearWorker.schedule(context, true)
        } catch (e: Throwable) {
            BaseApplication.AppHolder.reportError("AutoClearWorker schedule err", e)
        }
    }

}
