/*
 * Mutable serializable boolean holder whose string form is just the value.
 */
package unnamed;

import java.io.Serializable;

public final class BooleanValue2 implements Serializable {
    public boolean value;

    public final String toString() {
        return String.valueOf(value);
    }
}
