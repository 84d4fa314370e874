/*
 * Once Polling.poll returns, scrolls the fragment's chart so that its focus time matches the given
 * cursor time.
 */
package unnamed

import com.lorsaza.gphone.acc.SizeHistory.AppSizeHistoryFragment

class ChartCursorSyncJob(
	private val owner: AppSizeHistoryFragment,
	private val cursorTime: Long
) {
	suspend fun run() {
		Polling.poll(50L, 0, PollCondition(0, owner))

		val companion = AppSizeHistoryFragment.Companion
		val cv = owner.chartView
		val timeShift = cursorTime - cv.focusTime
		if (timeShift != 0L && timeShift != 0L) {
			// For example, focus 100, cursor 130 and view start 40 give scrollTo(70), which shifts
			// the view by 30.
			cv.scrollTo(timeShift + cv.viewStart)
		}
	}
}
