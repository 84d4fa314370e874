/*
 * Suspend handlers that each hand a timestamp, or for the default case a duration, to a different
 * target. The two chart handlers wait for a ready condition before they scroll. The work handler
 * checks WorkManager for active unique work named "CalcPkgSizeWorker", recovers the saved running
 * state when none exists, and clears the shared running flag on every path. The remaining handlers
 * forward the timestamp as an event or range point, and the default one runs an action after a
 * delay.
 */
package unnamed

import dramerex.c62
import dramerex.e62
import dramerex.i90
import dramerex.ld2
import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.lorsaza.gphone.acc.widget.CalcPkgSizeWorker
import kotlin.time.Duration
import kotlinx.coroutines.delay

suspend fun cacheTaskCase0(timestamp: Long, payload: TimestampPublisher) {
    payload.sink.submit(timestamp)
}

suspend fun cacheTaskCase1(timestamp: Long, wnd: CacheStatsWnd) {
    // Blocks until the window's chart reports ready, so getChartView below is read only after that
    // condition holds.
    PollUtils.waitUntil(50L, 0L, ChartReadyCondition(wnd, 10))
    val chartView = wnd.getChartView()
    // Shift the chart by the gap between its current time and the requested one
    val delta = timestamp - chartView.currentTime
    // Example: currentTime 1000 and timestamp 1600 give delta 600, so the chart scrolls to
    // scrollTime + 600; equal times skip the scroll.
    if (delta != 0L) {
        if (delta != 0L) {
            chartView.scrollTo(chartView.scrollTime + delta)
        }
    }
}

suspend fun cacheTaskCase2(timestamp: Long, context: Context) {
    try {
        val workManager = WorkManager.getInstance(context)
        // Only ENQUEUED, BLOCKED and RUNNING states match, so finished, failed or cancelled work
        // counts as no active worker.
        val query = WorkQuery.Builder.fromUniqueWorkNames(listOf("CalcPkgSizeWorker")).addStates(listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED, WorkInfo.State.RUNNING)).build()
        // The blocking future get is bounded by a 10,000 ms timeout.
        val workInfoList = AppUtils.withTimeout(10 * 1000L) {
            workManager.getWorkInfos(query).get()
        }
        if (workInfoList.isEmpty()) {
            AppUtils.log(context, "* calc size task: no active worker found, recover running state")
            CalcPkgSizeState.recoverRunningState(context, timestamp)
        }
    } catch (_: Throwable) {
    } finally {
        // Runs after success, an empty result or any thrown error, including a timeout, so the
        // flag is always reset.
        CalcPkgSizeWorker.running.set(false)
    }
}

suspend fun cacheTaskCase3(timestamp: Long, fragment: SizeHistoryFragment) {
    PollUtils.waitUntil(50L, 0L, ChartReadyCondition(fragment, 28))
    val chartView = fragment.getChartView()
    // Shift the chart by the gap between its current time and the requested one
    val delta = timestamp - chartView.currentTime
    if (delta != 0L) {
        if (delta != 0L) {
            chartView.scrollTo(chartView.scrollTime + delta)
        }
    }
}

suspend fun cacheTaskCase4(timestamp: Long, holder: RangeHolder) {
    val point = TimePoint(timestamp)
    val mode = RangeModes.DEFAULT
    holder.update(point, mode)
}

suspend fun cacheTaskCase5(timestamp: Long, ld: ld2) {
    ld.a(timestamp, null, null, false)
}

suspend fun cacheTaskCase6(timestamp: Long, holder: AdComponentHolder) {
    // Both casts throw ClassCastException if the runtime types differ.
    val component = holder.component as e62
    (component.c.get() as AdEventSink).send(c62(timestamp, null))
}

suspend fun cacheTaskCase7(timestamp: Long, sdkComponent: i90) {
    val m = sdkComponent.m
    val state = sdkComponent.o
    sdkComponent.a(m, state, TimestampEvent(timestamp))
}

suspend fun cacheTaskDefault(duration: Duration, action: DelayedAction) {
    // If the coroutine is cancelled during the delay, action.run is never reached.
    delay(duration)
    action.run()
}
