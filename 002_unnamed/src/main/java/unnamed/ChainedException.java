package unnamed;

// Chained exception: wraps a cause with a message
//
public final class ChainedException extends Exception {
    public ChainedException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
