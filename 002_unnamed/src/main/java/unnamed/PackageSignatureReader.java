/*
 * Reads a package's signatures from PackageManager using flag 64, the GET_SIGNATURES flag; an
 * unknown package name throws NameNotFoundException.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureReader extends CacheWidgetHelper
{
    @Override
    public final Signature[] getSignatures(final PackageManager packageManager, final String s) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(s, 64).signatures;
    }

    public PackageSignatureReader(final byte b) {
        super(b);
    }
}
