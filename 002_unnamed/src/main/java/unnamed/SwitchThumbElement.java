/*
 * Describes a switch thumb by its interaction source, checked flag and animation spec, and turns
 * that description into a ToggleState node. createState builds a fresh node with both thumb
 * positions set to NaN, meaning no position is recorded yet. setValue later copies the same three
 * values onto an existing node. Equality and hashing cover all three fields, so elements built
 * from equal inputs compare equal.
 */
package unnamed;

final class SwitchThumbElement extends StateFactory {

    public final ColorState interactionSource;
    public final boolean checked;
    public final VelocityVector animationSpec;

    public SwitchThumbElement(ColorState colorState, boolean flag, VelocityVector velocityvector) {
        interactionSource = colorState;
        checked = flag;
        animationSpec = velocityvector;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitchThumbElement)) {
            return false;
        }
        SwitchThumbElement switchthumbelement = (SwitchThumbElement) obj;
        return ((CommonUtils.equalsNullSafe(interactionSource, switchthumbelement.interactionSource)) && (checked == switchthumbelement.checked)) && (CommonUtils.equalsNullSafe(animationSpec, switchthumbelement.animationSpec));
    }

    @Override
    public final int hashCode() {
        return animationSpec.hashCode() + (AnchorTypeUtil.mixHash(interactionSource.hashCode() * 31, checked, 31));
    }

    @Override
    public final String toString() {
        return "ThumbElement(interactionSource=" + interactionSource + ", checked=" + checked + ", animationSpec=" + animationSpec + ")";
    }

    @Override
    public final void setValue(StateNode modifiernode) {
        ToggleState togglenode = (ToggleState) modifiernode;
        togglenode.interactionSource = interactionSource;
        boolean flag = checked;
        // The old and new checked values are compared before the field is overwritten, so
        // notifyToggled runs only on a real change and still sees the previous value on the node.
        if (togglenode.checked != flag) {
            ColorUtils3.notifyToggled(togglenode);
        }
        togglenode.checked = flag;
        togglenode.animationSpec = animationSpec;
        // Each path is built lazily and at most once here: it stays null until its thumb position
        // is no longer NaN, then RemoteConfig.ofFloat wraps that position, and this method never
        // replaces a path that already exists.
        if ((togglenode.uncheckedPath == null) && (!Float.isNaN(togglenode.uncheckedThumbPosition))) {
            togglenode.uncheckedPath = RemoteConfig.ofFloat(togglenode.uncheckedThumbPosition);
        }
        if ((togglenode.checkedPath == null) && (!Float.isNaN(togglenode.checkedThumbPosition))) {
            togglenode.checkedPath = RemoteConfig.ofFloat(togglenode.checkedThumbPosition);
        }
    }

    @Override
    public final StateNode createState() {
        ToggleState togglenode = new ToggleState();
        togglenode.interactionSource = interactionSource;
        togglenode.checked = checked;
        togglenode.animationSpec = animationSpec;
        togglenode.checkedThumbPosition = Float.NaN;
        togglenode.uncheckedThumbPosition = Float.NaN;
        return togglenode;
    }
}
