/*
 * An exception carrying a numeric code, which toErrorResult turns into a UMP FormError with the
 * same code and message.
 */
package unnamed;

import com.google.android.ump.FormError;

import java.io.IOException;

public final class ExceptionWithCode extends Exception {

    public final byte code;

    public ExceptionWithCode(int code, String message) {
        super(message);
        // The code is narrowed to a byte, so values outside -128 to 127 wrap; for example, 300
        // becomes 44.
        this.code = (byte) code;
    }

    public ExceptionWithCode(int code, String message, IOException cause) {
        super(message, cause);
        this.code = (byte) code;
    }

    /**
     * The FormError carries only the code and message. Any cause is not passed on.
     */
    public final FormError toErrorResult() {
        if (getCause() == null) {
            super.getMessage();
        } else {
            super.getMessage();
            getCause();
        }

        String message = super.getMessage();
        return new FormError(this.code, message);
    }

}
