/*
 * Base for function objects that keep their arity in a byte and build toString through
 * kotlin's Reflection.renderLambdaToString.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Reflection;

abstract public class AbstractFunction implements Arity, Serializable {
	private final byte arity;

	public AbstractFunction(final int arity) {
		super();
		this.arity = (byte) arity;
	}

	@Override
	public final int getArity() {
		return this.arity;
	}

	@Override
	public final String toString() {
		return Reflection.renderLambdaToString(this);
	}
}
