/*
 * A set view over an OrderedMap's keys: iteration, size, lookup, removal and clearing all go to
 * the map, so changes made through either one are seen by the other. Bulk removal, retention and
 * addition first check that the map is mutable, then run the inherited versions.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class MapKeySet<E> extends SizedSet<E> implements Serializable {
  public final OrderedMap<E, ?> map;

  public MapKeySet(OrderedMap<E, ?> map) {
    this.map = map;
  }

  @Override
  public Iterator<E> iterator() {
    return new OrderedMap.KeysIterator<>(map);
  }

  @Override
  public int count() {
    return map.length;
  }

  @Override
  public boolean contains(Object value) {
    return map.containsKey(value);
  }

  @Override
  public boolean remove(Object element) {
    map.checkMutable();
    int index = map.indexOfKey((E) element);
    // A negative index means the key is absent, so nothing is removed and false is returned.
    if (index < 0) return false;
    map.removeAt(index);
    return true;
  }

  @Override
  public boolean removeAll(Collection<?> elements) {
    map.checkMutable();
    return super.removeAll(elements);
  }

  @Override
  public boolean retainAll(Collection<?> elements) {
    map.checkMutable();
    return super.retainAll(elements);
  }

  @Override
  public void clear() {
    map.clear();
  }

  @Override
  public boolean add(E element) {
    // Reports true when append returns a non-negative index.
    return map.append(element) >= 0;
  }

  @Override
  public boolean addAll(Collection<? extends E> elements) {
    map.checkMutable();
    return super.addAll(elements);
  }

  @Override
  public boolean isEmpty() {
    return map.isEmpty();
  }

  public MapKeySet() {
    this(new OrderedMap<>());
  }

  public static final MapKeySet EMPTY = new MapKeySet<>(OrderedMap.EMPTY);
}
