/*
 * Key whose instances all equal one another and share one fixed hash, so any two act as the same
 * key.
 */
package unnamed;

public final class SingletonKey implements KeyElement {
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof SingletonKey;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1036831949;
    }
}
