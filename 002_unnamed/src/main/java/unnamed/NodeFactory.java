/*
 * Holds a default key and a helper that wraps a calculation in a DerivedState.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class NodeFactory {
    public static final AdRequestTask DEFAULT_KEY = new AdRequestTask((byte) 23);

    /**
     * Passes null as the second DerivedState argument.
     */
    public static final DerivedState createScope(final Function0 calculation) {
        return new DerivedState(calculation, null);
    }
}
