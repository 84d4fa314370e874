/*
 * Read-only bidirectional list iterator over an IndexedList that reads elements through list.get.
 * It fixes the size at construction, and add and set throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ListItemIterator2 extends AbstractIteratorBase implements ListIterator {
  /**
   * Taken from list.size() once at construction; hasNext does not see later size changes in the
   * list.
   */
  public final int size;
  /**
   * Cursor between elements, equal to the index next() would return; it ranges from 0 to size.
   */
  public int position;

  public final IndexedList list;

  public ListItemIterator2(IndexedList list, int startIndex) {
    super((byte)6);
    final int size = list.size();
    // startIndex may equal size, which puts the cursor after the last element; with size 3, the
    // values 0 through 3 are accepted.
    if (startIndex < 0 || startIndex > size) {
      Errors.throwIndexOutOfBounds(
          ColorUtils3.formatIndex(startIndex, "index", size));
      throw null;
    }
    this.size = size;
    this.position = startIndex;
    this.list = list;
  }

  @Override
  public final void add(Object object) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean hasNext() {
    return position < size;
  }

  @Override
  public final boolean hasPrevious() {
    return position > 0;
  }

  @Override
  public final Object next() {
    if (hasNext()) {
      // Post-increment: from position 2 it returns element 2 and leaves the cursor at 3.
      return elementAt(position++);
    } else {
      Errors.throwNoSuchElement();
    }
    return null;
  }

  @Override
  public final int nextIndex() {
    return position;
  }

  @Override
  public final Object previous() {
    if (hasPrevious()) {
      // Pre-decrement: from position 3 it moves to 2 and returns element 2, so a following next()
      // returns that same element.
      return elementAt(--position);
    } else {
      Errors.throwNoSuchElement();
    }
    return null;
  }

  @Override
  public final int previousIndex() {
    return position - 1;
  }

  @Override
  public final void set(Object object) {
    throw new UnsupportedOperationException();
  }

  public final Object elementAt(int idx) {
    return list.get(idx);
  }

  
}
