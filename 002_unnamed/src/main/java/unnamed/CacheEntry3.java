/*
 * Holds one cached key/value string pair with its creation and expiry times, size and an enabled
 * flag; every field is fixed at construction except expired.
 */
package unnamed;

public final class CacheEntry3 {
   public final String key;
   public final String value;
   public final long createdAt;
   /**
    * Volatile, so a write on one thread is seen by readers on others; the constructor starts it
    * false.
    */
   public volatile boolean expired;
   public final boolean enabled;
   public final long expiresAt;
   public final long sizeBytes;

   public CacheEntry3(String key, String value, long createdAt, boolean enabled, long expiresAt, long sizeBytes) {
      this.key = key;
      this.value = value;
      this.createdAt = createdAt;
      this.expired = false;
      this.enabled = enabled;
      this.expiresAt = expiresAt;
      this.sizeBytes = sizeBytes;
   }
}
