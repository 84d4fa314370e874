/*
 * Starts ClearCacheIgnoredImportWnd, resetting the apps database first when licensed. A user who
 * is licensed but has not purchased gets the rating prompt instead of the screen.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.lorsaza.gphone.acc.CacheCleaner.ClearCacheIgnoredImportWnd
import com.lorsaza.gphone.acc.dash.DashboardWnd
import com.lorsaza.gphone.acc.wnd.LicWnd
import kotlinx.coroutines.withContext

internal suspend fun FragmentActivity.openIgnoredImport() {
    if (LicenseState.licensed.get()) {
        // The reset runs on the default dispatcher, off the caller's thread.
        withContext(CoroutineDispatchers.defaultDispatcher) {
            LicWnd.resetAppsDb(this@openIgnoredImport)
        }
    }
    if (!LicenseState.purchased.get() && LicenseState.licensed.get()) {
        DashboardWnd.RatingPrompt.show(this@openIgnoredImport)
    } else {
        startActivity(Intent(this@openIgnoredImport, ClearCacheIgnoredImportWnd::class.java))
    }
}
