/*
 * Holds a name, a two-dimensional byte array, a validity flag and a Date, keeping the given array
 * and Date references without copying them.
 */
package unnamed;

import java.util.Date;

public final class TimestampedBlob {
    public final String name;
    public final byte[][] chunks;
    public final boolean valid;
    public final Date timestamp;

    public TimestampedBlob(String apkName, byte[][] bytes, boolean valid, Date date) {
        this.name = apkName;
        this.chunks = bytes;
        this.valid = valid;
        this.timestamp = date;
    }
}
