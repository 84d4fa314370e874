package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

/**
 * Keeps a notification setting in step with the notification permission. refresh() asks check
 * whether the setting is on; if it is, the permission is asked for (Android 13 and later, when
 * not yet granted) and onResult gets whether it is granted.
 */
public final class StateGuard {
    public final Supplier check;
    public final Transform onResult;
    public final ActivityResultLauncher<String> launcher;

    /** Registers the permission request; call it while the activity is being constructed. */
    public StateGuard(ComponentActivity activity, Supplier check, Transform onResult) {
        this.check = check;
        this.onResult = onResult;
        launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new ActivityResultCallback<Boolean>() {
                    @Override
                    public void onActivityResult(Boolean granted) {
                        StateGuard.this.onResult.apply(granted);
                    }
                });
    }

    public final void refresh(Context context) {
        if (!ThemeUtils.isTrue((Boolean) check.invoke())) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(context,
                Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            onResult.apply(Boolean.TRUE);
            return;
        }
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS);
    }
}
