/*
 * Reads an installed package's signing signatures through PackageManager and passes the kind byte
 * on to its base.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class SignatureFetcher extends WidgetCacheWorkerHelper {

    @Override
    public final Signature[] getSignatures(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES, which fills signatures; an unknown package
        // throws NameNotFoundException.
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
        return packageInfo.signatures;
    }

    public SignatureFetcher(byte kind) {
        super(kind);
    }
}
