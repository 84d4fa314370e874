/*
 * Pairs a key handle with 32 bytes of Ed25519 key material once they are checked to belong
 * together. create rejects material of any other length, derives a public key from the expanded
 * bytes, and requires it to equal the handle's key bytes before constructing. The accessors then
 * expose the handle and its primitive. Checked exceptions raised during this check leave create
 * unchecked through rethrow.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class Ed25519PublicKeyWrapper extends KeyBase {
    public final KeyManagerWrapper keyHandle;
    public final TaggedHolder3 keyData;

    public Ed25519PublicKeyWrapper(KeyManagerWrapper keyHandle, TaggedHolder3 keyData) {
        super();
        this.keyHandle = keyHandle;
        this.keyData = keyData;
    }

    public static Ed25519PublicKeyWrapper create(KeyManagerWrapper keyHandle, TaggedHolder3 keyData) {
        try {
            ImmutableBytes keyBytes = (ImmutableBytes) keyData.payload;
            int keyLength = keyBytes.bytes.length;

            // The length is checked before any derivation, and the thrown message includes the
            // actual length, for example 31 for a short payload.
            if (keyBytes.bytes.length != 32) {
                throw new GeneralSecurityException(StringFormatter.concatInt(keyLength, "Ed25519 key must be constructed with key of length 32 bytes, not "));
            } else {
                // The stored public key must match the one derived from the private key bytes.
                boolean keysMatch = Arrays.equals(keyHandle.keyBytes.toByteArray(), BytesUtil.derivePublicKey(BytesUtil.expandKey(keyBytes.toByteArray())).encode());
                if (!keysMatch) {
                    PlatformApiHelper.throwSecurityException("Ed25519 keys mismatch");
                    return null;
                }

                return new Ed25519PublicKeyWrapper(keyHandle, keyData);
            }
        } catch (Throwable thrown) {
            // Every Throwable, including the GeneralSecurityException above, propagates unchanged
            // even though create declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    @Override
    public final KeyPrimitive getPublicKeyData() {
        return this.keyHandle.keyPrimitive;
    }

    @Override
    public final ProviderBase getKeyHandle() {
        return this.keyHandle;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the original throwable escapes as is; the
        // declared return type only lets callers write throw.
        throw (T) thrown;
    }

}
