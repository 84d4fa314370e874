package unnamed;

public abstract class SuspendLambdaBase extends ContinuationImpl implements ArityFunction<Object> {
	public final int arity;

	public SuspendLambdaBase(int arity, Continuation2<Object> continuation2) {
		super(continuation2);
		this.arity = arity;
	}

	@Override
	public final int getArity() {
		return arity;
	}

	@Override
	public final String toString() {
		// Once bound to a completion, the continuation's own text is used. Otherwise the lambda is
		// rendered by LambdaRenderer.
		if (completion != null) {
			return super.toString();
		}
		ReflectionFactory reflectionFactory = ReflectionUtils.reflectionFactory;
		reflectionFactory.getClass();
		return LambdaRenderer.render(this);
	}
}
