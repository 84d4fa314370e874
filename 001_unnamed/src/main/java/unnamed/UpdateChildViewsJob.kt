/*
 * Refreshes the fragment's rows of apps with large caches. Item i is filled from topAppNames[i]
 * and the matching entries of three parallel view lists. When dimming, rows are only disabled.
 * Otherwise each row is re-enabled and hidden, then shown again with the app's name, cache size
 * and icon if that app is known. Icons load on defaultDispatcher and are then set in the caller's
 * context.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lorsaza.gphone.acc.dash.LargeCacheFragment
import com.lorsaza.gphone.acc.wnd.PrefWnd

class UpdateChildViewsJob(private val owner: LargeCacheFragment, private val dimViews: Boolean) {
    suspend fun run() {
        val topAppNames = owner.topAppNames
        val context = owner.requireContext()
        val countExtSize = PrefWnd.isCountExternalSize(context)
        val ignoreTinySize = PrefWnd.getPrefs(context).getBoolean("ignore_tiny_cache2", true)
        var i = 0
        for (itemView in owner.itemViews) {
            val itemGroup = itemView as ViewGroup
            // Dimming leaves each row's visibility and contents exactly as they were.
            if (dimViews) {
                itemGroup.isEnabled = false
            } else {
                itemGroup.isEnabled = true
                // Hiding first keeps rows past the end of topAppNames, or rows for unknown apps,
                // out of view.
                itemGroup.visibility = View.GONE
                if (i < topAppNames.size) {
                    val dashboardViewModel = owner.dashboardViewModel
                    val pkg = topAppNames[i]
                    val appInfo = dashboardViewModel.manager.getAppInfo(pkg)
                    if (null != appInfo) {
                        itemGroup.visibility = View.VISIBLE
                        // The same index addresses the divider, count and option view lists, so
                        // each must have an entry for every filled row.
                        val tvDivider = owner.ignoredDividerViews[i] as TextView
                        val tvCacheSize = owner.ignoredCountViews[i] as TextView
                        val displayName = appInfo.displayName
                        tvDivider.text = displayName
                        // Both settings shape the figure: whether external cache is counted, and
                        // whether tiny caches are ignored, which defaults to true.
                        val cacheSize = appInfo.getCacheSize(countExtSize, ignoreTinySize)
                        val cacheSizeStr =
                                "c:" + formatModeSize(2, cacheSize, false)
                        tvCacheSize.text = cacheSizeStr
                        val ibShowApp = owner.appOptionViews[i] as ImageView
                        // The icon is loaded off the caller's dispatcher; a null result clears the
                        // image when it is set below.
                        val icon = withContext(defaultDispatcher) {
                            LoadIconJob(context, appInfo).run()
                        }
                        ibShowApp.setImageDrawable(icon)
                    }
                }
            }
            // The index advances for every item view, dimmed ones included, so row i always pairs
            // with topAppNames[i].
            ++i
        }
    }
}
