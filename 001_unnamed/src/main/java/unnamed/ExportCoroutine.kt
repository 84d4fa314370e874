package unnamed

import com.lorsaza.gphone.acc.R
import androidx.fragment.app.FragmentActivity
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd

internal suspend fun exportCoroutine(activity: FragmentActivity, data: MyAppsDbLoader?) {
    var dlg: WaitDialog? = WaitDialog.show(activity, activity.getString(R.string.export_appgroup), activity.getString(R.string.please_wait),
            false);

    var workResult: DrawerItem? = null;

    // Below Android 10, export needs storage permission. Without it nothing is exported and
    // workResult stays null.
    if (!DeviceChecks.isAtLeastAndroid10() && !RuntimePermissionsWnd.hasStoragePermissions(activity)) {
        LogFacade.isAllowed(activity, "AppGroupExport: storage permission is not granted, don't export");
    } else {
        workResult = CoroutineUtils2.runBlockingWithContext<DrawerItem?>(
                dispatcher = CoroutineDispatchers.ioDispatcher, block =
        fun(): DrawerItem? {
            return exportAppGroup(activity, data)
        }
                )
    }

    // A failure to dismiss is ignored so the result dialog still shows.
    if (null != dlg) {
        try {
            dlg.dismiss()
        } catch (ignored: Exception) {
        }
    }

    // No dialog is shown once the activity is no longer valid. A null log text is shown as empty.
    if (!blBaseGgFrgWnd.IsWndInvalid(activity)) {
        var msg: String? = null

        if (null == workResult) {
            msg = LogHelper.getLogText()
        } else {
            msg = activity.getString(R.string.AppGroupName2ExportResult, workResult.getResultText())
        }

        if (null == msg) {
            msg = ""
        }

        ConfirmDialogFragment4.show(activity, activity.getString(R.string.export_appgroup), msg)
    }
}
