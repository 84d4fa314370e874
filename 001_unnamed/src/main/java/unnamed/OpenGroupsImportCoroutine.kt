package unnamed

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.lorsaza.gphone.acc.dash.DashboardWnd
import com.lorsaza.gphone.acc.group.ui.AppGroupsImportWnd
import com.lorsaza.gphone.acc.wnd.LicWnd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Opens the app group import window, or the dashboard while the license check is still pending
 * and the app is not licensed.
 */
internal fun OpenGroupsImportCoroutine(
  context: FragmentActivity,
): suspend CoroutineScope.() -> Unit = {
  if (LicenseState.licensed.get()) {
    withContext(CoroutineDispatchers.defaultDispatcher) { LicWnd.resetAppsDb(context) }
  }
  if (LicenseState.purchased.get() || !LicenseState.licensed.get()) {
    context.startActivity(Intent(context, AppGroupsImportWnd::class.java))
  } else {
    DashboardWnd.RatingPrompt.show(context)
  }
}
