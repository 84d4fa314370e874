/*
 * Exports the app groups behind a progress dialog and then shows the outcome. The permission check
 * and the IO-side export decide whether a result folder exists. A result dialog then shows either
 * that folder's path or the log text that explains the failure.
 */
package unnamed

import com.lorsaza.gphone.acc.R
import android.app.ProgressDialog
import androidx.fragment.app.FragmentActivity
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd
import kotlinx.coroutines.withContext

internal suspend fun exportCoroutine(activity: FragmentActivity, data: MyAppsDbLoader?) {
    var dlg: ProgressDialog? = ProgressDialog.show(activity, activity.getString(R.string.export_appgroup), activity.getString(R.string.please_wait),
            false);

    var workResult: DrawerItem? = null;

    // Below Android 10 the export needs storage permission; without it workResult stays null and
    // the log text is shown instead.
    if (!DeviceChecks.isAtLeastAndroid10() && !RuntimePermissionsWnd.hasStoragePermissions(activity)) {
        LogFacade.isAllowed(activity, "AppGroupExport: storage permission is not granted, don't export");
    } else {
        // The file writing runs on the IO dispatcher, so the UI thread stays free while the dialog
        // is up.
        workResult = withContext(CoroutineDispatchers.ioDispatcher) {
            exportAppGroup(activity, data)
        }
    }

    if (null != dlg) {
        // Dismissing can throw once the window is gone, so the error is swallowed.
        try {
            dlg.dismiss()
        } catch (ignored: Exception) {
        }
    }

    // The result is shown only while the activity window is still valid.
    if (!blBaseGgFrgWnd.IsWndInvalid(activity)) {
        var msg: String? = null

        if (null == workResult) {
            msg = LogHelper.getLogText()
        } else {
            msg = activity.getString(R.string.AppGroupName2ExportResult, workResult.path2)
        }

        if (null == msg) {
            msg = ""
        }

        // A null message has already been replaced with an empty string, so the dialog always gets
        // text.
        ConfirmDialogFragment4.show(activity, activity.getString(R.string.export_appgroup), msg)
    }
}

/**
 * Writes the app groups as app_group.csv (a "version=1" line, a header, then one package and
 * group name a row, as the import reads it) into a new "_AppGroup_<time>" folder of the I/O
 * folder. Returns the folder, or null with the reason in the log text.
 */
suspend fun exportAppGroup(activity: FragmentActivity, data: MyAppsDbLoader?): DrawerItem? {
    // If the folder cannot be created, null is returned.
    val dir = LogHelper.createLogFile(activity, "_AppGroup_") ?: return null
    // A null loader or null rows also give null.
    val rows = data?.loadSuspend() ?: return null
    try {
        val csv = dir.createChild("app_group.csv") as SafFile?
            ?: throw java.io.IOException("failed to create app_group.csv in " + dir.path2)
        // use closes the writer, and so the output stream, even when a row throws.
        CsvWriter(java.io.OutputStreamWriter(csv.openOutputStream2(activity))).use { writer ->
            writer.writeRow(arrayOf("version=1"))
            writer.writeRow(arrayOf("pkg_name", "group_name"))
            for (row in rows) {
                writer.writeRow(arrayOf(row.first, row.second))
            }
        }
    } catch (e: Exception) {
        LogHelper.appendLog("AppGroupExport: exception=$e")
        return null
    }
    return dir
}
