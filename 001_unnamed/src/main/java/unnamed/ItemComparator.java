/*
 * Compares DrawerItem sort keys through ActivityFinisher.compareNullable with the arguments
 * swapped, which reverses that order.
 */
package unnamed;

import java.util.Comparator;

public final class ItemComparator<T> implements Comparator {
  @Override
  public final int compare(Object obj1, Object obj2) { return ActivityFinisher.compareNullable(((DrawerItem) obj2).getSortKey(), ((DrawerItem) obj1).getSortKey()); }
}
