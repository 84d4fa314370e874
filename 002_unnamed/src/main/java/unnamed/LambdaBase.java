/*
 * Base for continuation-backed lambdas that records their arity and falls back to
 * StringFormatter.describe for toString when no completion is attached.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Reflection;

public abstract class LambdaBase extends ContinuationImpl implements Arity {
    private final byte arity;

    public LambdaBase(int arity, Continuation completion) {
        super(completion);
        // Stored as a byte, so only arities from -128 to 127 read back unchanged.
        this.arity = (byte) arity;
    }

    @Override // unnamed.Arity
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        if (this.getCompletion() != null) {
            return super.toString();
        }
        KotlinReflection.factory.getClass();
        return Reflection.renderLambdaToString(this);
    }
}
