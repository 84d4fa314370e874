/*
 * Builds AES-GCM-SIV key handles from a cipher cached per thread. The static block tries to obtain
 * a Conscrypt provider by reflection and keeps null when that fails. createSivKey takes the cached
 * cipher, checks that SivKeyHandle supports it, reads the key bytes, closes the parameters'
 * resources and validates the key length before returning a new handle that holds the AES key.
 */
package unnamed;

import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesGcmSivCipher implements SivCipherContract {
    public static final Provider provider;
    public static final ThreadLocalInitializer cipherCache;

    static {
        Provider invoke = null;
        // Conscrypt is optional; without it the provider stays null
        try {
            // Reflection avoids a compile-time dependency, and catching Throwable covers a missing
            // class as well as any failure inside newProvider.
            invoke = (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider", null)
                    .invoke(null, null);
        } catch (Throwable e) {
        }
        provider = invoke;
        cipherCache = new ThreadLocalInitializer((byte) 3);
    }

    public static SivKeyHandle createSivKey(KeyHolder parameters) {
        byte[] empty = SivKeyHandle.EMPTY;
        // A null cipher means none could be created on this thread and leads to a security
        // exception below.
        Cipher cipher = (Cipher) AesGcmSivCipher.cipherCache.get();
        if (cipher != null) {
            if (SivKeyHandle.supports(cipher)) {
                byte[] byteArray = ((KeyBytes) parameters.data.value).toByteArray();
                // The parameters' resources are closed as soon as the key bytes have been read.
                parameters.resources.close();
                SivKeyHandle sivKeyHandle = new SivKeyHandle();
                // The key length is checked before the bytes are used to build an AES key spec.
                KeyLengthValidator.validate(byteArray.length);
                sivKeyHandle.keySpec = new SecretKeySpec(byteArray, "AES");
                return sivKeyHandle;
            }
            KeyDispatcher.throwState("Cipher does not implement AES GCM SIV.");
            return null;
        }
        PlatformApiHelper.throwSecurityException("AES GCM SIV cipher is not available or is invalid.");
        return null;
    }
}
