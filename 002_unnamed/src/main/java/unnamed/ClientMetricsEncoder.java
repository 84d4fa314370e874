/*
 * A single shared encoder whose encode always throws the unsupported-encoding error for the object
 * given.
 */
package unnamed;

public final class ClientMetricsEncoder implements Marker4 {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    static {
        FieldNames.ofName("clientMetrics");
    }

    @Override // unnamed.Marker4
    public final void encode(Object obj, Object obj2) {
        throw EncodingErrors.unsupportedEncoding(obj);
    }
}
