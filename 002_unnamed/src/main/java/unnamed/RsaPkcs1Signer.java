/*
 * Validates and stores an RSA private CRT key, a digest name and optional extras. The key is
 * rejected unless HashCombiner.supports(2) holds, the digest is SHA-256, SHA-384 or SHA-512, and
 * RsaChecks accepts the modulus bit length and public exponent. Any exception, checked or not,
 * leaves the constructor unchanged through sneakyThrow.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.interfaces.RSAPrivateCrtKey;

public final class RsaPkcs1Signer implements PrivateKeyMessage {
    public static final byte[] SAMPLE_BYTES = new byte[]{1, 2, 3};
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final byte[] ZERO_BYTE = new byte[]{(byte)0};
    public final String hashName;
    public final RSAPrivateCrtKey privateKey;
    public final byte[] label;
    public final byte[] outputPrefix;
    public final ByteVerifier params;
    public final Provider provider;

    public RsaPkcs1Signer(RSAPrivateCrtKey rsaPrivateCrtKey, DigestAlgorithm digestAlgorithm, byte[] label, byte[] outputPrefix, ByteVerifier verifierOrNull, Provider providerOrNull) {
        try {
            if (!HashCombiner.supports(2)) {
                PlatformApiHelper.throwSecurityException("Can not use RSA PKCS1.5 in FIPS-mode, as BoringCrypto module is not available.");
                throw null;
            }
            // Only these three digests pass; anything else, null included, throws before the key
            // is inspected.
            if (!(digestAlgorithm == DigestAlgorithm.SHA256 || digestAlgorithm == DigestAlgorithm.SHA384 || digestAlgorithm == DigestAlgorithm.SHA512)) {
                throw new GeneralSecurityException("Unsupported hash: "+digestAlgorithm);
            }
            // All checks run before any field is assigned, so every constructed instance holds a
            // key that passed them.
            RsaChecks.checkModulusSize(rsaPrivateCrtKey.getModulus().bitLength());
            RsaChecks.checkPublicExponent(rsaPrivateCrtKey.getPublicExponent());
            this.privateKey = rsaPrivateCrtKey;
            this.hashName = SignatureAlgorithms.toJcaName(digestAlgorithm);
            this.label = label;
            this.outputPrefix = outputPrefix;
            this.params = verifierOrNull;
            this.provider = providerOrNull;
        } catch (Throwable thrown) {
            // Rethrows the original exception unwrapped, including GeneralSecurityException,
            // although the constructor declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown untouched. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never returns normally.
        throw (T) thrown;
    }
}
