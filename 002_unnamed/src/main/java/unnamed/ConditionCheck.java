/*
 * Base type for a single yes-or-no test, which subclasses implement in check.
 */
package unnamed;

public abstract class ConditionCheck {
    public abstract boolean check();
}
