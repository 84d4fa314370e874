/*
 * Abstract random-access list base that adds double appends and capacity reservation, and always
 * passes false to its parent.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class PrimitiveArrayList extends AbstractMessageList implements RandomAccess, RandomAccessMarker {
    public abstract void addDouble(double d);

    public abstract void ensureCapacity(int i);

    protected PrimitiveArrayList() {
        super(false);
    }
}
