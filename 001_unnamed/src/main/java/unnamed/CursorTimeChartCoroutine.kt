package unnamed

import androidx.lifecycle.lifecycleScope
import com.lorsaza.gphone.acc.SizeHistory.DeviceSizeHistoryFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CursorTimeChartCoroutine {
    /** Runs check in the fragment's lifecycle scope on the default dispatcher. */
    @JvmStatic
    fun launchCheck(f: DeviceSizeHistoryFragment, time: Long): Job =
        f.lifecycleScope.launch(CoroutineDispatchers.defaultDispatcher) { check(f, time) }

    suspend fun check(f: DeviceSizeHistoryFragment, time: Long) {
        // Waits until the chart has laid out the data just added, so its view and focus span it.
        poll(50, 0) {
            f.chartView != null && !f.chartView.needsRelayout
        }
        f.chartView!!.let {
            val curStart = it.viewStart
            val curFocus = it.focusTime
            // Scrolls by time minus focus: focus 100 and time 160 move the start forward 60.
            val viewTimeRange = time - curFocus
            if (viewTimeRange != 0L) {
                it.scrollTo(curStart + viewTimeRange)
            }
        }
    }
}
