/*
 * Exposes one shared PrefetchUtils instance, created when the class loads.
 */
package unnamed;

public final class DefaultSpecs2 {
   public static final PrefetchUtils DEFAULT_SPEC;

   static {
      DEFAULT_SPEC = new PrefetchUtils((byte)11);
   }
}
