/*
 * Checked exception that can be created on its own or wrapping a cause.
 */
package unnamed;

public final class WrappedException2 extends Exception {

    public WrappedException2() { }

    public WrappedException2(final Throwable cause) {
        super(cause);
    }

}
