package unnamed;

/**
 * Sink for typed fields keyed by class metadata and a field id, with an activity check and flush.
 */
public interface EventWriter {
    boolean isActive();

    void flush();

    /**
     * writeInt takes the field id first, unlike the other writers, which take the metadata first.
     */
    void writeInt(int fieldId, int value, ClassMetadata classMetadata);

    void writeLong(ClassMetadata classMetadata, int fieldId, long value);

    void writeString(ClassMetadata classMetadata, int fieldId, String value);

    <T> void writeTyped(ClassMetadata classMetadata, int fieldId, ValueNode valueNode, T value);

    <T> void writeTypedArray(ClassMetadata classMetadata, int fieldId, ValueNode valueNode, T value);
}
