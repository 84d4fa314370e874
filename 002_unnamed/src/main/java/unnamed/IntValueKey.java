/*
 * Wraps one int as a key: two keys are equal exactly when their ints match, and the hash is that
 * int times 31, e.g. 2 hashes to 62.
 */
package unnamed;

public final class IntValueKey extends CommonUtils {
    public final int value;

    public IntValueKey(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof IntValueKey) && ((IntValueKey) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value * 31;
    }
}
