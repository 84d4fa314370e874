/*
 * Composable body that emits one layout node, measured by a policy built from the captured fields,
 * then draws selection handles and, in cursor mode, a cursor after it. Each call either runs fully
 * or skips to the group end when the changed bits allow it. It always returns the unit value.
 */
package unnamed;

public final class AppNavContent implements BinaryFunction {

	public final boolean showBackButton;

	public final Registry state;

	public final Logger2 host;

	public final int flags;

	public final ExecutorPool saveableStateHolder;

	public final TextFieldValue stateHolder;

	public final DensityScope animationSpec;

	public final ResultProvider navigation;

	public final ArrayDispatcher viewModelStore;

	public final MetricsSink backStack;

	public final ObjectFunction transitionSpec;

	public AppNavContent(final Logger2 host, final Registry state, final boolean showBackButton,
			final ExecutorPool saveableStateHolder, final ResultProvider navigation,
			final ObjectFunction transitionSpec, final TextFieldValue stateHolder, final MetricsSink backStack,
			final DensityScope animationSpec, final ArrayDispatcher viewModelStore, final int flags) {
		this.host = host;
		this.state = state;
		this.showBackButton = showBackButton;
		this.saveableStateHolder = saveableStateHolder;
		this.navigation = navigation;
		this.transitionSpec = transitionSpec;
		this.stateHolder = stateHolder;
		this.backStack = backStack;
		this.animationSpec = animationSpec;
		this.viewModelStore = viewModelStore;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object $composer, final Object updated) {
		UiComposer composer = (UiComposer) $composer;
		int changed = (Integer) updated;
		boolean visible = true;
		// Bit 0 of changed and whether its low two bits differ from 2 go to the composer; when it
		// declines, skipToGroupEnd keeps the output already in place.
		if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
			Registry state;
			Logger2 host;
			ContentMeasurePolicy measurePolicy = new ContentMeasurePolicy(state = this.state, host = this.host,
					saveableStateHolder, navigation, transitionSpec, stateHolder, backStack, animationSpec,
					viewModelStore, flags);
			// Key hash, locals and modifier are read before startReusableNode so they describe the
			// node about to be emitted.
			int hashCode = Long.hashCode(composer.compoundKeyHash);
			LocalsMap locals = composer.currentLocals();
			UiModifier modifier = ModifierFactory.materialize(composer, EmptyModifier.INSTANCE);
			composer.startReusableNode();
			// A node is created only while inserting; on recomposition the existing node is reused
			// and the setters below write into it.
			if (composer.inserting) {
				composer.createNode(NodeConstructors.layoutNode);
			} else {
				composer.useNode();
			}
			ComposeOps.set(NodeUpdaters.setMeasurePolicy, composer, measurePolicy);
			ComposeOps.set(NodeUpdaters.setLocals, composer, locals);
			Integer keyHash = hashCode;
			ComposeOps.set(NodeUpdaters.setKeyHash, composer, keyHash);
			ComposeOps.applyKeyHash(composer);
			ComposeOps.set(NodeUpdaters.setModifier, composer, modifier);
			// end(true) closes the node group, so the handle and cursor calls that follow run as
			// siblings of the layout node.
			composer.end(true);
			HandleMode mode = state.handleMode();
			HandleMode none = HandleMode.None;
			boolean show = showBackButton;
			// handles are drawn only when a mode is active, the layout is attached and the flag is set
			ComposeOps.renderHandles(host, mode == none || state.layoutInfo() == null
					|| !state.layoutInfo().isAttached() || !show ? false : visible, composer, 8);
			// Both branches open a group with a fixed key, so the group structure stays the same
			// whether or not the cursor is drawn.
			if (state.handleMode() == HandleMode.Cursor && show) {
				composer.startGroup(-713478774);
				ComposeOps.renderCursor(host, composer, 8);
				composer.end(false);
			} else {
				composer.startGroup(-713401894);
				composer.end(false);
			}
		} else {
			composer.skipToGroupEnd();
		}
		return KotlinUnit.INSTANCE;
	}
}
