/*
 * Abstract base for int collections; builds its container with 0 and exposes a DEFAULT_VALUE of 0.
 */
package unnamed;

public abstract class AbstractIntCollection extends IntContainerBase implements IntCollectionSpec {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   protected AbstractIntCollection() {
      super(0);
   }
}
