/*
 * Binds a NodeValue to an InsetsPaddingModifier: createState builds a new modifier around the
 * value, and setState pushes the value onto an existing one. Equality and hash follow the wrapped
 * value, so bindings holding equal values count as the same.
 */
package unnamed;

final class NodeBinding extends StateFactory {

    public final NodeValue value;

    public NodeBinding(NodeValue value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NodeBinding)) {
            return false;
        }
        return CommonUtils.equalsNullSafe(((NodeBinding) other).value, this.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final ActionBase createState() {
        return new InsetsPaddingModifier(this.value);
    }

    @Override
    public final void setState(ActionBase node) {
        InsetsPaddingModifier modifier = (InsetsPaddingModifier) node;
        NodeValue value = this.value;
        // The value is written, and onDetach run, only when it differs from the modifier's current
        // delegate; an equal value leaves the modifier untouched.
        if (!CommonUtils.equalsNullSafe(value, modifier.delegate)) {
            modifier.delegate = value;
            modifier.onDetach();
        }
    }
}
