package unnamed;

import androidx.lifecycle.Observer;

public final class ObserverWrapper implements Observer, FunctionAdapter {
   public final PrerequisiteOutputsQuery delegate;

   public ObserverWrapper(PrerequisiteOutputsQuery delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean equals(Object other) {
      // Equality follows the delegate, so any Observer that is also a FunctionAdapter with an
      // equal delegate matches.
      boolean isObserver = other instanceof Observer;
      boolean result = false;
      if (isObserver && other instanceof FunctionAdapter) {
         result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      }

      return result;
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return this.delegate;
   }

   @Override
   public final int hashCode() {
      // This hashes the same delegate that equals compares, so the two stay consistent.
      return this.delegate.hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      this.delegate.invoke(value);
   }
}
