package unnamed;

/**
 * Holds a single enabled flag; equality, hash and string form all come from that flag alone.
 */
public final class EnabledModifier implements Modifier4 {
    public final boolean enabled;

    public EnabledModifier(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        // Equal when the other object is the same instance, or an EnabledModifier with the same
        // flag. Any other type, or null, gives false.
        if (this != o) {
            if (o instanceof EnabledModifier) {
                EnabledModifier other = (EnabledModifier) o;
                if (enabled == other.enabled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(enabled);
    }

    @Override
    public final String toString() {
        return "EnabledModifier(enabled=" + enabled + ")";
    }
}
