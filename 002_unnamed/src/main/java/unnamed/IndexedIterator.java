/*
 * Iterates one of four backing collections chosen by the kind byte: 0 is ArrayBacked, 1 is
 * Sequence, 2 is ListBacked, and any other value is Buffered. For every kind but 1, index is the
 * position last returned and starts at -1, and both hasNext and next run the collection's check
 * method first. The Sequence kind leaves index at 0 and treats it as the next position to return.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Objects;

public final class IndexedIterator implements Iterator {
    public final byte kind;
    public final Object target;
    public int index;

    /**
     * ListBacked targets are always kind 2, and a null one is rejected here at once.
     */
    public IndexedIterator(ListBacked listBacked) {
        this.kind = 2;
        Objects.requireNonNull(listBacked);
        this.target = listBacked;
        this.index = -1;
    }

    /**
     * The caller's byte alone sets the kind, so the map must be of the type that kind casts to:
     * ArrayBacked for 0, Buffered for values above 2.
     */
    public IndexedIterator(AbstractMap abstractMap, byte b) {
        this.kind = b;
        this.target = abstractMap;
        this.index = -1;
    }

    public IndexedIterator(Sequence sequence) {
        this.kind = 1;
        this.target = sequence;
    }

    @Override
    public final boolean hasNext() {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                ArrayBacked arrayBacked = (ArrayBacked) obj;
                int i = ArrayBacked.capacity;
                arrayBacked.validate();
                // With index -1 and size 3, the checks 0<3, 1<3 and 2<3 pass and 3<3 fails, so
                // exactly three items are given.
                return this.index + 1 < arrayBacked.size;
            case 1:
                Sequence sequence = (Sequence) obj;
                // Kind 1 compares index itself, because here index points at the next item rather
                // than the last one returned.
                return this.index < sequence.size();
            case 2:
                ListBacked listBacked = (ListBacked) obj;
                listBacked.checkInitialized();
                return this.index + 1 < listBacked.size;
            default:
                Buffered buffered = (Buffered) obj;
                int i2 = Buffered.capacity;
                buffered.checkAccess();
                return this.index + 1 < buffered.size;
        }
    }

    @Override
    public final Object next() {
        byte b = this.kind;
        Object obj = this.target;
        int i = this.index;
        switch (b) {
            case 0:
                ArrayBacked arrayBacked = (ArrayBacked) obj;
                int i2 = ArrayBacked.capacity;
                arrayBacked.validate();
                // Past the end this calls Assertions.fail, and index is advanced only after the
                // check passes.
                if (!hasNext()) {
                    Assertions.fail();
                    return null;
                }
                Object obj2 = arrayBacked.elements[i + 1];
                this.index++;
                if (obj2 != null) {
                    Assertions.failIndex();
                }
                return null;
            case 1:
                Sequence sequence = (Sequence) obj;
                int size = sequence.size();
                if (i < size) {
                    this.index = i + 1;
                    return sequence.get(i);
                }
                // The builder's capacity is the digit count of i plus 21, the length of the
                // message prefix; for example, i = 12 gives 2 + 21 = 23.
                int length = String.valueOf(i).length();
                PlatformCompat.throwNoSuchElement(StringBuilderUtil.append(i, "Out of bounds index: ", new StringBuilder(length + 21)));
                return null;
            case 2:
                ListBacked listBacked = (ListBacked) obj;
                listBacked.checkInitialized();
                if (!hasNext()) {
                    Assertions.fail();
                    return null;
                }
                Element element = (Element) listBacked.elements[i + 1];
                this.index++;
                return element;
            default:
                Buffered buffered = (Buffered) obj;
                int i3 = Buffered.capacity;
                buffered.checkAccess();
                if (!hasNext()) {
                    Assertions.fail();
                    return null;
                }
                Object obj3 = buffered.elements[i + 1];
                this.index++;
                Lookup.checkValue(obj3);
                return null;
        }
    }
}
