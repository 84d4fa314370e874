/*
 * Resolvable whose resolve ignores its scope and value and returns itself.
 */
package unnamed;

public final class ReturnSelfState
  extends BaseEvent
  implements Resolvable
{
  public BiasAlignmentValue delegate;
  
  @Override
  public final Object resolve(DensityScope scope, Object value)
  {
    return this;
  }
}
