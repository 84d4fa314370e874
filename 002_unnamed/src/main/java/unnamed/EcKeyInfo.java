/*
 * Immutable holder for an elliptic-curve public point with its parameters, an encoded form and a
 * key size. Through the ProviderBase overrides, provide returns the encoded bytes, getParameters
 * returns the EcParameters and getKeySize returns the size. The size is an Integer and may be
 * null.
 */
package unnamed;

import java.security.spec.ECPoint;

public final class EcKeyInfo extends ProviderBase {
    public final ByteString format;
    public final Integer keySize;
    public final ECPoint publicPoint;
    public final EcParameters parameters;

    public EcKeyInfo(
            EcParameters ecParameters,
            ECPoint publicPoint,
            ByteString format,
            Integer keySize) {
        this.parameters = ecParameters;
        this.publicPoint = publicPoint;
        this.format = format;
        this.keySize = keySize;
    }

    @Override
    public final ByteString provide() {
        return format;
    }

    @Override
    public final Integer getKeySize() {
        return keySize;
    }

    @Override
    public final KeyPrimitive getParameters() {
        return parameters;
    }
}
