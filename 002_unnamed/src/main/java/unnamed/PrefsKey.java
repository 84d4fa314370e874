/*
 * Immutable key made of an app group id, a filter string and a type; equals compares it field by
 * field and toString prints all three.
 */
package unnamed;

public final class PrefsKey {
    public final int type;
    public final String filter;
    public final long appGroupId;

    public PrefsKey(long appGroupId, String filter, int type) {
        this.type = type;
        this.filter = filter;
        this.appGroupId = appGroupId;
    }

    @Override
    public final boolean equals(Object obj) {
        PrefsKey other;
        return this == obj || ((obj instanceof PrefsKey) && this.type == (other = (PrefsKey) obj).type && this.filter.equals(other.filter) && this.appGroupId == other.appGroupId);
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, so equal keys hash alike: the group id hash is
        // added to the mix of filter and type.
        return Long.hashCode(this.appGroupId) + HashUtils.mixHash(this.filter, Integer.hashCode(this.type) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Prefs(m_nType=" + this.type + ", m_strFilter=" + this.filter + ", m_lAppGroupId=" + this.appGroupId + ')';
    }
}
