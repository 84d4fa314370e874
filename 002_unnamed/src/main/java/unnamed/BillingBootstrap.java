/*
 * Registers three BillingActions constants with BackingMap, with 3 as the first argument, as a
 * side effect of initializing the interface's initialized constant; in the array each string comes
 * right before its action.
 */
package unnamed;

public interface BillingBootstrap {

  public static final int VERSION =
    0;

  /**
   * Evaluated once when the interface is initialized; registerActions always returns true, so this
   * only records that registration ran.
   */
  public static final boolean initialized =
    registerActions();

  static boolean registerActions() {
    BackingMap.register(3,
      new Object[] {
        "frolickof9",
        BillingActions.PURCHASES_UPDATED_ACTION,
        "",
        BillingActions.LOCAL_PURCHASES_UPDATED_ACTION,
        "frolickof0",
        BillingActions.ALTERNATIVE_BILLING_ACTION},
      null);
    return true;
  }

}
