/*
 * Context element that stores a name under the single shared KEY, so adding another CoroutineName
 * to a context replaces the old one; equality and hashing follow the name.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineName extends AbstractContextElement {
    public final String name;

    public static final class Key implements CoroutineContext.Key<CoroutineName> {
    }

    public static final CoroutineName.Key KEY = new Key();

    public CoroutineName(String name) {
        super(KEY);
        this.name = name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoroutineName)) {
            return false;
        }
        CoroutineName coroutineName = (CoroutineName) obj;
        return CompareUtils.safeEquals(this.name, coroutineName.name);
    }

    public final int hashCode() {
        // The name's own hash is used, so this call needs a non-null name.
        return this.name.hashCode();
    }

    public final String toString() {
        return CommonUtil.appendStringAndChar(new StringBuilder("CoroutineName("), this.name, ')');
    }
}
