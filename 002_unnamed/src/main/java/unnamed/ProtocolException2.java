/*
 * IOException that carries an error code and a transient flag taken from a bit mask.
 */
package unnamed;

import java.io.IOException;

public final class ProtocolException2 extends IOException {
    public final boolean isTransient;
    public final int errorCode;

    public ProtocolException2(String str, int i, int i2) {
        super(str);
        // Bit 4 of the flags sets isTransient, e.g. flags 6 sets it and flags 3 does not.
        this.isTransient = (i & 4) != 0;
        this.errorCode = i2;
    }
}
