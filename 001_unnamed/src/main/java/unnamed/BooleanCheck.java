/*
 * Abstract yes-or-no test that subclasses answer through check.
 */
package unnamed;

public abstract class BooleanCheck {
   public abstract boolean check();
}
