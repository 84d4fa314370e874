/*
 * Fold step that returns the running count plus one for every element, so folding from 0 counts
 * the context's elements.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class IntIncrementFunction implements BinaryLambda {
   @Override
   public final Object invoke(Object cnt, Object element) {
      int count = (Integer) cnt;
      CoroutineContext.Element contextElement = (CoroutineContext.Element) element;
      return count + 1;
   }
}
