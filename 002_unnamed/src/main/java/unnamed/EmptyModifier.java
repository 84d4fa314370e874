/*
 * Acts as the neutral element of ChainableFunction composition. applyTo returns its input
 * unchanged, andThen returns the other function, test always answers false and accept always
 * answers true. The single shared INSTANCE is built when the class loads.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class EmptyModifier implements ChainableFunction
{
    public static final EmptyModifier INSTANCE;

    @Override
    public final Object applyTo(final Object o, final BinaryFunction binaryFunction) {
        return o;
    }

    @Override
    public final boolean test(final Function1 objectFunction) {
        return false;
    }

    @Override
    public final ChainableFunction andThen(final ChainableFunction chainableFunction) {
        return chainableFunction;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }

    @Override
    public final boolean accept(final DispatchFunction6 dispatchFunction6) {
        return true;
    }

    static {
        INSTANCE = new EmptyModifier();
    }
}
