/*
 * Immutable holder for a boxed Integer, two BinaryFunctions, an ActionHandler and an
 * ObjectFunction, each set once by the constructor and read directly through public final fields;
 * number can be null because it is boxed.
 */
package unnamed;

public final class ConfigHolder6 {
    public final Integer number;
    public final BinaryFunction primaryFunction;
    public final BinaryFunction secondaryFunction;
    public final ActionHandler actionHandler;
    public final ObjectFunction function;

    public ConfigHolder6(final Integer number,
                         final BinaryFunction primaryFunction,
                         final BinaryFunction secondaryFunction,
                         final ActionHandler actionHandler,
                         final ObjectFunction function) {
        this.number = number;
        this.primaryFunction = primaryFunction;
        this.secondaryFunction = secondaryFunction;
        this.actionHandler = actionHandler;
        this.function = function;
    }
}
