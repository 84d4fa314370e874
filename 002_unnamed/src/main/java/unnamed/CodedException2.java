/*
 * Checked exception that carries an integer code along with a message and a cause.
 */
package unnamed;

public final class CodedException2 extends Exception {
    public final int code;

    public CodedException2(int i, String str, Throwable th) {
        super(str, th);
        this.code = i;
    }
}
