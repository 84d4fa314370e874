/*
 * Immutable key made of two longs with value equality: two keys are equal exactly when both ids
 * match.
 */
package unnamed;

public final class PkgGroupKey {
   public final long pkgId;
   public final long groupId;

   public PkgGroupKey(long pkgId, long groupId) {
      this.pkgId = pkgId;
      this.groupId = groupId;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof PkgGroupKey)) {
         return false;
      } else {
         PkgGroupKey that = (PkgGroupKey)o;
         return this.pkgId != that.pkgId ? false : this.groupId == that.groupId;
      }
   }

   @Override
   public final int hashCode() {
      // Each long is folded to 32 bits by XOR of its halves, and the two results are combined as
      // 31·a + b; for pkgId 1 and groupId 2 this gives 33.
      return (int)(this.pkgId ^ this.pkgId >>> 32) * 31 + (int)(this.groupId ^ this.groupId >>> 32);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("AppPkgGroup(m_lPkgId=");
      builder.append(this.pkgId);
      builder.append(", m_lGroupId=");
      builder.append(this.groupId);
      builder.append(')');
      return builder.toString();
   }
}
