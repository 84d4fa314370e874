/*
 * Creates one MD5 MessageDigest at class load for shared use, logging at debug level and leaving
 * md5Digest null when MD5 is unavailable.
 */
package unnamed;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Md5Hasher {
    public static final String TAG;

    public static final MessageDigest md5Digest;

    static {
        // The log tag is DigestKeys' simple name, not this class's.
        String simpleName = DigestKeys.class.getSimpleName();
        TAG = simpleName;
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            String tag = TAG;
            if (Log.isLoggable(tag, 3)) {
                LogUtils.debug(tag, "Error while instantiating messageDigest", e);
            }
            // Callers must handle a null digest.
            messageDigest = null;
        }
        md5Digest = messageDigest;
    }
}
