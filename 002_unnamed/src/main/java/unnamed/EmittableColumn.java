/*
 * Column element that holds a modifier, a horizontal alignment and the child list it inherits from
 * EmittableList. toString gives a debug text dump, and copy gives an independent element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Emittable lazy list element; {@link #copy()} also copies its children.
 */
public final class EmittableColumn extends EmittableList {

    public ChainableFunction modifier = EmptyModifier.INSTANCE;
	public int horizontalAlignment = 0;

	public EmittableColumn() {
		super(1);
	}

	/**
	 * The output is labelled EmittableLazyList and always prints activityOptions as null. The
	 * alignment text comes from Wrapper.describe.
	 */
	public final String toString() {
		StringBuilder sb = new StringBuilder("EmittableLazyList(modifier=");
		sb.append(((Object) modifier));
		sb.append(", horizontalAlignment=");
		sb.append(Wrapper.describe(horizontalAlignment));
		sb.append(", activityOptions=");
		sb.append((Object) null);
		sb.append(", children=[\n");
		sb.append(getChildren());
		sb.append("\n])");
		return sb.toString();
	}

	@Override
    public final Stateful copy() {
        EmittableColumn list = new EmittableColumn();
        // The modifier reference and the alignment value are carried over as they are, while each
        // child is replaced by the result of its own copy(). Every child must be Stateful, or the
        // cast throws.
        list.modifier = this.modifier;
        list.horizontalAlignment = this.horizontalAlignment;
        List availableChildren = this.children;
        ArrayList copiedChildren = new ArrayList(availableChildren.size());
        int i = 0;
        while (i < availableChildren.size()) {
            copiedChildren.add(((Stateful) availableChildren.get(i)).copy());
            i++;
        }
        list.children.addAll(copiedChildren);
        return list;
	}

	@Override
	public final ChainableFunction getModifier() {
		return modifier;
	}

	@Override
	public final void setModifier(ChainableFunction modifier) {
		this.modifier = modifier;
	}
}
