/*
 * Pairs a key format with tagged parameters whose byte payload must match the format's size. of
 * enforces that match, and getKey returns the format.
 */
package unnamed;

public final class SizedKeyPolicy extends BaseSelector {
    public final KeyFormat key;
    public final TaggedHolder3 parameters;

    public SizedKeyPolicy(KeyFormat keyFormat, TaggedHolder3 newParameters) {
        this.key = keyFormat;
        this.parameters = newParameters;
    }

    /**
     * The payload must be a ByteString; for example, a format size of 32 with a 16-byte payload
     * goes to the security-exception path instead of building a policy.
     */
    public static SizedKeyPolicy of(KeyFormat keyFormat, TaggedHolder3 key) {
        int keySize = keyFormat.size;
        ByteString bytes = (ByteString)key.payload;
        if (keySize != bytes.bytes.length) {
            PlatformApiHelper.throwSecurityException("Key size mismatch");
            return null;
        }
        return new SizedKeyPolicy(keyFormat, key);
    }

    @Override
    public KeyPrimitive getKey() {
        return this.key;
    }
}
