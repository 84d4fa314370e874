/*
 * Immutable holder pairing a RequestSource with a BigInteger sequence, a ByteString payload and an
 * Integer code, and exposing them through the ProviderBase accessors. The sequence field has no
 * accessor here and is read directly.
 */
package unnamed;

import java.math.BigInteger;

public final class RequestConfig extends ProviderBase {
    public final RequestSource source;
    public final BigInteger sequence;
    public final ByteString meta;
    public final Integer code;

    public RequestConfig(RequestSource requestSource, BigInteger bigInteger, ByteString byteString, Integer n) {
        this.source = requestSource;
        this.sequence = bigInteger;
        this.meta = byteString;
        this.code = n;
    }

    @Override
    public final ByteString provide() {
        return this.meta;
    }

    @Override
    public final Integer getCode() {
        return this.code;
    }

    @Override
    public final KeyPrimitive getSource() {
        return this.source;
    }
}
