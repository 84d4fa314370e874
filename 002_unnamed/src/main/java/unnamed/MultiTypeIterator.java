/*
 * Iterates by index over any of seven indexable source types within one class. Each constructor
 * records a kind code, the source and its size. next switches on the kind to cast the source and
 * call its get or byteAt. The size is read once at construction, so elements added or removed
 * later are not seen, and iteration always runs from 0 up to that snapshot. Removal is not
 * supported for any kind.
 */
package unnamed;

import java.util.Iterator;

public final class MultiTypeIterator implements Iterator {
    // Selects which kind of source this iterator walks
    public final byte kind;

    /**
     * Held as Object and cast in next according to kind: 0 TypedList, 1 ByteArrayBytes, 2
     * MessageLite, 3 ByteSequence, 4 ArrayAccessor, 5 ByteString3, 6 LengthPrefixedBytes.
     */
    public final Object source;
    /**
     * Position of the next element, from 0 up to size. next advances it before reading, so a read
     * that throws still uses up that position.
     */
    public int index;
    /**
     * Snapshot of the source's size at construction; hasNext and next both bound the index by it,
     * never by the source's current size.
     */
    public final int size;

    public MultiTypeIterator(MessageLite arg) {
        this.kind = 2;
        this.source = arg;
        this.index = 0;
        this.size = arg.size();
    }

    public MultiTypeIterator(TypedList arg) {
        this.kind = 0;
        this.source = arg;
        this.index = 0;
        this.size = arg.size();
    }

    public MultiTypeIterator(LengthPrefixedBytes arg) {
        this.kind = 6;
        this.source = arg;
        this.index = 0;
        this.size = arg.size();
    }

    public MultiTypeIterator(ByteArrayBytes arg) {
        this.kind = 1;
        this.source = arg;
        this.index = 0;
        this.size = arg.size();
    }

    public MultiTypeIterator(ArrayAccessor arg) {
        this.kind = 4;
        this.source = arg;
        this.index = 0;
        this.size = arg.size();
    }

    public MultiTypeIterator(ByteSequence arg) {
        this.kind = 3;
        this.source = arg;
        this.index = 0;
        this.size = arg.size();
    }

    public MultiTypeIterator(ByteString3 arg) {
        this.kind = 5;
        this.source = arg;
        this.index = 0;
        this.size = arg.size();
    }

    /**
     * Every kind uses the same bound check, so the switch adds no kind-specific behavior. For a
     * source of size 3 it returns true at index 0, 1 and 2 and false at 3.
     */
    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            default:
                return this.index < this.size;
            case 4:
                return this.index < this.size;
            case 3:
                return this.index < this.size;
            case 2:
                return this.index < this.size;
            case 1:
                return this.index < this.size;
            case 0:
                return this.index < this.size;
            case 6:
                return this.index < this.size;
            case 5:
                return this.index < this.size;
        }
    }

    /**
     * The bound is checked first in each branch. If index < size, the index is incremented and the
     * element at the old index is returned. Otherwise Errors.throwNoSuchElement is called, and
     * null is returned if that call comes back.
     */
    @Override
    public final Object next() {
        byte kind = this.kind;
        Object result = null;
        Object source = this.source;
        int size = this.size;
        switch (kind) {
            case 0: {
                int index = this.index;
                if (index < size) {
                    this.index = index + 1;
                    result = ((TypedList) source).get(index);
                } else {
                    Errors.throwNoSuchElement();
                }
                return result;
            }
            case 1: {
                int index = this.index;
                if (index < size) {
                    this.index = index + 1;
                    result = ((ByteArrayBytes) source).byteAt(index);
                } else {
                    Errors.throwNoSuchElement();
                }
                return result;
            }
            case 2: {
                int index = this.index;
                if (index < size) {
                    this.index = index + 1;
                    result = ((MessageLite) source).get(index);
                } else {
                    Errors.throwNoSuchElement();
                }
                return result;
            }
            case 3: {
                int index = this.index;
                if (index < size) {
                    this.index = index + 1;
                    result = ((ByteSequence) source).byteAt(index);
                } else {
                    Errors.throwNoSuchElement();
                }
                return result;
            }
            case 4: {
                int index = this.index;
                if (index < size) {
                    this.index = index + 1;
                    result = ((ArrayAccessor) source).get(index);
                } else {
                    Errors.throwNoSuchElement();
                }
                return result;
            }
            case 5: {
                int index = this.index;
                if (index < size) {
                    this.index = index + 1;
                    result = ((ByteString3) source).get(index);
                } else {
                    Errors.throwNoSuchElement();
                }
                return result;
            }
            // Kind 6 and any code not listed above land here, treating the source as
            // LengthPrefixedBytes.
            default: {
                int index = this.index;
                if (index < size) {
                    this.index = index + 1;
                    result = ((LengthPrefixedBytes) source).byteAt(index);
                } else {
                    Errors.throwNoSuchElement();
                }
                return result;
            }
        }
    }

    /**
     * Always throws UnsupportedOperationException, whatever the kind.
     */
    @Override
    public void remove() {
        switch (this.kind) {
            default:
                throw new UnsupportedOperationException();
            case 4:
                throw new UnsupportedOperationException();
            case 3:
                throw new UnsupportedOperationException();
            case 2:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            case 0:
                throw new UnsupportedOperationException();
            case 6:
                throw new UnsupportedOperationException();
            case 5:
                throw new UnsupportedOperationException();
        }
    }
}
