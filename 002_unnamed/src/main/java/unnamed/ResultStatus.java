/*
 * Lists four result outcomes, each with a byte code from 0 to 3 kept in code.
 */
package unnamed;

public enum ResultStatus {
    UNKNOWN((byte) 0),

    SUCCESS((byte) 1),

    FAILURE((byte) 2),

    BACKOFF((byte) 3);

    public final byte code;

    ResultStatus(int code) {
        // The constructor takes an int, so the byte arguments widen and are cast back here.
        this.code = (byte) code;
    }
}
