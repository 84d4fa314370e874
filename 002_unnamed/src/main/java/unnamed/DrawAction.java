/*
 * Holds the arguments for one ResourceRegistry.draw call and runs that call when invoked as a
 * two-argument function. The first argument must be a ComposerHandle, the second is ignored, and
 * the result is always KotlinUnit.INSTANCE.
 */
package unnamed;

public final class DrawAction implements BinaryFunction {
	public final AdResult owner;
	public final ComposableContent layout;
	public final DrawScopeHolder scope;
	public final long timestamp;
	public final StrokeStyle handler;

	public DrawAction(AdResult _owner, ComposableContent _layout, DrawScopeHolder _scope, long _timestamp, StrokeStyle _handler, int flags) {
		owner = _owner;
		layout = _layout;
		scope = _scope;
		timestamp = _timestamp;
		handler = _handler;
	}

	@Override
	public Object invoke(Object p0, Object p1) {
		ComposerHandle cmp = (ComposerHandle) p0;
		int hash = Logger6.computeValue(1);
		ResourceRegistry.draw(owner, layout, scope, timestamp, handler, cmp, hash);
		return KotlinUnit.INSTANCE;
	}
}
