/*
 * Message handler tied to a runtime permissions window that dismisses a dialog it tracks by
 * fragment tag. Both onDestroy and message 100 look up that fragment, dismiss it when it is a
 * TaggedDialog, and clear the tag. Message 100 then passes arg1 to the window's permission helper.
 */
package unnamed;

import android.content.Intent;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public final class PermissionHandler extends WeakRefHandler {
    /**
     * Fragment tag of the dialog to dismiss. Null means no dialog is tracked.
     */
    public String tag;

    public PermissionHandler(blBaseGgFrgWnd wnd) {
        super(wnd);
    }

    @Override
    public final void onDestroy() {
        FragmentActivity activity = (RuntimePermissionsWnd)this.getReference();
        // When the window is gone, only the base cleanup runs.
        if (activity != null) {
            Fragment fragment;
            TaggedDialog dialog;
            if (this.tag != null && (fragment = activity.getSupportFragmentManager().findFragmentByTag(this.tag)) instanceof TaggedDialog) {
                dialog = (TaggedDialog) fragment;
            } else {
                dialog = null;
            }
            if (dialog != null) {
                dialog.dismissSafely();
            }
            this.tag = null;
        }
        super.onDestroy();
    }

    @Override
    public final void handleMessage(Message message) {
        // Any other message code is ignored.
        if (message.what != 100) return;
        RuntimePermissionsWnd runtimePermissionsWnd = (RuntimePermissionsWnd)this.getReference();
        if (runtimePermissionsWnd == null) return;
        Fragment fragment;
        TaggedDialog dialog;
        if (this.tag != null && (fragment = runtimePermissionsWnd.getSupportFragmentManager().findFragmentByTag(this.tag)) instanceof TaggedDialog) {
            dialog = (TaggedDialog) fragment;
        } else {
            dialog = null;
        }
        if (dialog != null) {
            dialog.dismissSafely();
        }
        this.tag = null;
        PermissionHelper permissionHelper = runtimePermissionsWnd.permissionHelper;
        if (permissionHelper != null) {
            int n = message.arg1;
            Intent data = (Intent)message.obj;
            // Only arg1 reaches the helper, and only when the window has one.
            permissionHelper.onActivityResult(n);
        }
    }
}
