/*
 * Mutable box for a nullable Integer that can be reassigned after being shared.
 */
package unnamed;

public final class IntegerHolder
{
  public Integer value;
}
