/*
 * Holds one immutable size snapshot for an app: times, a type code, version code and name,
 * internal and external code, data and cache sizes, and flags. equals compares all twelve fields
 * and hashCode folds the same twelve through HashCombiner helpers with multiplier 31, so a field
 * added to one must be added to the other to keep equal snapshots hashing equally.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppSizeHistory {
    public final long m_lUpdateTime;
    public final int m_nType;
    public final long m_lAuxTime;
    public final long m_lVersionCode;
    public final String m_strVersionName;
    public final long m_lCodeSize;
    public final long m_lDataSize;
    public final long m_lCacheSize;
    public final long m_lExtCodeSize;
    public final long m_lExtDataSize;
    public final long m_lExtCacheSize;
    public final long m_lFlags;

    /**
     * Shorter form for snapshots without flags; it delegates with flags 0L, so the result equals a
     * snapshot built with an explicit 0.
     */
    public AppSizeHistory(long updateTime, int type, long auxTime, long versionCode,
                        String versionName, long codeSize, long dataSize, long cacheSize,
                        long extCodeSize, long extDataSize, long extCacheSize)
    {
        this(updateTime, type, auxTime, versionCode, versionName, codeSize, dataSize, cacheSize, extCodeSize, extDataSize, extCacheSize, 0L);
    }
    public AppSizeHistory(long updateTime, int type, long auxTime, long versionCode,
                        String versionName, long codeSize, long dataSize, long cacheSize,
                        long extCodeSize, long extDataSize, long extCacheSize, long flags)
    {
        // Arguments are stored as given; versionName may be null, which equals tolerates.
        m_lUpdateTime = updateTime;
        m_nType = type;
        m_lAuxTime = auxTime;
        m_lVersionCode = versionCode;
        m_strVersionName = versionName;
        m_lCodeSize = codeSize;
        m_lDataSize = dataSize;
        m_lCacheSize = cacheSize;
        m_lExtCodeSize = extCodeSize;
        m_lExtDataSize = extDataSize;
        m_lExtCacheSize = extCacheSize;
        m_lFlags = flags;
    }

    @Override
    public boolean equals(Object obj)
    {
        // The same reference is equal at once; null or any other type fails the instanceof test
        // and is unequal.
        if (this == obj) return true;
        if (!(obj instanceof AppSizeHistory)) return false;
        AppSizeHistory h = (AppSizeHistory) obj;
        // Fields are compared in declaration order, returning false at the first difference.
        if (m_lUpdateTime != h.m_lUpdateTime) return false;
        if (m_nType != h.m_nType) return false;
        if (m_lAuxTime != h.m_lAuxTime) return false;
        if (m_lVersionCode != h.m_lVersionCode) return false;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // version name never throws here.
        if (!Intrinsics.areEqual(m_strVersionName, h.m_strVersionName)) return false;
        if (m_lCodeSize != h.m_lCodeSize) return false;
        if (m_lDataSize != h.m_lDataSize) return false;
        if (m_lCacheSize != h.m_lCacheSize) return false;
        if (m_lExtCodeSize != h.m_lExtCodeSize) return false;
        if (m_lExtDataSize != h.m_lExtDataSize) return false;
        if (m_lExtCacheSize != h.m_lExtCacheSize) return false;
        if (m_lFlags != h.m_lFlags) return false;

        return true;
    }
    @Override public int hashCode()
    {
        // Seeds with the update time's hash times 31; each following call mixes the running value
        // with one more field and the multiplier 31.
        int result = Long.hashCode(m_lUpdateTime) * 31;
        result = HashCombiner.combineIntHash(m_nType, result, 31);
        result = HashCombiner.combineLong(result, m_lAuxTime, 31);
        result = HashCombiner.combineLong(result, m_lVersionCode, 31);
        result = HashCombiner.mixString(result, m_strVersionName, 31);
        result = HashCombiner.combineLong(result, m_lCodeSize, 31);
        result = HashCombiner.combineLong(result, m_lDataSize, 31);
        result = HashCombiner.combineLong(result, m_lCacheSize, 31);
        result = HashCombiner.combineLong(result, m_lExtCodeSize, 31);
        result = HashCombiner.combineLong(result, m_lExtDataSize, 31);
        result = HashCombiner.combineLong(result, m_lExtCacheSize, 31);
        // The flags hash is added last, not multiplied; for example, flags 0 gives
        // Long.hashCode(0) = 0 and leaves the result unchanged.
        return Long.hashCode(m_lFlags) + result;
    }
    @Override public String toString()
    {
        // The text starts with the class name and an opening parenthesis and ends with a closing
        // one.
        StringBuilder sb = new StringBuilder("AppSizeHistory(m_lUpdateTime=");
        sb.append(m_lUpdateTime);
        sb.append(", m_nType=").append(m_nType);
        HashCombiner.appendLabeled(sb, "", m_lAuxTime, ", m_lVersionCode=");
        sb.append(m_lVersionCode);
        sb.append(", m_strVersionName=").append(m_strVersionName);
        HashCombiner.appendLabeled(sb, ", m_lCodeSize=", m_lCodeSize, ", m_lDataSize=");
        sb.append(m_lDataSize);
        HashCombiner.appendLabeled(sb, ", m_lCacheSize=", m_lCacheSize, ", m_lExtCodeSize=");
        sb.append(m_lExtCodeSize);
        HashCombiner.appendLabeled(sb, ", m_lExtDataSize=", m_lExtDataSize, ", m_lExtCacheSize=");
        sb.append(m_lExtCacheSize).append("").append(m_lFlags).append(')');
        return sb.toString();
    }
}
