package com.lorsaza.gphone.base.work

import androidx.work.ListenableWorker
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.util.UUID
import kotlin.coroutines.Continuation

/**
 * A worker's body run with the big input stored in WorkDataStore under its work id (consumed on
 * read; an empty JSON object when nothing was stored).
 */
class WorkBlock(
    private val block: suspend (JSONObject) -> Any?,
    private val workId: UUID,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> ListenableWorker.Result {
    override suspend fun invoke(scope: CoroutineScope): ListenableWorker.Result {
        val input = WorkByIdBlock(workId)() ?: JSONObject()
        return block(input) as ListenableWorker.Result
    }
}
