/*
 * Creates one MessageDigest at class load and shares it as DIGEST; if the algorithm is missing,
 * DIGEST stays null and the error is logged only when debug logging is enabled for TAG.
 */
package unnamed;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class DigestHolder {
    public static final String TAG =
        DigestSupport.class.getSimpleName();
    public static final MessageDigest DIGEST;

    static {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("");
        } catch (NoSuchAlgorithmException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Logger.error(TAG, "Error while instantiating messageDigest", e);
            }
        }
        DIGEST = digest;
    }
}
