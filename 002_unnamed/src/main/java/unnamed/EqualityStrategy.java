/*
 * Equality strategy selected by a mode byte. Mode 0 compares with equals and hashes with hashCode;
 * any other mode reports no two values as equivalent and hashes by identity.
 */
package unnamed;

import java.io.Serializable;

public final class EqualityStrategy extends EqualityBase implements Serializable {
    public final byte mode;

    public EqualityStrategy(byte mode) {
        super(0);
        this.mode = mode;
    }

    @Override
    public final boolean equivalent(Object lhs, Object rhs) {
        // In mode 0 a null lhs throws NullPointerException.
        switch (mode) {
            case 0:
                return lhs.equals(rhs);
            default:
                return false;
        }
    }

    @Override
    public final int hash(Object value) {
        switch (mode) {
            case 0:
                return value.hashCode();
            default:
                return System.identityHashCode(value);
        }
    }

    public static final EqualityStrategy equalityInstance = new EqualityStrategy((byte) 0);
    public static final EqualityStrategy identityInstance = new EqualityStrategy((byte) 1);
}
