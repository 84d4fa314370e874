/*
 * Serialization error carrying a message built from the unknown field index.
 */
package unnamed;

public final class UnknownFieldException extends SerializationError {
    public UnknownFieldException(int i) {
        super(FirebaseVersionExtractor.appendVersion(i, "An unknown field for index "));
    }
}
