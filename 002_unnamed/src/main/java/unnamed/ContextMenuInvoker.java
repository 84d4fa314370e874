/*
 * Composable lambda that re-renders a context menu by passing its captured arguments, the current
 * composer and a changed mask to ColorUtils3.render, then returns Unit.
 */
package unnamed;

public final class ContextMenuInvoker implements BinaryFunction {
   public final Function0 context;
   public final Composable owner;
   public final boolean enabled;
   public final Shape layout;
   public final LongQuad2 style;
   public final Padding config;
   public final ComposableLambda2 listener;
   public final short flags;

   public ContextMenuInvoker(Function0 context, Composable owner, boolean enabled, Shape layout, LongQuad2 style, Padding config, ComposableLambda2 listener, int changed, int defaultFlags) {
      this.context = context;
      this.owner = owner;
      this.enabled = enabled;
      this.layout = layout;
      this.style = style;
      this.config = config;
      this.listener = listener;
      // The cast to short keeps only the low 16 bits of defaultFlags.
      this.flags = (short) defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // The changed mask is derived each time invoke runs, by passing a fixed value through
      // Logger6.updateChangedFlags.
      int changed = Logger6.updateChangedFlags(805306369);
      ColorUtils3.render(this.context, this.owner, this.enabled, this.layout, this.style, this.config, this.listener, composer, changed, this.flags);
      return KotlinUnit.INSTANCE;
   }
}
