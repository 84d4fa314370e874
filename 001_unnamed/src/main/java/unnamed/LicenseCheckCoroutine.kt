package unnamed

import android.content.Context

import com.lorsaza.gphone.acc.wnd.LicWnd

import kotlinx.coroutines.CoroutineScope

internal fun LicenseCheckCoroutine(
  context: Context,
): suspend CoroutineScope.() -> Unit = {
  LicWnd.resetAppsDb(context)
}
