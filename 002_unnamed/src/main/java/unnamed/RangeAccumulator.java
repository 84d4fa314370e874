/*
 * Acts as a one-argument callback whose behavior depends on which constructor built it. When built
 * with the ArrayList constructor, invoke reads the given numbers and appends an entry to the inner
 * list at index; that entry holds the smallest and largest int values plus the numbers themselves.
 * When built with the Collection constructor, invoke inserts that collection into the given list
 * starting at position index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RangeAccumulator implements hql {
  public final byte mode;
  public final Collection target;
  public final int index;

  public RangeAccumulator(int index, ArrayList list) {
    mode = 0;
    target = list;
    this.index = index;
  }

  public RangeAccumulator(int index, Collection collection) {
    mode = 1;
    this.index = index;
    target = collection;
  }

  // Adds the min..max range of the given numbers, together with the numbers, to the list at index.
  private dcy addItems(List itemsCopy) {
    ArrayList lists = (ArrayList) target;
    Iterable iterable = itemsCopy;
    Iterator iterator = iterable.iterator();
    dcy result = null;
    // An empty list reaches Assertions.throwUnreachable, so callers must pass at least one number;
    // for example, [5, 2, 9] gives min 2 and max 9.
    if (iterator.hasNext()) {
      int min = ((Number) iterator.next()).intValue();
      while (iterator.hasNext()) {
        int value = ((Number) iterator.next()).intValue();
        if (min > value) {
          min = value;
        }
      }
      Iterator maxIterator = iterable.iterator();
      if (maxIterator.hasNext()) {
        int max = ((Number) maxIterator.next()).intValue();
        while (maxIterator.hasNext()) {
          int value = ((Number) maxIterator.next()).intValue();
          if (max < value) {
            max = value;
          }
        }
        ((List) lists.get(index)).add(new RangeEntry(new bna(min, max, 1), itemsCopy));
        result = dcy.INSTANCE;
      } else {
        Assertions.throwUnreachable();
      }
    } else {
      Assertions.throwUnreachable();
    }
    return result;
    
  }
  
  @Override
  public final Object invoke(Object object) {
    switch (mode) {
      case 0:
        return addItems((List) object);
      default:
        return ((List) object).addAll(index, target);
    }
  }
}
