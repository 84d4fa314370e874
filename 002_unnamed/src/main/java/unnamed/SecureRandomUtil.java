/*
 * Returns the requested number of fresh random bytes from a per-thread SecureRandom. A zero count
 * gives an empty array.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class SecureRandomUtil {

    public static final ThreadLocalInitializer secureRandom = new ThreadLocalInitializer((byte) 8);

    public static byte[] randomBytes(int i) {
        byte[] bArr = new byte[i];
        ((SecureRandom) secureRandom.get()).nextBytes(bArr);
        return bArr;
    }
}
