/*
 * Live reversed view of another list. Every read and write goes straight to the delegate with the
 * index mirrored, so changes show through both lists. Element indices map i to size - 1 - i.
 * Insertion and iterator positions, which may equal size, map i to size - i.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ReversedList<T> extends AbstractList<T> {
    public final List<T> delegate;

    public ReversedList(List<T> list) {
        if (list == null) {
            throw null;
        }
        this.delegate = list;
    }

    // Maps a position in this view to the matching position in the delegate.
    public final int reverseIndex(int i) {
        // With size 5, position 0 maps to 5 and position 5 maps to 0, so adding at position 0
        // appends to the end of the delegate.
        int size = this.delegate.size();
        Collections11.checkPositionIndex(i, size);
        return size - i;
    }

    @Override
    public void add(int i, T t) {
        this.delegate.add(reverseIndex(i), t);
    }

    @Override
    public void clear() {
        this.delegate.clear();
    }

    @Override
    public T get(int i) {
        List<T> list = this.delegate;
        int size = list.size();
        Collections11.checkIndex(i, size);
        // With size 5, index 0 reads delegate index 4.
        return list.get((size - 1) - i);
    }

    @Override
    public Iterator<T> iterator() {
        return listIterator();
    }

    @Override
    public ListIterator<T> listIterator(int i) {
        int reverseIndex = reverseIndex(i);
        return new ReversedListIterator(this, this.delegate.listIterator(reverseIndex));
    }

    @Override
    public T remove(int i) {
        List<T> list = this.delegate;
        int size = list.size();
        Collections11.checkIndex(i, size);
        return list.remove((size - 1) - i);
    }

    @Override
    public void removeRange(int i, int i2) {
        // Clearing the reversed sublist removes the matching range from the delegate.
        subList(i, i2).clear();
    }

    @Override
    public T set(int i, T t) {
        List<T> list = this.delegate;
        int size = list.size();
        Collections11.checkIndex(i, size);
        return list.set((size - 1) - i, t);
    }

    @Override
    public int size() {
        return this.delegate.size();
    }

    @Override
    public List<T> subList(int i, int i2) {
        List list = this.delegate;
        Collections11.checkFromToIndex(i, i2, list.size());
        // The end position i2 becomes the delegate start: with size 5, subList(1, 3) wraps
        // delegate subList(2, 4) in a reversed view.
        return ComposeEffects.reversedView(list.subList(reverseIndex(i2), reverseIndex(i)));
    }
}
