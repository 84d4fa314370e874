package unnamed

import com.lorsaza.gphone.acc.main.CoreApp
import com.lorsaza.gphone.acc.wnd.LicWnd
import com.lorsaza.gphone.playbilling.BillingGateway

import kotlinx.coroutines.CoroutineScope

/**
 * The app's licence start: creates the process-wide billing gateway once (its setup result comes
 * back to [app] through a [SetupCallback]) and sets the licence flags from the cached purchases.
 */
internal fun LicenseCheckCoroutine(
  app: CoreApp,
): suspend CoroutineScope.() -> Unit = {
  if (BillingGateway.instance == null) {
    BillingGateway.instance = BillingGateway(app, SetupCallback(app, LicenseState))
  }
  LicWnd.resetAppsDb(app)
}
