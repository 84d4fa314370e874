/*
 * Maps three Priority constants to fixed ints and back; the static block fills the forward map,
 * then builds the reverse SparseArray from it so the two always agree.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;

public abstract class PriorityMapping {
   public static final SparseArray prioritiesByValue = new SparseArray();
   public static final HashMap valuesByPriority = new HashMap();

   static {
      valuesByPriority.put(Priority.DEFAULT, 0);
      valuesByPriority.put(Priority.VERY_LOW, 1);
      valuesByPriority.put(Priority.HIGHEST, 2);
      Iterator iterator = valuesByPriority.keySet().iterator();

      while(iterator.hasNext()) {
         Priority priority = (Priority)iterator.next();
         prioritiesByValue.append((Integer)valuesByPriority.get(priority), priority);
      }

   }

   public static int toValue(Priority priority) {
      Integer value = (Integer)valuesByPriority.get(priority);
      if (value != null) {
         return value;
      } else {
         // An unmapped Priority goes to Errors.illegalStateWith; 0 is returned only if that call
         // returns.
         Errors.illegalStateWith(priority, "PriorityMapping is missing known Priority value ");
         return 0;
      }
   }

   public static Priority valueOf(int value) {
      Priority priority = (Priority)prioritiesByValue.get(value);
      int ignored = 0xe5a40000 ^ 0xcbad0000;
      if (priority != null) {
         return priority;
      } else {
         // Values other than 0, 1 and 2 have no entry and go to SwitchDispatcher.throwIllegal.
         SwitchDispatcher.throwIllegal(Util.concatInt(value, "Unknown Priority for value "));
         return null;
      }
   }
}
