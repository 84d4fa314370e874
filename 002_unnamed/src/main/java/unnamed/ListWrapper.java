/*
 * BaseWrapper subclass that only passes its ConfigSource to the parent constructor.
 */
package unnamed;

public final class ListWrapper extends BaseWrapper {
   public ListWrapper(ConfigSource value) {
      super(value);
   }
}
