/*
 * Abstract random-access list over a double array; subclasses supply appending and capacity
 * growth.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class DoubleArrayList extends AbstractList2 implements RandomAccess {
    public double[] values;

    public abstract void addDouble(double d);

    public abstract void ensureCapacity(int i);
}
