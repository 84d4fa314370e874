/*
 * Opens the system screen that shows details for one installed package and reports whether some
 * screen was started. It tries two intents in turn. The first is the standard application-details
 * settings action with a package URI. The second is an explicit activity in com.android.settings
 * that receives the package through two extras. If neither intent resolves, the user sees a long
 * toast and the method returns false.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorsaza.gphone.acc.preferred.DefaultCleanerWnd;

public final class AppDetailsLauncher {
    public LayoutInflater inflater;
    public DefaultCleanerWnd cleanerWnd;

    public static final class ItemViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public CheckBox checkBox;
        public TextView summaryView;
    }

    // Opens the system app details screen, falling back to the legacy settings activity.
    public static boolean openAppDetails(final Activity activity, String packageName) {
        PackageManager packageManager = activity.getPackageManager();
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", packageName, null));
            // A null result means no installed activity handles this intent. The throw on the next
            // path moves control into the catch, which tries the second intent.
            if (intent.resolveActivityInfo(packageManager, 0) != null) {
                // Both paths use request code 100, so the caller's result handling cannot tell
                // which screen answered.
                activity.startActivityForResult(intent, 100);
                return true;
            }
            throw new Exception();
        } catch (Exception unused) {
            try {
                Intent intent2 = new Intent("android.intent.action.VIEW");
                // This names the target class directly rather than relying on the action. It is
                // the route taken when the standard action does not resolve.
                intent2.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                intent2.putExtra("com.android.settings.ApplicationPkgName", packageName);
                intent2.putExtra("pkg", packageName);
                if (intent2.resolveActivityInfo(packageManager, 0) != null) {
                    activity.startActivityForResult(intent2, 100);
                    return true;
                }
                throw new Exception();
            } catch (Exception unused2) {
                Toasts.showToast(activity, 2131886725, Toast.LENGTH_LONG);
                return false;
            }
        }
    }
}
