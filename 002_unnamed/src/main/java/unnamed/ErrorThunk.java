/*
 * Holds an error message and a kind byte as a lazy value that fails when forced: throwError throws
 * an UnresolvedRefException carrying the message for every kind, so it never returns normally.
 */
package unnamed;

public final class ErrorThunk implements LazyValue {
    public final byte kind;
    public final String message;

    public ErrorThunk(String message, byte kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final Object throwError() {
        byte kind = this.kind;
        String message = this.message;
        switch (kind) {
            case 0:
                throw new UnresolvedRefException(message);
            case 1:
                throw new UnresolvedRefException(message);
            default:
                throw new UnresolvedRefException(message);
        }
    }
}
