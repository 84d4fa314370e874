/*
 * Runs one of three background jobs, chosen by the label byte that each constructor fixes, with
 * target and owner cast to a different type in each branch. Label 0 opens the app database on the
 * IO context and, only in debug builds with auto-refresh enabled, updates the size-history and
 * cache-stats records with the current time. Label 1 recomputes cache stats, then runs a purge
 * query cut off at the start of the day 30 days ago. Every other label, which the nn2/fp
 * constructor sets to 2, may delay, checks a flag, and then runs the refresh inside a trace that
 * rewraps any failure.
 */
package unnamed

import dramerex.a21
import dramerex.a31
import dramerex.a53
import dramerex.f21
import dramerex.fp
import dramerex.fq2
import dramerex.jd3
import dramerex.n41
import dramerex.nn2
import dramerex.oo2
import dramerex.p24
import dramerex.p83
import dramerex.s24
import dramerex.uq1
import dramerex.w31
import dramerex.z14

import android.content.Context

import com.lorsaza.gphone.acc.group.MyAppsDb

import java.util.Calendar
import java.util.concurrent.CancellationException

/**
 * The constructor is private, so the label always matches the types that its branch casts target
 * and owner to.
 */
class AdCacheRefreshTask private constructor(
    private val label: Byte,
    private val target: Any,
    private val owner: Any?,
    private val cacheCount: Long,
) {
    constructor(cacheCount: Long, owner: nn2, target: fp) : this(2, target, owner, cacheCount)

    constructor(context: Context) : this(0, context, null, 0L)

    constructor(repo: CacheStatsRepository, context: Context, cacheCount: Long) : this(1, context, repo, cacheCount)

    suspend fun invokeSuspend() {
        when (label) {
            0x00.toByte() -> {
                val context = target as Context
                val db = CoroutineRunner.runCoroutineOrSuspend(CoroutineContexts.ioContext) {
                    MyAppsDb.getDatabase()
                }
                val now = System.currentTimeMillis()
                val dao = db.getSizeHistoryDao()
                // Both updates share one `now`, so the two records get the same timestamp. The
                // flags are read separately before each update.
                if (DeviceUtil.isDebugBuild() && PrefsUtil.isAutoRefreshEnabled()) {
                    CoroutineRunner.runCoroutineOrSuspend(CoroutineContexts.ioContext) {
                        dao.updateRecord(context, now)
                    }
                }
                val repo = db.getCacheStatsRepository()
                if (DeviceUtil.isDebugBuild() && PrefsUtil.isAutoRefreshEnabled()) {
                    CoroutineRunner.runCoroutineOrSuspend(CoroutineContexts.ioContext) {
                        repo.updateRecord(context, now)
                    }
                }
            }
            0x01.toByte() -> {
                val context = target as Context
                val repo = owner as CacheStatsRepository
                repo.computeCacheStats(context, 3, cacheCount)
                // Last millisecond before the start of the day 30 days ago
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_YEAR, -30)
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                // For example, a run on 31 March at 14:05 moves the calendar to 1 March
                // 00:00:00.000, so endTime is one millisecond earlier, the last instant of the
                // previous day.
                val endTime = calendar.timeInMillis - 1
                filteredItems.runSuspendingQuery(repo.store, false, true, PurgeBeforeQuery(endTime))
            }
            else -> {
                // A zero or negative count skips the delay. The delay still runs when the flag
                // below turns out to be off.
                if (cacheCount > 0) {
                    DelayUtil.delayMillis(cacheCount)
                }
                if (!((owner as nn2).c.a("gads:pc:enable_auto_refresh", false, dramerex.`is`.a) as Boolean)) {
                    return
                }
                nn2.a(owner as nn2)
                val currentRefreshTime = System.currentTimeMillis()
                val cacheEntry = target as fp

                val timeSinceLastTry = currentRefreshTime - cacheEntry.f

                // The count goes into owner's map, keyed by the entry, before the refresh starts,
                // so it stays recorded even if the refresh throws.
                val consecutiveFailureCount = cacheEntry.h + 1
                (owner as nn2).h[cacheEntry.e.a] = consecutiveFailureCount

                val traceOptions = s24(a53(), uq1(), p83(null, 0, 255, false), dramerex.mc())
                // Start a new trace when none is active, otherwise a child of the active one
                val trace: z14 = if (p24.b().a == null) {
                    jd3.a(
                        (owner as nn2).d,
                        w31.CUI_NAME_PERSISTENT_CACHE_AUTO_REFRESH,
                        TraceOption.DEFAULT,
                        traceOptions
                    )
                } else {
                    p24.a(w31.CUI_NAME_PERSISTENT_CACHE_AUTO_REFRESH, TraceOption.DEFAULT, true)
                }

                // `use` closes the trace on every exit, including when the catch block rethrows.
                trace.use {
                    try {
                        val rootTrace = p24.a()
                        val existingStats = rootTrace.a.b.f
                        // Both branches set the same two fields. One starts from empty stats and
                        // the other from a copy of the stats already on the root trace.
                        val refreshStats = if (existingStats == null) {
                            val builder = fq2.v()
                            builder.setMillisSinceLastRefresh(timeSinceLastTry)
                            builder.setRefreshCount(consecutiveFailureCount)
                            builder.b() as fq2
                        } else {
                            val builder = existingStats.u() as RefreshStatsBuilder
                            builder.setMillisSinceLastRefresh(timeSinceLastTry)
                            builder.setRefreshCount(consecutiveFailureCount)
                            builder.b() as fq2
                        }

                        rootTrace.a.b.f = refreshStats

                        ((owner as nn2).b.get() as oo2).a(
                            cacheEntry.b,
                            cacheEntry.c,
                            cacheEntry.d,
                            cacheEntry.e
                        )
                    } catch (e: Throwable) {
                        // Every throwable goes to trace.b first. Only errors other than abort and
                        // cancellation reach trace.a, and then each kind is rethrown as is or
                        // wrapped by its type.
                        trace.b(e)
                        if (e is PropagatedException) {
                            throw e
                        }
                        if (e !is AbortException && e !is CancellationException) {
                            trace.a(e)
                        }
                        if (e is AbortException) {
                            throw n41(e)
                        }
                        if (e is CancellationException) {
                            throw a21(e)
                        }
                        if (e is a31) {
                            throw e
                        }
                        throw f21(e)
                    }
                }
            }
        }
    }
}
