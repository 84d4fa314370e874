package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Process-wide cache of this app's first signing certificate, read once from the package manager.
 */
public final class SignatureCache {
    public static final SignatureCache INSTANCE = new SignatureCache();
    public final Object lock = new Object();
    public volatile byte[] cachedSignature;

    public static SignatureCache getInstance() {
        return INSTANCE;
    }

    /**
     * The certificate's bytes; an empty array, not cached, when the package info has none.
     */
    public byte[] loadBytes(Context context) {
        byte[] bytes = cachedSignature;
        if (bytes != null) {
            return bytes;
        }
        synchronized (lock) {
            if (cachedSignature == null) {
                PackageInfo info = PackageUtils.getPackageInfoOrNull(PackageUtils.packageManagerOf(context),
                        context.getPackageName(), PackageManager.GET_SIGNATURES);
                if (info == null || info.signatures == null || info.signatures.length == 0) {
                    return new byte[0];
                }
                cachedSignature = info.signatures[0].toByteArray();
            }
            return cachedSignature;
        }
    }
}
