/*
 * Produces 64-bit string hashes from a fixed seed and multiplier 31, caching results for strings
 * under 384 characters in a shared cache sized 512 whose misses go through create.
 */
package unnamed;

import androidx.collection.LruCache;

public final class StringHashCache extends LruCache {

   public static final StringHashCache SHARED_CACHE = new StringHashCache(512);

   public static long computeHash(String str) {
      int length = str.length();
      if (length > 0) {
         long hash = 1125899906842597L;
         for (int i = 0; i < length; i++) {
            hash = (31 * hash + str.charAt(i));
         }
         return hash;
      }
      // The empty string hashes to 0 rather than to the seed.
      return 0;
   }

   public static long getHash(String str) {
      // long strings are hashed directly instead of being cached
      if (str.length() >= 384) {
         return computeHash(str);
      }
      return (Long) SHARED_CACHE.get(str);
   }

   @Override
   public final Object create(Object input) {
      return computeHash((String) input);
   }

   public StringHashCache(int cacheSize) {
      super(cacheSize);
   }

}
