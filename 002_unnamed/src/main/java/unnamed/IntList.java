/*
 * A random-access list of ints backed by a data array. Subclasses define how elements are read and
 * how the capacity grows.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class IntList extends AbstractList2 implements RandomAccess {
  public int[] data;

  public abstract int getAt(int index);

  public abstract void setCapacity(int minCapacity);
}
