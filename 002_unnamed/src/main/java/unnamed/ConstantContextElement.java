/*
 * A context element whose fold, get, minusKey and plus delegate to shared helpers for every kind.
 * Only getFraction depends on kind: kind 0 gives 0.0 and any other kind gives 1.0. INSTANCE is the
 * kind-0 element.
 */
package unnamed;

public final class ConstantContextElement implements KeyedFraction
{
	public static final ConstantContextElement INSTANCE;
	public final byte kind;
	
	static {
		INSTANCE = new ConstantContextElement((byte)0);
	}
	
	public ConstantContextElement(final byte kind) {
		this.kind = kind;
	}

	@Override
	public final Object fold(final Object o, final SuspendFunction operation) {
		switch (this.kind) {
			case 0:
				// Applies the operation to the accumulator with this element as the second
				// argument, as the single element being folded.
				return operation.invoke(o, this);
			default:
				return operation.invoke(o, this);
		}
	}

	@Override
	public final ContextElement get(final ContextKey contextKey) {
		switch (this.kind) {
			case 0:
				return ContextElements.getElement(this, contextKey);
			default:
				return ContextElements.getElement(this, contextKey);
		}
	}

	@Override
	public final Context2 minusKey(final ContextKey contextKey) {
		switch (this.kind) {
			case 0:
				return ContextElements.minusKey(this, contextKey);
			default:
				return ContextElements.minusKey(this, contextKey);
		}
	}
	
	@Override
	public final Context2 plus(final Context2 context) {
		switch (this.kind) {
			case 0:
				return Contexts.plus(this, context);
			default:
				return Contexts.plus(this, context);
		}
	}
	
	@Override
	public final float getFraction() {
		switch (this.kind) {
			case 0:
				return 0.0f;
			default:
				return 1.0F;
		}
	}
}
