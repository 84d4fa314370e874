/*
 * Declares operations on ParentNode keys (creating, hashing, comparing and sizing them) and on
 * values (copying, decoding from a byte range, writing, clearing and empty checks).
 */
package unnamed;

public interface KeyedValueCodec {
    void copyInto(Object target, Object source);

    ParentNode newKey();

    void setCallback(Object target, TaggedHolder3 callback);

    int keyHashCode(ParentNode key);

    boolean keysEqual(ParentNode first, ParentNode second);

    int keySize(ParentNode key);

    void decodeFrom(Object target, byte[] data, int offset, int limit, ParseOptions options);

    void writeTo(Object value, ArgumentSource source, OutputSink sink);

    void clearValue(Object value);

    boolean isEmpty(Object value);
}
