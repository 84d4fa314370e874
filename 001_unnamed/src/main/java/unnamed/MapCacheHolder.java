/*
 * Holds a shared SchemaCache key for string-to-integer maps; applyDescriptor compares a
 * descriptor's kind with Result.Success.INSTANCE and reads the codec configuration when they
 * match.
 */
package unnamed;

import java.util.Map;

public final class MapCacheHolder {
    public static final SchemaCache.Key<Map<String, Integer>> cache = new SchemaCache.Key<>();

    public static final void applyDescriptor(Codec codec, ClassMetadata classMetadata) {
        DescriptorKind kind = classMetadata.getPackage();
        if (CompareUtils.safeEquals(kind, Result.Success.INSTANCE)) {
            CodecConfiguration configuration = codec.configuration;
        }
    }
}
