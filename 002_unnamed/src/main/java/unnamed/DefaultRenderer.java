/*
 * Step action that passes only the bounds and the sink to Logger3.record and ignores its other
 * arguments.
 */
package unnamed;

public final class DefaultRenderer extends BaseStepAction {
   /**
    * Shared instance built with the constructor values 0, 0 and 3.
    */
   public static final DefaultRenderer DEFAULT = new DefaultRenderer(0, 0, 3);

   @Override
   public final void invoke2(ArgumentSource arguments, LayoutContext context, Bounds2 bounds, ContentSink sink, ListSource list) {
      Logger3.record(bounds, sink);
   }

   public DefaultRenderer(int first, int second, int third) {
      super(first, second, third);
   }
}
