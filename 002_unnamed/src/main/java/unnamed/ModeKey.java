/*
 * Value key holding a mode narrowed to a byte; two keys are equal exactly when both are ModeKey
 * instances with the same byte, and the hash is that byte.
 */
package unnamed;

public final class ModeKey extends BaseKey {

    public final byte mode;

    public ModeKey(int mode) {
        super();
        // The cast keeps only the low 8 bits, so modes 257 and 1 give equal keys.
        this.mode = (byte) mode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        Class<?> thisClass = ModeKey.class;

        Class<?> otherClass =  (other != null) ? other.getClass() : null;
        if (!thisClass.equals(otherClass)) {
            return false;
        }

        // other is ModeKey
        ModeKey otherModeKey = (ModeKey) other;
        if (mode != otherModeKey.mode) {
            return false;
        }

        // all deciding fields are equal
        return true;
    }

    @Override
    public final int hashCode() {
        return mode;
    }
}
