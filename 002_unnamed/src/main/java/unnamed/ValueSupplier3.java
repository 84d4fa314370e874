/*
 * Single-method interface producing a SupplyResult on each call to supply.
 */
package unnamed;

public abstract interface ValueSupplier3
{
  public abstract SupplyResult supply();
}
