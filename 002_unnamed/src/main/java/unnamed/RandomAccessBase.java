/*
 * Marks list subclasses as random-access and passes false to the base constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessBase extends AbstractList3 implements List3 , RandomAccess{

  protected RandomAccessBase() {
    super(false);
  }
}
