/*
 * Set view whose membership test and size come from a BackingMap, while iteration and copying into
 * an array are delegated to an InterleavedList.
 */
package unnamed;

import java.util.Iterator;

public final class gnz extends AbstractSet2 {
  public final transient BackingMap map;
  public final transient InterleavedList list;

  public gnz(BackingMap map, InterleavedList list) {
    this.map = map;
    this.list = list;
  }

  @Override
  public final boolean contains(Object object) {
    Object obj;
    // A key is contained only when it maps to a non-null value, so keys stored with null count as
    // absent.
    obj = map.get(object);
    return obj != null;
  }

  @Override
  public final Iterator iterator() {
    return 蘼_2();
  }

  @Override
  public final int size() {
    return map.鑝;
  }

  @Override
  public final int 矘(Object[] dest) {
    return list.矘(dest);
  }

  @Override
  public final AbstractIteratorBase 蘼_2() {
    // Iteration starts at index 0 of the list.
    return list.麠_2(0);
  }

  @Override
  public final hil 驂() {
    return list;
  }

  @Override
  public final boolean 鱕() {
    return true;
  }
}
