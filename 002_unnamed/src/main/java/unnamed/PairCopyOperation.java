/*
 * Step action that, on invoke, hands argument 0 and argument 1 of the argument source to the
 * layout's accept and ignores every other parameter.
 */
package unnamed;

public final class PairCopyOperation extends BaseStepAction {

	public static final PairCopyOperation DEFAULT = new PairCopyOperation(2, 0, 2);

	@Override
	public final void invoke2(ArgumentSource argumentSource, LayoutContext layout, Bounds2 bounds, ContentSink sink, ListSource source) {
		layout.accept(argumentSource.argument(0), argumentSource.argument(1));
	}

	public PairCopyOperation(int first, int second, int third) {
		super(first, second, third);
	}
}
