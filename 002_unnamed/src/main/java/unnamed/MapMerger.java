/*
 * Merges one GuardedMap into another. When the additions are empty the target is returned as it
 * is; otherwise the additions are put into the target, or into a copy of it if it is read-only,
 * and that map is returned. Because putAll runs last, the additions win on duplicate keys.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapMerger {
   public static GuardedMap merge(Object targetObject, Object additionsObject) {
      GuardedMap target = (GuardedMap) targetObject;
      AbstractMap additions = (GuardedMap) additionsObject;
      if (!additions.isEmpty()) {
         // A read-only target is copied before anything is written into it.
         GuardedMap merged = target.mutable ? target : target.copy();
         merged.checkMutable();
         if (!additions.isEmpty()) {
            merged.putAll(additions);
         }

         target = merged;
      }

      // When a copy was made, the caller's original target is left unmodified and the copy is
      // returned.
      return target;
   }
}
