/*
 * Opens the settings screen where the user can manage automatic permission revocation for this
 * app, using a different intent for each platform level. If the screen can't be opened, it shows
 * an error dialog.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.PackageManagerCompat;

import java.util.ArrayList;

public final class AutoRevokeClickListener implements View.OnClickListener {

  public AutoRevokeClickListener(HostActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    ArrayList arrayList = HostActivity.pending;
    HostActivity host = this.activity;
    String packageName = host.getPackageName();
    // Throws instead of building an intent when the device lacks the feature.
    if (!PackageManagerCompat.areUnusedAppRestrictionsAvailable(host.getPackageManager())) {
      throw new UnsupportedOperationException(
          "Unused App Restriction features are not available on this device");
    }
    int i = Build.VERSION.SDK_INT;
    Intent intent = null;
    // On API 31 and above, the app's details screen is opened.
    if (i >= 31) {
      intent =
          new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
              .setData(Uri.fromParts("package", packageName, null));
    } else {
      Intent revokeIntent =
          new Intent("android.intent.action.AUTO_REVOKE_PERMISSIONS")
              .setData(Uri.fromParts("package", packageName, null));
      if (i >= 30) {
        intent = revokeIntent;
      } else {
        // Below API 30, the intent goes to the permission-revocation verifier package;
        // pkg.getClass() throws NullPointerException when no such package is found.
        String pkg = PackageManagerCompat.getPermissionRevocationVerifierApp(host.getPackageManager());
        pkg.getClass();
        intent = revokeIntent.setPackage(pkg);
      }
    }
    try {
      // A negative request code means no result is delivered back.
      host.startActivityForResult(intent, -1);
    } catch (Exception e) {
      ConfirmDialogFragment4.show(host, null, host.getString(R.string.harmful_app_cannot_open));
    }
  }

  public final HostActivity activity;
}
