/*
 * Handles a successful app-update info lookup for an activity held through a weak reference. When
 * the activity is gone, it only writes a debug log line. Otherwise it reads the view model's
 * requested update type. For type 2 it restarts the update flow when the stored info reports
 * availability 3. For type 1 it shows a snackbar when the new result's install status is 11.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import java.lang.ref.WeakReference;

public final class UpdateSuccessListener implements OnSuccessListener {
    public UpdateSuccessListener(int requestCode, WeakReference activityRef) {
        super();
        this.activityRef = activityRef;
        this.requestCode = requestCode;
    }

    @Override
    public final void onSuccess(Object result) {
        AppUpdateInfo info = (AppUpdateInfo)result;
        // The weak reference lets the activity be collected while the lookup is pending; a cleared
        // reference goes to the logging branch.
        FragmentActivity activity = (FragmentActivity)this.activityRef.get();
        if (activity != null) {
            boolean inProgress = false;
            int installStatus;
            // A null result counts as install status 0, which never shows the snackbar.
            if (info != null) {
                installStatus = info.installStatus();
            } else {
                installStatus = 0;
            }

            AppUpdateHelper.AppUpdateViewModel viewModel = AppUpdateHelper.AppUpdateViewModel.of(activity);
            int updateType = viewModel.requestedUpdateType;
            if (updateType == 2) {
                // Availability comes from the view model's stored info, not from the result just
                // received; missing info counts as 0, which never starts the flow.
                AppUpdateInfo currentInfo = viewModel.appUpdateInfo;
                int availability;
                if (currentInfo == null) {
                    availability = 0;
                } else {
                    availability = currentInfo.updateAvailability();
                }

                // 3: an update flow is already in progress
                if (availability == 3) {
                    inProgress = true;
                }

                if (inProgress) {
                    // requestCode is passed to startUpdateFlow unchanged.
                    viewModel.startUpdateFlow(activity, this.requestCode);
                }
            } else if (updateType == 1 && installStatus == 11) {
                AppUpdateHelper.showUpdateSnackbar(activity);
            }
        } else {
            BaseApplication app = BaseApplication.AppHolder.getInstance();
            RunLogHelper.logDebug(app, "onResume(): abort due to act is null");
        }

    }

    public final WeakReference activityRef;
    public final int requestCode;
}
