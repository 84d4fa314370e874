/*
 * Gives each thread its own Mac, created lazily on that thread's first get(). Each Mac is made
 * from the configured algorithm and keyed with the configured key, so no Mac instance is shared
 * across threads.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MacThreadLocal extends ThreadLocal {

    public final MacConfig config;

    public MacThreadLocal(MacConfig macConfig) {
        this.config = macConfig;
    }

    @Override
    public final Object initialValue() {
        MacConfig macConfig = this.config;
        try {
            Mac mac = (Mac) MultiTypeHolder.sTimeFormatter.getInstanceFromProviders((String) macConfig.algorithm);
            mac.init((SecretKeySpec) macConfig.key);
            return mac;
        } catch (GeneralSecurityException generalSecurityException) {
            // Lookup or key failures surface from get() as an unchecked IllegalStateException
            // wrapping the cause.
            throw new IllegalStateException(generalSecurityException);
        }
    }
}
