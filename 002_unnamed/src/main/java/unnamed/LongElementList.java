/*
 * Abstract random-access list of longs backed by a public array, with indexed read and append.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class LongElementList extends PrimitiveListBase implements RandomAccess {
    public long[] values;

    public abstract long getAt(int i);

    public abstract void appendValue(long j);
}
