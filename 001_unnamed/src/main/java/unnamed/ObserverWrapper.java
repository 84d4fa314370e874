/*
 * Lets a Kotlin one-argument function serve as a LiveData Observer, passing each changed value to
 * it. Equality and hash come from the wrapped function, so separate wrappers of the same function
 * compare equal.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer, FunctionAdapter {
   public final Function1 delegate;

   public ObserverWrapper(Function1 delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean equals(Object other) {
      boolean isObserver = other instanceof Observer;
      boolean result = false;
      // Any Observer that is also a FunctionAdapter with an equal delegate counts as equal.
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
      return this.delegate.hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      this.delegate.invoke(value);
   }
}
