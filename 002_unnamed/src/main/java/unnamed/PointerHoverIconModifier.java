/*
 * Modifier node, keyed by the pointer hover icon class name, that pushes an icon onto the target
 * of the required pointer input node.
 */
package unnamed;

public final class PointerHoverIconModifier extends ModifierNodeBase {
	public final Object getKey() {
		return "androidx.compose.ui.input.pointer.PointerHoverIcon";
	}

	/**
	 * Does nothing when no pointer node is found; a null icon is replaced by the default icon
	 * before it is set.
	 */
	public final void setPointerIcon(PointerIcon value) {
		PointerInputNode pointerNode = (PointerInputNode) NodeUtils.requireNode(this, LocalSpacing.key);
		if (pointerNode != null) {
			PointerNode instance = (PointerNode) pointerNode;
			if (value == null) {
				PointerIconDefaults.INSTANCE.getClass();
				value = AttrUtil.defaultIcon;
			}
			IconUpdater.setIcon(instance.target, value);
		}
	}

	public PointerHoverIconModifier(PointerIcon icon, NodeParams nodeParams) {
		super(icon, nodeParams);
	}
}
