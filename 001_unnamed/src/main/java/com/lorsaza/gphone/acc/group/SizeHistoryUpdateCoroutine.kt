/*
 * Schedules the size history update worker for the app and swallows any exception it throws.
 */
package com.lorsaza.gphone.acc.group

import com.lorsaza.gphone.acc.main.CoreApp

suspend fun SizeHistoryUpdateCoroutine(mainApp: CoreApp) {
    try {
        SizeHistoryUpdateWorker.scheduleHistoryUpdate(mainApp)
    } catch (e: Throwable) {
        // failures are ignored
    }
}
