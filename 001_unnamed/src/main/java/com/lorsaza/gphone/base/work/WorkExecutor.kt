package com.lorsaza.gphone.base.work

import androidx.work.ListenableWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a worker's blocking body on the I/O dispatcher and returns its result.
 */
class WorkExecutor {
    companion object {
        suspend fun execute(block: suspend (CoroutineScope) -> ListenableWorker.Result): ListenableWorker.Result =
            withContext(Dispatchers.IO) { block(this) }
    }
}
