/*
 * Orders cache groups by name, ignoring case: "apps" and "Apps" compare equal, and "b" sorts after
 * "A".
 */
package unnamed;

import java.util.Comparator;

public final class CaseInsensitiveNameComparator<T> implements Comparator {
   @Override
   public final int compare(Object o1, Object o2) {
      String name1 = ((CacheGroup) o1).name;
      String name2 = ((CacheGroup) o2).name;
      return String.CASE_INSENSITIVE_ORDER.compare(name1, name2);
   }
}
