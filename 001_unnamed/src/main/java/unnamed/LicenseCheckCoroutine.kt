package unnamed

import androidx.fragment.app.FragmentActivity

import com.lorsaza.gphone.acc.wnd.LicWnd

import kotlinx.coroutines.CoroutineScope

internal fun LicenseCheckCoroutine(
  context: FragmentActivity,
): suspend CoroutineScope.() -> Unit = {
  LicWnd.resetAppsDb(context)
}
