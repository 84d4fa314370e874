/*
 * Abstract base list marked as RandomAccess, which passes false to its parent constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessList3 extends AbstractProtoList implements RandomAccess {
   protected RandomAccessList3() {
      super(false);
   }
}
