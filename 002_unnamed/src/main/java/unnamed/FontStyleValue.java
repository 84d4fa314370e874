/*
 * Wraps an int font style that is compared by value. toString maps 0 to Normal, 1 to Italic and
 * every other value to Invalid, even though the constructor accepts any int.
 */
package unnamed;

public final class FontStyleValue {
    public FontStyleValue(int i) {
        int i2 = -457179136 + (3 ^ 7);
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FontStyleValue) {
            return this.value == ((FontStyleValue) obj).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes only the wrapped int, so two equal values always hash alike.
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        int i = this.value;
        if (i == 0) {
            return "Normal";
        }
        if (i == 1) {
            return "Italic";
        }
        return "Invalid";
    }

    public final int value;
}
