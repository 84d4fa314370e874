/*
 * Holds a first-in, first-out queue of non-null objects in a circular array whose length is always
 * a power of two, so indices wrap with a bitmask instead of a modulo. head points at the oldest
 * element and tail at the next free slot, and head equal to tail means empty. addLast doubles the
 * array as soon as tail catches up with head, so at least one slot is always null. The scans in
 * contains and remove(Object) rely on that null slot to stop.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Queue;

// raw ArrayDeque
public final class ArrayDeque2 extends AbstractCollection implements Queue, Cloneable, Serializable {
    /**
     * Slots outside head..tail are kept null. The array starts at length 16 and only ever doubles.
     */
    public transient Object[] elements;
    public transient int head;
    public transient int tail;

    public ArrayDeque2() {
        elements = new Object[16];
    }

    /**
     * Works like Arrays.copyOf: a null array throws at getClass and a negative length throws. The
     * first min(newLength, length) entries are copied into a new array of the same component type,
     * and the rest stay null.
     */
    public static Object[] copyOf(int newLength, Object[] original) {
        original.getClass();
        if (newLength < 0) {
            throw new NegativeArraySizeException();
        }
        int length = original.length;
        if (newLength >= 0) {
            if (length < 0) {
                throw new ArrayIndexOutOfBoundsException();
            }
            int min = Math.min(newLength, length);
            Object[] copy = (Object[]) Array.newInstance(original.getClass().getComponentType(), newLength);
            System.arraycopy(original, 0, copy, 0, min);
            return copy;
        }
        KeyDispatcher.throwIllegalArgument();
        return null;
    }

    @Override
    public final boolean add(Object obj) {
        addLast(obj);
        return true;
    }

    public final void addLast(Object obj) {
        // The getClass call rejects null with a NullPointerException, since null marks an empty
        // slot.
        obj.getClass();
        Object[] array = this.elements;
        int index = this.tail;
        array[index] = obj;
        // The mask wraps the index; for example, length 16 and index 15 give tail 0.
        int newTail = (array.length - 1) & (index + 1);
        this.tail = newTail;
        int start = this.head;
        // Tail meeting head means the array is full. Example: length 16, head 5, tail just wrapped
        // to 5. The 11 entries from 5 to 15 go to the front of a 32-slot array, the 5 entries from
        // 0 to 4 follow, head becomes 0 and tail 16.
        if (newTail == start) {
            int oldLength = array.length;
            int headCount = oldLength - start;
            int newLength = oldLength << 1;
            // Doubling past Integer.MAX_VALUE gives a negative length, which leads to the state
            // error.
            if (newLength >= 0) {
                Object[] grown = new Object[newLength];
                System.arraycopy(array, start, grown, 0, headCount);
                System.arraycopy(this.elements, 0, grown, headCount, this.head);
                this.elements = grown;
                this.head = 0;
                this.tail = oldLength;
                return;
            }
            KeyDispatcher.throwState("Sorry, deque too big");
        }
    }

    @Override
    public final void clear() {
        // Only the occupied slots from head to tail are nulled, and the array keeps its length.
        int index = this.head;
        int end = this.tail;
        if (index != end) {
            this.head = 0;
            this.tail = 0;
            int mask = this.elements.length - 1;
            do {
                this.elements[index] = null;
                index = (index + 1) & mask;
            } while (index != end);
        }
    }

    @Override
    public final Object clone() {
        try {
            // super.clone copies head and tail; only the array is copied afresh, and the elements
            // themselves are shared.
            ArrayDeque2 arrayDeque = (ArrayDeque2) super.clone();
            Object[] array = this.elements;
            Object[] copy = copyOf(array.length, array);
            arrayDeque.elements = copy;
            return arrayDeque;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj == null) {
            return false;
        }
        Object[] array = this.elements;
        int mask = array.length - 1;
        int index = this.head;
        // Stops at the first null slot, which always exists because the array is never left full.
        while (true) {
            Object element = array[index];
            if (element == null) {
                return false;
            }
            if (obj.equals(element)) {
                return true;
            }
            index = (index + 1) & mask;
        }
    }

    @Override
    public final Object element() {
        Object obj = this.elements[this.head];
        if (obj != null) {
            return obj;
        }
        Errors.throwNoSuchElement();
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return this.head == this.tail;
    }

    @Override
    public final Iterator iterator() {
        return new DequeIterator(this);
    }

    @Override
    public final boolean offer(Object obj) {
        addLast(obj);
        return true;
    }

    @Override
    public final Object peek() {
        return this.elements[this.head];
    }

    /**
     * Returns null when empty, whereas remove() throws NoSuchElementException.
     */
    @Override
    public final Object poll() {
        int index = this.head;
        Object[] array = this.elements;
        Object obj = array[index];
        if (obj == null) {
            return null;
        }
        array[index] = null;
        this.head = (array.length - 1) & (index + 1);
        return obj;
    }

    @Override
    public final Object remove() {
        int index = this.head;
        Object[] array = this.elements;
        Object obj = array[index];
        if (obj == null) {
            obj = null;
        } else {
            array[index] = null;
            this.head = (array.length - 1) & (index + 1);
        }
        if (obj != null) {
            return obj;
        }
        Errors.throwNoSuchElement();
        return null;
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj != null) {
            Object[] array = this.elements;
            int mask = array.length - 1;
            int index = this.head;
            while (true) {
                Object element = array[index];
                if (element == null) {
                    return false;
                }
                if (obj.equals(element)) {
                    delete(index);
                    return true;
                }
                index = (index + 1) & mask;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int size() {
        // Example: length 16, head 14, tail 2 gives (2 - 14) & 15 = 4.
        return (this.tail - this.head) & (this.elements.length - 1);
    }

    @Override
    public final Object[] toArray() {
        Object[] result = new Object[size()];
        copyElements(result);
        return result;
    }

    @Override
    public final Object[] toArray(Object[] target) {
        int size = size();
        if (target.length < size) {
            target = (Object[]) Array.newInstance(target.getClass().getComponentType(), size);
        }
        copyElements(target);
        // A null after the last element marks the end when target has spare room.
        if (target.length > size) {
            target[size] = null;
        }
        return target;
    }

    /**
     * When the data wraps, the part from head to the array end is copied first, then slots 0 up to
     * tail. Equal head and tail copy nothing.
     */
    public final void copyElements(Object[] target) {
        int start = this.head;
        int end = this.tail;
        if (start < end) {
            System.arraycopy(this.elements, start, target, 0, size());
        } else if (start > end) {
            Object[] array = this.elements;
            int firstPart = array.length - start;
            System.arraycopy(array, start, target, 0, firstPart);
            System.arraycopy(this.elements, 0, target, firstPart, this.tail);
        }
    }

    /**
     * Removes the element at index by shifting whichever side is shorter. front counts the
     * elements before index and back those from index to tail. If front is not less than the size,
     * the index lies outside the deque. Returns false when the front side moved and head advanced,
     * and true when the back side moved and tail stepped back.
     */
    public final boolean delete(int index) {
        Object[] array = this.elements;
        int mask = array.length - 1;
        int start = this.head;
        int end = this.tail;
        // Example: length 16, head 14, tail 4, index 1. front is 3 and back is 3, so the back side
        // moves: slots 2 to 4 shift down by one and tail becomes 3.
        int front = (index - start) & mask;
        int back = (end - index) & mask;
        if (front >= ((end - start) & mask)) {
            throw new ConcurrentModificationException();
        }
        if (front < back) {
            if (start <= index) {
                System.arraycopy(array, start, array, start + 1, front);
            } else {
                // In the wrapped case, slots 0 up to index shift right, the last slot moves into
                // slot 0, then the run from head to the last slot shifts right.
                System.arraycopy(array, 0, array, 1, index);
                Object[] current = this.elements;
                current[0] = current[mask];
                System.arraycopy(current, start, current, start + 1, mask - start);
            }
            Object[] current = this.elements;
            current[start] = null;
            this.head = (start + 1) & mask;
            return false;
        }
        if (index < end) {
            System.arraycopy(array, index + 1, array, index, back);
            this.tail = end - 1;
        } else {
            System.arraycopy(array, index + 1, array, index, mask - index);
            Object[] current = this.elements;
            current[mask] = current[0];
            System.arraycopy(current, 1, current, 0, end);
            this.tail = (end - 1) & mask;
        }
        return true;
    }
}
