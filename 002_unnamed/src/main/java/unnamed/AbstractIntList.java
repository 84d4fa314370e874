/*
 * Abstract int list base that builds its container with 0 and exposes DEFAULT_VALUE 0.
 */
package unnamed;

public abstract class AbstractIntList extends IntContainerBase implements IntListSpec {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   protected AbstractIntList() {
      super(0);
   }
}
