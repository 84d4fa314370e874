package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * A failed request for in-app update information: the failure is logged, and the allowed update
 * types stay as they were, so no update flow is offered.
 */
public final class UpdateInfoFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception e) {
        RunLogHelper.logDebug(BaseApplication.AppHolder.getInstance(), "get app update info error: " + e);
    }
}
