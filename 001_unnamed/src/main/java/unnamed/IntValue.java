/*
 * Mutable serializable int holder that starts at 0; toString gives its decimal value.
 */
package unnamed;

import java.io.Serializable;

public final class IntValue implements Serializable {
    public int value;

    public IntValue() { }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
