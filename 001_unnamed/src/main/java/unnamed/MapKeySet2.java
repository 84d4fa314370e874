/*
 * Exposes the keys of an OrderedMap as a live set view, so removals and clearing change the map
 * itself. Adding is refused because a key can't be added without a value. Size, lookup and
 * emptiness are read straight from the map.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class MapKeySet2<E> extends SizedSet<E> {

  public final OrderedMap<E, ?> map;

  public MapKeySet2(OrderedMap<E, ?> hashMap) {
    this.map = hashMap;
  }

  @Override
  public final boolean add(E obj) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(Collection<? extends E> collection) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void clear() {
    this.map.clear();
  }

  @Override
  public final boolean contains(Object obj) {
    return this.map.containsKey(obj);
  }

  @Override
  public final boolean isEmpty() {
    return this.map.isEmpty();
  }

  @Override
  public final Iterator<E> iterator() {
    OrderedMap<E, ?> hashMap = this.map;
    // Null-checks the map before an iterator over its keys is created.
    hashMap.getClass();
    return new OrderedMap.KeysIterator<>(hashMap);
  }

  @Override
  public final boolean remove(Object obj) {
    OrderedMap<E, ?> hashMap = this.map;
    // Checks mutability before the lookup, so a read-only map throws even when the key is absent.
    hashMap.checkIsMutable();
    int index = hashMap.findKey((E) obj);
    // A negative index means the key isn't present.
    if (index < 0) {
      return false;
    }
    hashMap.removeEntryAt(index);
    return true;
  }

  @Override
  public final boolean removeAll(Collection<?> collection) {
    // Checks mutability up front, so a read-only map fails even when nothing would match.
    this.map.checkIsMutable();
    return super.removeAll(collection);
  }

  @Override
  public final boolean retainAll(Collection<?> collection) {
    this.map.checkIsMutable();
    return super.retainAll(collection);
  }

  @Override
  public final int count() {
    return this.map.length;
  }
}
