/*
 * Holds a function's arity and renders the function as text through LambdaFormatter.
 */
package unnamed;

import java.io.Serializable;

public abstract class ArityFunction implements ArityHolder, Serializable {
    private final byte arity;

    public ArityFunction(final int n) {
        // The value is narrowed to a byte, so arities above 127 wrap; for example, 200 reads back
        // as -56.
        this.arity = (byte)n;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        ReflectionSupport.factory.getClass();
        return LambdaFormatter.format(this);
    }
}
