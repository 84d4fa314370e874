/*
 * Coroutine continuation base for lambdas that also reports a fixed arity given at construction.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;

public abstract class SuspendLambdaBase extends ContinuationImpl implements ArityFunction {
	public final int arity;

	public SuspendLambdaBase(int arity, Continuation continuation2) {
		super(continuation2);
		this.arity = arity;
	}

	@Override
	public final int getArity() {
		return arity;
	}

	@Override
	public final String toString() {
		// Once a completion is attached, the default continuation text is used; otherwise the
		// lambda is rendered by Kotlin's reflection helper.
		if (getCompletion() != null) {
			return super.toString();
		}
		ReflectionFactory reflectionFactory = ReflectionUtils.reflectionFactory;
		reflectionFactory.getClass();
		return Reflection.renderLambdaToString(this);
	}
}
