/*
 * Mutable serializable holder for a long whose string form is the number.
 */
package unnamed;

import java.io.Serializable;

public final class LongValue implements Serializable {

    public long value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
