/*
 * Mutable Serializable int box; toString prints the bare number, so 42 gives "42".
 */
package unnamed;

import java.io.Serializable;

public final class IntHolder2 implements Serializable {
    public int value;

    public IntHolder2() {
    }

    public final String toString() {
        return String.valueOf(value);
    }
}
