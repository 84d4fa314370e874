package unnamed;

import java.util.Objects;

/**
 * Steps of the 31-multiplier hash chains that the value classes' hashCode methods build: each call
 * adds one field's hash to the running hash and multiplies the sum.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** (a + b) * multiplier; the order of the two int parts does not matter. */
    public static int combine(int a, int b, int multiplier) {
        return (a + b) * multiplier;
    }

    /** Adds the field's hash (0 for null) to the running hash and multiplies the sum. */
    public static int combine(int hash, Object field, int multiplier) {
        return (hash + Objects.hashCode(field)) * multiplier;
    }

    /** The same step with the field given first. */
    public static int combine(Object field, int hash, int multiplier) {
        return (Objects.hashCode(field) + hash) * multiplier;
    }
}
