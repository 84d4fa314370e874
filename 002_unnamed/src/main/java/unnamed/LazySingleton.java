/*
 * Holds a lazily created shared instance guarded by double-checked locking, plus an EMPTY instance
 * that is built eagerly when the class loads.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class LazySingleton {
   public static volatile LazySingleton instance;
   public static final LazySingleton EMPTY;

   static {
      LazySingleton empty = new LazySingleton();
      Map emptyMap = Collections.EMPTY_MAP;
      EMPTY = empty;
   }

   public static LazySingleton getInstance() {
      // The volatile field is read only once here, so after the first creation the fast path
      // returns without taking the lock.
      LazySingleton current = instance;
      if (current != null) {
         return current;
      } else {
         LazySingleton existing;
         synchronized(LazySingleton.class) {
            // Rechecking under the class lock means two racing callers create only one instance,
            // and the second caller returns the first one's value.
            existing = instance;
            if (existing == null) {
               int ignored = MemoryConstants.MISSING;
               return instance = DefaultColorSpec.create();
            }
         }

         return existing;
      }
   }
}
