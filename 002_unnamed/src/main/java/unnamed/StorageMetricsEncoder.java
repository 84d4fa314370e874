/*
 * Serializes one ProviderHolder2 by writing its provider to a ValueWriter2 under a single shared
 * descriptor named storageMetrics.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements Marker4 {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final gyf STORAGE_METRICS_DESCRIPTOR;

    static {
        // The descriptor carries one annotation, a FieldTagValue of 1, stored under the FieldTag
        // class key.
        FieldTagValue annotation = new FieldTagValue(1);
        HashMap hashMap = new HashMap();
        hashMap.put(FieldTag.class, annotation);
        // The annotation map is passed through MathUtils.freeze before the descriptor is built
        // once for all encodes.
        STORAGE_METRICS_DESCRIPTOR = new gyf("storageMetrics", MathUtils.freeze(hashMap));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ValueWriter2) obj2).write(STORAGE_METRICS_DESCRIPTOR, ((ProviderHolder2) obj).provider);
    }
}
