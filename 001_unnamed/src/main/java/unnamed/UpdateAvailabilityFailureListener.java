/*
 * Task failure listener that logs the exception through RunLogHelper with a fixed message and
 * false.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

public final class UpdateAvailabilityFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception exc) {
        BaseApplication app = BaseApplication.instance;
        RunLogHelper.logError(BaseApplication.AppHolder.getInstance(), "get update availability failure", exc, false);
    }
}
