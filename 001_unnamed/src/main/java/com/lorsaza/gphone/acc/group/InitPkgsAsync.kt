/*
 * Decides whether the package tables must be rebuilt, with db.initState shared as a flag: 1 or 2
 * mean an init is running, so the caller waits up to 30 seconds for 3, while 0 or 3 lead to
 * comparing a stored session record with the current boot count, system sequence number and
 * locale. A mismatch, a zero package count or the migration flag runs InitAllTables on the main
 * dispatcher; otherwise state is set to 3 directly.
 */
package com.lorsaza.gphone.acc.group

import android.os.Build
import android.provider.Settings
import com.lorsaza.gphone.acc.main.CoreApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import unnamed.CoroutineDispatchers
import unnamed.LocaleHelper

class InitPkgsAsync {
    suspend operator fun invoke(): Boolean {
        val db = MyAppsDb.getInstanceAsync()
        val state = db.initState.get()
        if (state == 1 || state == 2) {
            // Init in progress, wait for it to finish
            if (db.initState.get() != 3) {
                try {
                    withTimeout(30000) {
                        waitUntilInitedSuspend(db)
                    }
                } catch (e: TimeoutCancellationException) {
                    // A wait longer than 30 seconds reports false.
                    return false
                }
            }
            return true
        }
        if (state != 0 && state != 3) {
            return false
        }
        val context = CoreApp.instance
        var sessionRecord = db.historyDao.loadOrCreateRecord()
        val isNewBoot = sessionRecord.bootCount != readBootCount(context)
        val pm = context.packageManager
        // After a reboot the stored number is replaced by 0, so stored 57 with a new boot count
        // queries with 0.
        val lastKnownSequence = if (isNewBoot) 0 else sessionRecord.sequenceNum
        val currentSequence: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            withContext(CoroutineDispatchers.defaultDispatcher) {
                (SysSequenceNumberCoroutine(pm, lastKnownSequence, null) as suspend CoroutineScope.() -> Int)(this)
            }
        } else 0
        if (db.sizeHistoryDao.countPackages() == 0 || sessionRecord.locale != LocaleHelper.toLocaleKey(LocaleHelper.getContextLocale(context)) || isNewBoot || sessionRecord.sequenceNum != currentSequence || MyAppsDb.migratedToV2) {
            withContext(CoroutineDispatchers.mainImmediateDispatcher) {
                InitAllTables(db, GlobalScope, currentSequence)()
            }
        } else {
            db.initState.set(3)
        }
        return true
    }

    /**
     * Below Android N, or when the read throws, 0 comes back.
     */
    private fun readBootCount(context: CoreApp): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Settings.Global.getInt(context.contentResolver, Settings.Global.BOOT_COUNT, 0)
            } catch (e: Exception) {
                0
            }
        } else 0
    }
}
