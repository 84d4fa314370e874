/*
 * Serves as a coroutine body for a broadcast receiver. It increments the session count in the
 * history table and then finishes the pending result, releasing the broadcast.
 */
package com.lorsaza.gphone.acc.group

import android.content.BroadcastReceiver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MyAppsDbIncSequenceCoroutine(private val pendingResult: BroadcastReceiver.PendingResult) :
    suspend (CoroutineScope) -> Unit {
    constructor(pendingResult: BroadcastReceiver.PendingResult, completion: Continuation<*>?) : this(pendingResult)

    override suspend fun invoke(scope: CoroutineScope) {
        val service = MyAppsDb.getInstanceAsync()
        service.historyDao.bumpSessionCount()
        pendingResult.finish()
    }
}
