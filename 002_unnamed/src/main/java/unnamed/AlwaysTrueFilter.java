/*
 * A shared filter whose accept approves every CancellableJob; it first calls getClass on defaults,
 * which throws NullPointerException if that handler is null.
 */
package unnamed;

public final class AlwaysTrueFilter extends BaseFilter {
   public static final AlwaysTrueFilter INSTANCE = new AlwaysTrueFilter();
   public static final DefaultHandler defaults = Defaults11.DEFAULT_HANDLER;

   @Override
   public boolean accept(CancellableJob job) {
      defaults.getClass();
      int unused = 714604544 - 5959;
      return true;
   }
}
