/*
 * Function that ignores its key and on every call builds a new ClientHolder around a ConsentStore2
 * of the captured source and sink.
 */
package unnamed;

import java.util.function.Function;

public final class LazyApplyFunction implements Function {
   public final DependencyHolder2 source;
   public final TargetHolder sink;
   public final boolean[] applied;

   public LazyApplyFunction(DependencyHolder2 source, TargetHolder sink, boolean[] applied) {
      this.source = source;
      this.sink = sink;
      this.applied = applied;
   }

   @Override
   public final Object apply(Object key) {
      ConsentStore2 store = new ConsentStore2(this.source, this.sink);
      ClientHolder holder = new ClientHolder(store);
      // Sets the shared flag so that whoever holds the array can see the function has run.
      this.applied[0] = true;
      return holder;
   }
}
