/*
 * Keeps sessions in memory by name, alongside WorkManager work under the same unique name.
 * registerSession stores a session and enqueues its work, and isSessionActive needs both the entry
 * and the work to agree. updateSession drains queued items, then replaces or drops the entry; any
 * entry it displaces is shut down.
 */
package unnamed

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.await
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

internal class SessionWorkerManager(
    private val config: SessionRunner
) {
    /**
     * Insertion-ordered map from session name to its live entry, so each name holds at most one
     * entry.
     */
    private val sessions = LinkedHashMap<String, CacheTask>()

    suspend fun isSessionActive(context: Context, sessionId: String): Boolean {
        val activeByWork = config.workScheduler.hasActiveWork(context, sessionId)
        val inMemory = sessions[sessionId]
        // An unknown name or a cleared enabled flag gives false even while the work is still
        // running.
        return inMemory?.enabled?.get() == true && activeByWork
    }

    suspend fun registerSession(context: Context, session: CacheTask) {
        // put returns the entry this name replaced, and that entry is shut down so its channel and
        // job stop.
        sessions.put(session.name, session)?.run {
            channel.cancel()
            enabled.set(false)
            job.cancel()
        }

        val runNow = OneTimeWorkRequest.Builder(config.workerClass)
            .setInputData(config.config(config, session))
            .build()

        WorkManager.getInstance(context)
            .beginUniqueWork(
                session.name,
                ExistingWorkPolicy.REPLACE,
                listOf(runNow)
            )
            .enqueue()
            .await()

        // This request has a ten-year delay and a charging constraint, and KEEP makes later calls
        // leave the first such request untouched.
        val keepEnabledWork = OneTimeWorkRequest.Builder(config.workerClass)
            .setInitialDelay(3650L, TimeUnit.DAYS)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                    .setRequiresCharging(true)
                    .build()
            )
            .build()

        WorkManager.getInstance(context)
            .beginUniqueWork(
                "sessionWorkerKeepEnabled",
                ExistingWorkPolicy.KEEP,
                listOf(keepEnabledWork)
            )
            .enqueue()
            .await()
    }

    suspend fun updateSession(session: CacheTask): CacheTask? {
        val items = ArrayList<String>()
        // Drains every item queued right now, because tryReceive fails once the channel is empty
        // or closed, which ends the loop.
        do {
            val result = session.channel.tryReceive()
            result.getOrNull()?.let(items::add)
        } while (!result.isFailure)

        // A disabled, already started or empty session is removed and shut down, and the null
        // return tells the caller nothing was processed.
        if (!session.enabled.get() || session.started.get() || items.isEmpty()) {
            val removed = sessions.remove(session.name)
            removed?.also { item ->
                item.channel.cancel()
                item.enabled.set(false)
                item.job.cancel()
            }
            return null
        }

        val processed = session.process(items)
        sessions.put(processed.name, processed)?.also { item ->
            item.channel.cancel()
            item.enabled.set(false)
            item.job.cancel()
        }
        return processed
    }
}
