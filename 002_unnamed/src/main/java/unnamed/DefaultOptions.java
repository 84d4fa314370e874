/*
 * Singleton Options value; every DefaultOptions instance compares equal to every other one.
 */
package unnamed;

import java.util.Objects;

public final class DefaultOptions implements Options {
    public static final DefaultOptions INSTANCE = new DefaultOptions();

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return other instanceof DefaultOptions;
    }

    @Override
    public final int hashCode() {
        // The hash is a fixed value built only from constant falses and nulls, so it agrees with
        // equals, which treats all instances as equal.
        return Objects.hash(Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null);
    }
}
