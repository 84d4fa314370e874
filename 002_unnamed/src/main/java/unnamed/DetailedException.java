/*
 * ValidatedException subtype with one constructor taking no message and one taking a message.
 */
package unnamed;

public final class DetailedException extends ValidatedException {
    public DetailedException() {
        super();
    }

    public DetailedException(String message) {
        super(message);
    }
}
