/*
 * Per-type operations over message objects: type matching, schema creation, schema equality and
 * hashing, serialized size, writing, merging from a reader or a byte array, field merging, and
 * making an object immutable. Failures are declared as IOException or StreamIOException.
 */
package unnamed;

import java.io.IOException;

public interface MessageCodec {

    boolean matchesType(Object obj);

    ProtoMessage createSchema();

    boolean equalsSchema(ProtoMessage message, ProtoMessage other);

    void writeTo(Object obj, TaggedHolder writer) throws IOException;

    int getSerializedSize(ProtoMessage message);

    void mergeFrom(Object obj, ArgumentSource reader, LazySingleton extensionRegistryLite) throws StreamIOException;

    void makeImmutable(Object obj);

    void mergeFields(Object obj, Object obj2);

    int hashSchema(ProtoMessage message);

    void parseFrom(Object obj, byte[] bArr, int i, int i2, ParseOptions builder) throws StreamIOException;
}
