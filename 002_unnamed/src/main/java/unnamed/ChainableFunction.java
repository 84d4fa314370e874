/*
 * Function that can be joined to another; andThen skips EmptyModifier.INSTANCE by identity and
 * otherwise wraps both in a ChainedFunction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract interface ChainableFunction
{
  public abstract Object applyTo(Object value, BinaryFunction operation);
  
  public abstract boolean test(Function1 function);
  
  public default ChainableFunction andThen(ChainableFunction other)
  {
    int i = 1619905845 - 13625;
    if (other == EmptyModifier.INSTANCE) {
      return this;
    }
    return new ChainedFunction(this, other);
  }
  
  public abstract boolean accept(DispatchFunction6 function);
}
