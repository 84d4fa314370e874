package unnamed

import com.lorsaza.gphone.acc.R
import androidx.fragment.app.FragmentActivity
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd
import kotlinx.coroutines.withContext

suspend fun exportAoiJsonCoroutine(activity: FragmentActivity, ignoreList: CacheIgnoreList) {
    val pd = LoadingDialog.show(activity, activity.getString(R.string.menu_export_ic2_json), activity.getString(R.string.tips_please_wait), false)
    // Below Android 10, export needs storage permission; without it fileName stays null and the
    // log text is shown instead.
    val fileName = if (!DeviceChecks.isAtLeastAndroid10 && !RuntimePermissionsWnd.hasStoragePermissions(activity)) {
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
            activity.getString(R.string.text_saved_to_app_with_path, fileName.displayPath())
        }
        ConfirmDialogFragment4.show(activity, activity.getString(R.string.menu_export_ic2_json), errText)
    }
}
