/*
 * Exception shared through one INSTANCE, whose toString returns a fixed label rather than a
 * message.
 */
package unnamed;

public final class RunLogException extends Exception {
    public static final RunLogException INSTANCE;

    static {
        INSTANCE = new RunLogException();
    }

    @Override
    public final String toString() {
        return "RunLogWOut";
    }
}
