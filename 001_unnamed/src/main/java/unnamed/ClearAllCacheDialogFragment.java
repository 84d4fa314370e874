/*
 * Shows a dialog whose OK button sends the user to the system storage settings.
 * openStorageSettings first tries the internal storage screen when some activity resolves it, then
 * the memory card settings screen. After a successful launch it shows a persistent toast prompt.
 * It returns false only when both launches fail.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.main.PersistentToastSrvc;

public class ClearAllCacheDialogFragment extends DontAskAgainDialogBase {
    public static final int NO_FLAGS = 0;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        AlertDialog.Builder builder = AlertDialogBuilder.create(activity);
        builder.setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        openStorageSettings(requireActivity());
                        return;
                    }
                });
        // Runs before create() so whatever it adds to the builder under this key is part of the
        // dialog.
        showDontAskAgain(activity, "SysNotSupportClearAllCacheDlgFrg", builder, getString(R.string.title_retry_clear_all_cache), savedInstanceState);
        return builder.create();
    }

    public static boolean openStorageSettings(FragmentActivity fa) {
        try {
            Intent intent = internalStorageIntent(fa);
            // A null intent is turned into ActivityNotFoundException so it falls through to the
            // same memory card fallback as a failed launch.
            if (null == intent) throw new ActivityNotFoundException();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A negative request code means no result comes back to onActivityResult, so this acts
            // like startActivity.
            fa.startActivityForResult(intent, -1);
            PersistentToastSrvc.show(fa, fa.getString(R.string.prompt_select_internal_disk_then_tap_usb_allocation));
            return true;
        } catch (ActivityNotFoundException ignore) {
        }
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_MEMORY_CARD_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fa.startActivityForResult(intent, -1);
            PersistentToastSrvc.show(fa, fa.getString(R.string.prompt_select_internal_disk_then_tap_usb_allocation));
            return true;
        } catch (ActivityNotFoundException ignore) {
        }
        return false;
    }

    public static Intent internalStorageIntent(FragmentActivity activity) {
        PackageManager pm = activity.getPackageManager();
        Intent intent = new Intent("android.settings.INTERNAL_STORAGE_SETTINGS");
        // Null means no installed activity handles the action, and the caller then uses its
        // fallback.
        ResolveInfo ri = pm.resolveActivity(intent, NO_FLAGS);
        if (null == ri) {
            return null;
        }
        return intent;
    }
}
