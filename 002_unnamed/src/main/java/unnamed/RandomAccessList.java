/*
 * Abstract BaseList subtype adding only the RandomAccess marker interface.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessList extends BaseList implements RandomAccess {
}
