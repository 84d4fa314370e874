/*
 * Value pair of a Uri and a boolean, with equality and hashing over both fields.
 */
package unnamed;

import android.net.Uri;

public final class UriFlagPair {
    public final Uri uri;
    public final boolean enabled;

    public UriFlagPair(boolean enabled, Uri uri) {
        this.uri = uri;
        this.enabled = enabled;
    }

    /**
     * Requires exactly the UriFlagPair class, so null and other types are never equal; uri is
     * compared through AppUtils4.equalsNullable.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> cls = null;
        if (obj != null) {
            cls = obj.getClass();
        }
        if (!UriFlagPair.class.equals(cls)) {
            return false;
        }
        UriFlagPair other = (UriFlagPair) obj;
        if (!AppUtils4.equalsNullable(this.uri, other.uri)) {
            return false;
        }
        boolean flag = this.enabled;
        return flag == other.enabled;
    }

    /**
     * Requires a non-null uri; with enabled true, the result is uri.hashCode() * 31 + 1231.
     */
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled) + (this.uri.hashCode() * 31);
    }
}
