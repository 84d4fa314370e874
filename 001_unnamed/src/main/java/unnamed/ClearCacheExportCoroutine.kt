package unnamed

import com.lorsaza.gphone.acc.R
import android.app.ProgressDialog
import androidx.fragment.app.FragmentActivity
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd
import kotlinx.coroutines.withContext

suspend fun exportAoiJsonCoroutine(activity: FragmentActivity, ignoreList: ClearCacheExporter) {
    val pd = ProgressDialog.show(activity, activity.getString(R.string.menu_export_ic2_json), activity.getString(R.string.tips_please_wait), false)
    // Below Android 10, export needs storage permission; without it fileName stays null and the
    // log text is shown instead.
    val fileName = if (!DeviceChecks.isAtLeastAndroid10() && !RuntimePermissionsWnd.hasStoragePermissions(activity)) {
        LogFacade.isAllowed(activity, "ClearCacheIgnoredExport: storage permission is not granted, don't export")
        null
    } else {
        withContext(CoroutineDispatchers.ioDispatcher) {
            exportImpl(activity, ignoreList)
        }
    }
    if (pd != null) {
        try {
            pd.dismiss()
        } catch (e: Exception) {
            // the dialog may already be detached
        }
    }
    // The result dialog is skipped if the activity became invalid during the export.
    if (!blBaseGgFrgWnd.IsWndInvalid(activity)) {
        val errText = if (fileName == null) {
            LogHelper.getLogText() ?: ""
        } else {
            activity.getString(R.string.text_saved_to_app_with_path, fileName.path2)
        }
        ConfirmDialogFragment4.show(activity, activity.getString(R.string.menu_export_ic2_json), errText)
    }
}

/**
 * Writes the ignored apps as clear_cache_ignored.csv (a "version=1" line, a header, then one
 * package a line, as the import reads it) into a new "backup_ClearCacheIgnored_<time>" folder of
 * the I/O folder. Returns the folder, or null with the reason in the log text.
 */
fun exportImpl(activity: FragmentActivity, ignoreList: ClearCacheExporter): DrawerItem? {
    val dir = LogHelper.createLogFile(activity, "backup_ClearCacheIgnored_") ?: return null
    try {
        val csv = dir.createChild("clear_cache_ignored.csv") as SafFile?
            ?: throw java.io.IOException("failed to create clear_cache_ignored.csv in " + dir.path2)
        CsvWriter(java.io.OutputStreamWriter(csv.openOutputStream2(activity))).use { writer ->
            writer.writeRow(arrayOf("version=1"))
            writer.writeRow(arrayOf("package"))
            for (pkg in ignoreList.packages) {
                writer.writeRow(arrayOf(pkg))
            }
        }
    } catch (e: Exception) {
        LogHelper.appendLog("ClearCacheIgnoredExport: exception=$e")
        return null
    }
    return dir
}
