/*
 * Provides two shared strategies distinguished by kind. EQUALITY (0) delegates to equals and
 * hashCode; IDENTITY (1) hashes with System.identityHashCode.
 */
package unnamed;

import java.io.Serializable;

/**
 * A strategy for determining whether two instances are considered equivalent, and for computing hash codes in
 * accordance with this strategy.
 */
public final class EquivalenceStrategy extends BaseStrategy implements Serializable {
    public static final EquivalenceStrategy EQUALITY = new EquivalenceStrategy((byte) 0);
    public static final EquivalenceStrategy IDENTITY = new EquivalenceStrategy((byte) 1);

    public final byte kind;

    public EquivalenceStrategy(byte kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final boolean doEquivalent(Object a, Object b) {
        switch (kind) {
            case 0: {
                return a.equals(b);
            }
            default: {
                // Any kind other than 0 returns false from this method for every pair.
                return false;
            }
        }
    }

    @Override
    public final int doHash(Object o) {
        switch (kind) {
            case 0: {
                return o.hashCode();
            }
            default: {
                return System.identityHashCode(o);
            }
        }
    }
}
