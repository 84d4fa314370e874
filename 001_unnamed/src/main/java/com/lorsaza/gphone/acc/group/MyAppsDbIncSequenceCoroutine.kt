package com.lorsaza.gphone.acc.group

import android.content.BroadcastReceiver

suspend fun MyAppsDbIncSequenceCoroutine(pendingResult: BroadcastReceiver.PendingResult) {
    val service = MyAppsDb.getInstanceAsync()
    service.historyDao.incSequenceNum()
    // Called only after the increment, so the broadcast stays pending during the write.
    pendingResult.finish()
}
