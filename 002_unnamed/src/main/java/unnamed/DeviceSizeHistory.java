/*
 * Immutable record of one storage-size snapshot: update time, type, total, used, code, data and
 * cache sizes, and an id. The seven-argument constructor fills id with 0. equals compares all
 * eight fields exactly, and hashCode folds the same eight fields with multiplier 31, so equal
 * records hash alike.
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
    * Records built here have id 0, so they equal only other id-0 records with the same values.
    */
   public DeviceSizeHistory(long updateTime, int type, long totalSize, long usedSize, long codeSize, long dataSize, long cacheSize) {
      this(updateTime, type, totalSize, usedSize, codeSize, dataSize, cacheSize, 0L);
   }

   public DeviceSizeHistory(long updateTime, int type, long totalSize, long usedSize, long codeSize, long dataSize, long cacheSize, long id) {
      this.m_lUpdateTime = updateTime;
      this.m_nType = type;
      this.m_lTotalSize = totalSize;
      this.m_lUsedSize = usedSize;
      this.m_lCodeSize = codeSize;
      this.m_lDataSize = dataSize;
      this.m_lCacheSize = cacheSize;
      this.m_lId = id;
   }

   @Override
   public final String toString() {
      // Labels are written in declaration order, giving the form
      // DeviceSizeHistory(m_lUpdateTime=..., m_nType=..., ..., m_lId=...).
      StringBuilder builder = new StringBuilder("DeviceSizeHistory(m_lUpdateTime=");
      builder.append(this.m_lUpdateTime);
      builder.append(", m_nType=");
      builder.append(this.m_nType);
      DataClassUtils.appendField(builder, ", m_lTotalSize=", this.m_lTotalSize, ", m_lUsedSize=");
      builder.append(this.m_lUsedSize);
      DataClassUtils.appendField(builder, ", m_lCodeSize=", this.m_lCodeSize, ", m_lDataSize=");
      builder.append(this.m_lDataSize);
      DataClassUtils.appendField(builder, ", m_lCacheSize=", this.m_lCacheSize, ", m_lId=");
      return builder.append(this.m_lId).append(")").toString();
   }

   @Override
   public final int hashCode() {
      // Starts from the update time's hash times 31 and folds in type, then each size, through the
      // DataClassUtils helpers; the id's hash is added last without a further multiply.
      int hash = Long.hashCode(this.m_lUpdateTime) * 31;
      int combined = DataClassUtils.hashLong(DataClassUtils.hashLong(DataClassUtils.hashLong(DataClassUtils.hashLong(
            DataClassUtils.hashLong(DataClassUtils.hashInt(this.m_nType, hash, 31), this.m_lTotalSize, 31),
            this.m_lUsedSize, 31), this.m_lCodeSize, 31), this.m_lDataSize, 31), this.m_lCacheSize, 31);
      return Long.hashCode(this.m_lId) + combined;
   }

   @Override
   public final boolean equals(Object other) {
      // Returns false at the first differing field, checked in declaration order.
      if (this == other) {
         return true;
      } else if (!(other instanceof DeviceSizeHistory)) {
         return false;
      } else if (this.m_lUpdateTime != ((DeviceSizeHistory) other).m_lUpdateTime) {
         return false;
      } else if (this.m_nType != ((DeviceSizeHistory) other).m_nType) {
         return false;
      } else if (this.m_lTotalSize != ((DeviceSizeHistory) other).m_lTotalSize) {
         return false;
      } else if (this.m_lUsedSize != ((DeviceSizeHistory) other).m_lUsedSize) {
         return false;
      } else if (this.m_lCodeSize != ((DeviceSizeHistory) other).m_lCodeSize) {
         return false;
      } else if (this.m_lDataSize != ((DeviceSizeHistory) other).m_lDataSize) {
         return false;
      } else if (this.m_lCacheSize != ((DeviceSizeHistory) other).m_lCacheSize) {
         return false;
      } else {
         return this.m_lId == ((DeviceSizeHistory) other).m_lId;
      }
   }
}
