package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lorsaza.gphone.acc.SizeHistory.AppSizeHistoryFragment
import com.lorsaza.gphone.acc.wnd.PrefWnd
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Observes the per-app size history query: collects each history it yields while the fragment's
 * view lives, builds the chart layer once (a HistoryTimeline with the saved size series, focused on
 * the last selected time or the start of today) and shows the chart, or the empty text when the
 * app has no rows. kind is the tag the fragment passes with it.
 */
class HistoryInfoCallback(
    @JvmField val kind: Int,
    @JvmField val fragment: AppSizeHistoryFragment,
    @JvmField val context: Context,
) : (Flow<TimeRangeIndex>?) -> Unit {
    override fun invoke(flow: Flow<TimeRangeIndex>?) {
        if (flow == null) return
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            flow.collect { index -> show(index) }
        }
    }

    private fun show(index: TimeRangeIndex) {
        val chart = fragment.getChartView()
        if (fragment.chartTask == null) {
            val mask = PrefWnd.SettingsFragment.getPrefs(context).getInt("size_hist_size_flags", 8)
            val layer = HistoryTimeline(context, mask, index)
            fragment.chartTask = layer
            chart.addLayer(layer)
            val last = fragment.getHistoryModel().m_lastTime.value
            chart.focusTime = if (last == 0L) DateHelper.startOfDay(System.currentTimeMillis()) else last
        }
        val empty = fragment.tvEmpty.getValue(fragment, AppSizeHistoryFragment.viewDelegates[6]) as TextView
        // With no rows the chart keeps its space but hides, and the empty text shows.
        if (index.ranges.isEmpty()) {
            chart.visibility = View.INVISIBLE
            empty.visibility = View.VISIBLE
        } else {
            chart.visibility = View.VISIBLE
            empty.visibility = View.GONE
        }
        chart.invalidate()
        fragment.updateButtonVisibility()
    }
}
