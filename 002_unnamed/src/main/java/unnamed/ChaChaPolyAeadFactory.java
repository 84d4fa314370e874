/*
 * Creates ChaCha20-Poly1305 AEAD primitives from a raw key. The constructor sets mode before
 * newAead reads it and stops when HashUtils.isFipsCompatible(1) is false. It then builds and
 * discards two primitives, so any exception the key causes in ChaCha20Poly1305Impl is raised at
 * construction.
 */
package unnamed;

public final class ChaChaPolyAeadFactory extends AeadPrimitiveFactory {
    public final byte mode;

    public ChaChaPolyAeadFactory(byte[] keyBytes, byte mode) {
        this.mode = mode;

        if (!HashUtils.isFipsCompatible(1)) {
            JavaCompat.throwGeneralSecurity("Can not use ChaCha20Poly1305 in FIPS-mode.");
            throw null;
        }

        newAead(keyBytes, 1);
        newAead(keyBytes, 0);
    }

    @Override
    public final Aead newAead(byte[] keyArr, int index) {
        switch (mode) {
            case 0:
                return new ChaCha20Poly1305Impl(keyArr);
            default:
                return new ChaCha20Poly1305Impl(keyArr);
        }
    }
}
