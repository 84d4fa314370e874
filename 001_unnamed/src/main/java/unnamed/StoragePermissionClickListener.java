/*
 * Links the options fragment, the permission-request screen and the cleaner screen. The launcher
 * and context are read from the fragment when the click happens, not when the listener is built.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;
import com.lorsaza.gphone.acc.dash.OptionsFrg;

/**
 * Opens the cleaner if the required permissions are already held. Otherwise it asks for them
 * through the fragment's sdCleanerLauncher.
 */
public final class StoragePermissionClickListener implements View.OnClickListener {
    public final OptionsFrg wnd;

    public StoragePermissionClickListener(OptionsFrg wnd) {
        this.wnd = wnd;
    }

    @Override
    public final void onClick(View view) {
        OptionsFrg.Companion companion = OptionsFrg.companion;
        OptionsFrg frg = wnd;
        ActivityResultLauncher<Intent> launcher = frg.sdCleanerLauncher;
        String[] permissions = RuntimePermissionsWnd.getStoragePermissions();
        // requireContext and requireActivity throw IllegalStateException if the fragment is not
        // attached at click time.
        Context context = frg.requireContext();
        if (ScreenUtils.hasAllPermissions(context, permissions)) {
            // permissions already granted: open the cleaner directly
            Activity activity = frg.requireActivity();
            String tag = SdCleanerWnd.STATE_KEY;
            Intent intent = new Intent(activity, SdCleanerWnd.class);
            // With CLEAR_TOP, activities above an existing SdCleanerWnd in the task are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            return;
        }
        Intent intent = new Intent(context, RuntimePermissionsWnd.class);
        // The permission list is passed as a String array extra; the screen's result goes to the
        // callback registered with sdCleanerLauncher, not to this listener.
        intent.putExtra(RuntimePermissionsWnd.EXTRA_PERMISSIONS, permissions);
        launcher.launch(intent);
    }
}
