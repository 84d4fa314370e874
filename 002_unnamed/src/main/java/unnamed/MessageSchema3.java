/*
 * Operations for one message type: writing a message to a writer, parsing bytes from position up
 * to limit into an existing message, merging, making immutable, initialization check, equality,
 * hashing, serialized size and new instances. Only writeTo declares IllegalEncodingException.
 */
package unnamed;

public interface MessageSchema3 {
    void writeTo(Object message, ResultDispatcher writer) throws IllegalEncodingException;

    void parseInto(Object message,
                   byte[] data,
                   int position,
                   int limit,
                   ParseOptions registryArg);

    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    boolean messagesEqual(GeneratedMessageBase first, GeneratedMessageBase second);

    int getHashCode(GeneratedMessageBase type);

    void mergeFrom(Object type, Object value);

    GeneratedMessageBase newInstance();

    int getSerializedSize(GeneratedMessageBase msg);
}
