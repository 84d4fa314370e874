/*
 * Watches app update install states and, once an update has finished downloading, asks
 * AppUpdateHelper to show its snackbar on the activity. The activity is held weakly, so nothing
 * happens once it is collected; null states and other statuses are ignored.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;

import java.lang.ref.WeakReference;

public final class InstallStateObserver implements Observer {
    public final WeakReference activityRef;

    public InstallStateObserver(WeakReference weakRef) {
        this.activityRef = weakRef;
    }

    @Override
    public final void onChanged(Object value) {
        InstallState installState = (InstallState) value;
        if (installState != null && installState.installStatus() == InstallStatus.DOWNLOADED) {
            FragmentActivity activity = (FragmentActivity) this.activityRef.get();
            if (activity != null) {
                AppUpdateHelper.showUpdateSnackbar(activity);
            }
        }
    }
}
