/*
 * Receives the result of an app update check, stores it on the shared view model and logs its
 * availability. When an update is available, it also publishes a bit mask of the allowed update
 * types. The stored info is replaced on every call, even with null, before any check runs.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * 当有任何应用升级的可用信息时被调用
 */
public final class AppUpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    /**
     * View model that receives both the raw update info and the allowed-type mask.
     */
    public final AppUpdateHelper.AppUpdateViewModel updateState;

    public AppUpdateInfoListener(AppUpdateHelper.AppUpdateViewModel updateState) {
        this.updateState = updateState;
    }

    /**
     * @param appUpdateInfo available update information
     */
    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo/* available update information */) {
        var viewModel = this.updateState;
        // Assigned first and unconditionally, so a null result clears whatever info was stored
        // before.
        viewModel.appUpdateInfo = appUpdateInfo;
        var application = BaseApplication.AppHolder.getInstance();

        // 0 is the fallback when the info is null, and it matches none of the named availability
        // constants.
        int availability = 0;
        if (appUpdateInfo != null) {
            availability = appUpdateInfo.updateAvailability(); // 更新可用性
        }
        // UPDATE_NOT_AVAILABLE is not logged. Null info leaves availability at 0, which is
        // logged as an unknown value.
        if (UpdateAvailability.UPDATE_NOT_AVAILABLE != availability) {
            var updateAvailable = (availability == UpdateAvailability.UPDATE_NOT_AVAILABLE)
                    ? "update_not_available"
                    : ((availability == UpdateAvailability.UPDATE_AVAILABLE)
                    ? "update_available"
                    : ((availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
                    ? "developer_triggered_update_in_progress"
                    : "unknown(" + availability + ")"));
            RunLogHelper.logDebug(application, "get update availability: " + updateAvailable);
        }

        // Update types are checked only when an update is available.
        if (appUpdateInfo != null && (UpdateAvailability.UPDATE_AVAILABLE == availability)) {
            // Bits are OR'd together: immediate gives 2, flexible gives 1, and both give 3.
            int flag = 0;
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                // 允许立即更新
                flag |= 2;
            }
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
                // 允许柔性更新
                flag |= 1;
            }
            RunLogHelper.logDebug(application, "allowed app update type: " + AppUpdateHelper.AppUpdateViewModel.flagsToString(flag));
            // A mask of 0 is logged but not published, so the view model keeps its previous value.
            if (flag != 0) {
                viewModel.allowedUpdateTypes.setValue(flag);
            }
        }
    }
}
