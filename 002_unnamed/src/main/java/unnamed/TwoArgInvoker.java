/*
 * Captures the arguments of one CollectionArrays.render call so it can be run again later with a
 * new Composer.
 */
package unnamed;

public final class TwoArgInvoker implements BinaryFunction {
   public final Composable composable;
   public final Emitter2 emitter;
   public final EdgeInsets edgeInsets;
   public final Source source;
   public final boolean enabled;
   public final Options options;
   public final Clock clock;
   public final Arrangeable arrangeable;
   public final DelegatingReader reader;
   public final ObjectFunction function;
   public final int changed;
   public final int defaults;

   public TwoArgInvoker(Composable composable, Emitter2 emitter, EdgeInsets edgeInsets, Source source, boolean enabled, Options options, Clock clock, Arrangeable arrangeable, DelegatingReader reader, ObjectFunction function, int changed, int defaults) {
      this.composable = composable;
      this.emitter = emitter;
      this.edgeInsets = edgeInsets;
      this.source = source;
      this.enabled = enabled;
      this.options = options;
      this.clock = clock;
      this.arrangeable = arrangeable;
      this.reader = reader;
      this.function = function;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The stored changed flags get bit 0 set before Logger6.updateFlags, and the defaults pass
      // through the same call; the second invoke argument is ignored.
      int changedFlags = Logger6.updateFlags(this.changed | 1);
      int defaultFlags = Logger6.updateFlags(this.defaults);
      CollectionArrays.render(this.composable, this.emitter, this.edgeInsets, this.source, this.enabled, this.options, this.clock, this.arrangeable, this.reader, this.function, composer, changedFlags, defaultFlags);
      // Always returns KotlinUnit.INSTANCE, since BinaryFunction must return an object.
      return KotlinUnit.INSTANCE;
   }
}
