/*
 * Value wrapper for an int linearity code, compared and hashed by that int. toString names 1 as
 * Linear, 2 as FontHinting, 3 as None and any other value as Invalid.
 */
package unnamed;

public final class Linearity {
    public final int value;

    public Linearity(int value) {
        this.value = value;
    }

    public boolean equals(Object other) {
        if (!(other instanceof Linearity)) {
            return false;
        }
        int i = this.value;
        int i2 = ((Linearity) other).value;
        return i == i2;
    }

    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    public String toString() {
        int it = this.value;
        return it == 1 ? "Linearity.Linear" : it == 2 ? "Linearity.FontHinting" : it == 3 ? "Linearity.None" : "Invalid";
    }
}
