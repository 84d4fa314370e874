/*
 * Abstract list marked RandomAccess, built by passing false to AbstractProtoList.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList2 extends AbstractProtoList implements RandomAccess {
   protected AbstractRandomAccessList2() {
      super(false);
   }
}
