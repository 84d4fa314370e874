/*
 * Base type with one abstract operation, execute, which every subclass must supply.
 */
package unnamed;

public abstract class ActionHandler7 {
    public abstract void execute();
}
