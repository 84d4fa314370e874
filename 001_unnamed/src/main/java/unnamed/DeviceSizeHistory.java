/*
 * Immutable snapshot of storage sizes at one update time, with a type and a row id. Equality and
 * hashing cover all eight fields, so two snapshots match only when every value matches, id
 * included.
 */
package unnamed;

public final class DeviceSizeHistory {
    public final long m_lUpdateTime;
    public final int m_nType;

    public final long m_lTotalSize;
    public final long m_lUsedSize;
    public final long m_lCodeSize;
    public final long m_lDataSize;
    public final long m_lCacheSize;
    public final long m_lId;

    /**
     * For snapshots not yet stored: the id defaults to 0.
     */
    public DeviceSizeHistory(final long updateTime, final int type, final long sizeTotal,
                             final long usedSize, final long codeSize, final long dataSize,
                             final long cacheSize) {
        this(updateTime, type, sizeTotal, usedSize, codeSize, dataSize, cacheSize, 0L);
    }

    /**
     * Copies every argument as given. Sizes are not checked against one another, so used may
     * exceed total if the caller passes such values.
     */
    public DeviceSizeHistory(final long updateTime, final int type, final long sizeTotal,
                             final long usedSize, final long codeSize, final long dataSize,
                             final long cacheSize, final long id) {
        m_lUpdateTime = updateTime;
        m_nType = type;
        m_lTotalSize = sizeTotal;
        m_lUsedSize = usedSize;
        m_lCodeSize = codeSize;
        m_lDataSize = dataSize;
        m_lCacheSize = cacheSize;
        m_lId = id;
    }

    @Override
    public String toString() {
        return "DeviceSizeHistory(m_lUpdateTime=" + m_lUpdateTime +
                ", m_nType=" + m_nType +
                ", m_lTotalSize=" + m_lTotalSize +
                ", m_lUsedSize=" + m_lUsedSize +
                ", m_lCodeSize=" + m_lCodeSize +
                ", m_lDataSize=" + m_lDataSize +
                ", m_lCacheSize=" + m_lCacheSize +
                ", m_lId=" + m_lId + ")";
    }

    /**
     * Field-by-field comparison; the first differing field ends it with false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceSizeHistory)) return false;
        DeviceSizeHistory that = (DeviceSizeHistory) o;
        if (m_lUpdateTime != that.m_lUpdateTime) return false;
        if (m_nType != that.m_nType) return false;
        if (m_lTotalSize != that.m_lTotalSize) return false;
        if (m_lUsedSize != that.m_lUsedSize) return false;
        if (m_lCodeSize != that.m_lCodeSize) return false;
        if (m_lDataSize != that.m_lDataSize) return false;
        if (m_lCacheSize != that.m_lCacheSize) return false;
        return m_lId == that.m_lId;
    }

    /**
     * Each long is folded into an int by xoring its high and low halves, then mixed by multiplying
     * by 31. For example, 0x100000002 becomes 0x100000002 ^ 0x1, whose low 32 bits give 3.
     */
    @Override
    public int hashCode() {
        int result = (int) (m_lUpdateTime ^ (m_lUpdateTime >>> 32));
        result = 31 * result + m_nType;
        result = 31 * result + (int) (m_lTotalSize ^ (m_lTotalSize >>> 32));
        result = 31 * result + (int) (m_lUsedSize ^ (m_lUsedSize >>> 32));
        result = 31 * result + (int) (m_lCodeSize ^ (m_lCodeSize >>> 32));
        result = 31 * result + (int) (m_lDataSize ^ (m_lDataSize >>> 32));
        result = 31 * result + (int) (m_lCacheSize ^ (m_lCacheSize >>> 32));
        result = 31 * result + (int) (m_lId ^ (m_lId >>> 32));
        return result;
    }
}
