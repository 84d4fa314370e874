/*
 * The mode byte picks the action: 0 opens the app groups import screen, 1 the ignored-cache import
 * screen, and any other value requests an in-app review instead.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.lorsaza.gphone.acc.CacheCleaner.ClearCacheIgnoredImportWnd
import com.lorsaza.gphone.acc.dash.DashboardWnd
import com.lorsaza.gphone.acc.group.ui.AppGroupsImportWnd

class ImportScreenLauncher(
    private val activity: FragmentActivity,
    private val mode: Byte,
) {
    suspend operator fun invoke(scope: CoroutineScope4): Any? {
        return when (mode.toInt()) {
            0 -> launch(AppGroupsImportWnd::class.java)
            1 -> launch(ClearCacheIgnoredImportWnd::class.java)
            else -> InAppReviewHelper.requestReview(activity)
        }
    }

    private suspend fun launch(target: Class<*>) {
        // When settings are enabled, AppLauncher runs first on the default context with the same
        // mode.
        if (AppSettings.sharedInstance.enabled.get()) {
            val dispatcher = DispatcherHolder.defaultContext
            val block = AppLauncher(activity, null, mode)
            AppUtils2.runCoroutineOrSuspend(
                context = dispatcher,
                asyncQueryTask = block,
            )
        }
        val screenId = if (mode.toInt() == 0) AppGroupsImportWnd.screenId else ClearCacheIgnoredImportWnd.screenId
        val settings = AppSettings.sharedInstance
        // When the setting is enabled but not started, the ad placement is shown and the target
        // screen is not opened; in any other case the target activity starts.
        if (!settings.started.get() && settings.enabled.get()) {
            val dashboardId = DashboardWnd.screenId
            ListLoader2.showAdPlacement(activity)
        } else {
            activity.startActivity(Intent(activity, target))
        }
    }
}
