/*
 * One iterator serves three kinds of source, chosen by the kind byte: 0 walks a ReadOnlyList, 1
 * walks an Object array, and any other value walks the children of a ViewGroup. The index field is
 * the position of the next element. next advances it, and remove, supported only for the ViewGroup
 * case, steps it back.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public class ElementIterator2 implements Iterator, ChildCollection {
    public int index;
    public final byte kind;
    public final Object source;

    /**
     * The source must match the kind, because every method casts it without a check, so a mismatch
     * throws ClassCastException on first use.
     */
    public ElementIterator2(Object obj, byte b) {
        this.kind = b;
        this.source = obj;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        byte b = this.kind;
        boolean z = false;
        Object obj = this.source;
        switch (b) {
            case 0:
                if (this.index < ((ReadOnlyList) obj).size()) {
                    z = true;
                }
                return z;
            case 1:
                if (this.index < ((Object[]) obj).length) {
                    z = true;
                }
                return z;
            default:
                if (this.index < ((ViewGroup) obj).getChildCount()) {
                    z = true;
                }
                return z;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        Object obj;
        int i;
        byte b = this.kind;
        Object obj2 = this.source;
        switch (b) {
            case 0:
                // Past the end, Errors.throwNoSuchElement is called and the index is left
                // unchanged.
                if (hasNext()) {
                    i = this.index;
                    this.index = i + 1;
                    obj = ((ReadOnlyList) obj2).get(i);
                } else {
                    Errors.throwNoSuchElement();
                    obj = null;
                }
                return obj;
            case 1:
                try {
                    i = this.index;
                    this.index = i + 1;
                    obj = ((Object[]) obj2)[i];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // On overrun the index is stepped back so it stays at the array length, and
                    // the exception message goes to iiw.顴; null is returned if that call comes
                    // back normally.
                    this.index--;
                    iiw.顴(e.getMessage());
                    obj = null;
                }
                return obj;
            default:
                // The index advances before the lookup, and a null child from getChildAt is
                // treated as out of range.
                int i2 = this.index;
                this.index = i2 + 1;
                View childAt = ((ViewGroup) obj2).getChildAt(i2);
                if (childAt != null) {
                    return childAt;
                }
                throw new IndexOutOfBoundsException();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                // The child at index - 1 is the one last returned by next. Stepping back makes the
                // next call return the child that shifts into its slot.
                int i = this.index - 1;
                this.index = i;
                ((ViewGroup) this.source).removeViewAt(i);
                return;
        }
    }
}
