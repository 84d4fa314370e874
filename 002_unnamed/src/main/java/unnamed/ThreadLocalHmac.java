/*
 * Gives each thread its own Mac, built from the configured algorithm and initialised with the
 * configured key. Mac instances keep per-computation state and are not safe to share across
 * threads. initialValue runs on a thread's first get.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ThreadLocalHmac extends ThreadLocal {
    public final HmacKeyConfig hmacConfig;

    public ThreadLocalHmac(HmacKeyConfig hmacKeyConfig) {
        this.hmacConfig = hmacKeyConfig;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        HmacKeyConfig hmacKeyConfig = this.hmacConfig;
        try {
            Mac mac = (Mac) CryptoEngines.MAC.getInstance((String) hmacKeyConfig.algorithm);
            mac.init((SecretKeySpec) hmacKeyConfig.keySpec);
            return mac;
        } catch (GeneralSecurityException e) {
            // initialValue cannot throw checked exceptions, so an unknown algorithm or a bad key
            // surfaces as an unchecked IllegalStateException on first use.
            throw new IllegalStateException(e);
        }
    }
}
