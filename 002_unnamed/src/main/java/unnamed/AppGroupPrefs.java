/*
 * Immutable value made of type, filter and app group ID, with equality, hashing and a readable
 * string all built from those three fields.
 */
package unnamed;

public final class AppGroupPrefs {
    public final int type;
    public final String filter;
    public final long appGroupId;

    public AppGroupPrefs(long appGroupId, String filter, int type) {
        this.type = type;
        this.filter = filter;
        this.appGroupId = appGroupId;
    }

    public final boolean equals(Object other) {
        // The same instance is equal at once, and any other class is unequal.
        if (this != other) {
            if (other instanceof AppGroupPrefs) {
                AppGroupPrefs that = (AppGroupPrefs) other;
                // filter must not be null, here and in hashCode, or a NullPointerException is
                // thrown.
                return this.type == that.type &&
                        this.filter.equals(that.filter) &&
                        this.appGroupId == that.appGroupId;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = this.type;
        // Combines type, filter and the ID's Long hash with multiplier 31, the same fields equals
        // compares.
        result = result * 31 + this.filter.hashCode();
        return result * 31 + Long.hashCode(this.appGroupId);
    }

    public final String toString() {
        // The labels printed here differ from the field names.
        return "Prefs(m_nType=" + this.type +
                ", m_strFilter=" + this.filter +
                ", m_lAppGroupId=" + this.appGroupId + ")";
    }
}
