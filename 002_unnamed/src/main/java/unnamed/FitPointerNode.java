/*
 * Singleton step action that takes its first argument as an EfxSource and hands it unchanged to
 * the result sink, without reading the context, frame or output list.
 */
package unnamed;

public final class FitPointerNode extends BaseStepAction {
   public static final FitPointerNode INSTANCE = new FitPointerNode(0, 1, 1);

   @Override
   public final void apply(ArgumentSource params, LayoutContext env, Bounds2 frame, ContentSink result, ListSource output) {
      EfxSource source = (EfxSource)params.getArgument(0);
      result.accept(source);
   }

   public FitPointerNode(int first, int second, int third) {
      super(first, second, third);
   }
}
