/*
 * Looks up the package's size history in MyAppsDb. When a record with a positive id exists, it
 * starts AppSizeHistoryWnd with the package name, label and that id as extras.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.withCreated
import com.lorsaza.gphone.acc.SizeHistory.AppSizeHistoryWnd
import com.lorsaza.gphone.acc.group.MyAppsDb

internal suspend fun FragmentActivity.openSizeHistory(pkgName: String, label: String) {
    MyAppsDb.getInstanceAsync().sizeHistoryDao.runStep(pkgName)?.let { history ->
        val pid = history.id
        // A null result, or an id of zero or below, opens nothing.
        if (pid > 0) {
            // History exists. Open it once the activity is at least created.
            withCreated {
                startActivity(Intent(this, AppSizeHistoryWnd::class.java).apply {
                    putExtra(AppSizeHistoryViewModel.PKG_NAME_KEY, pkgName)
                    putExtra(AppSizeHistoryViewModel.APP_NAME_KEY, label)
                    putExtra(AppSizeHistoryViewModel.PID_KEY, pid)
                })
            }
        }
    }
}
