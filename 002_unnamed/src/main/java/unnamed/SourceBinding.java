/*
 * Binds an ObjectFunction to an InsetsAwareView. createState builds a fresh view that carries the
 * function. setState swaps the function on an existing view and, when it changes, re-runs it
 * against the view's host to refresh the view's insets. Equality and hashing both go through the
 * source function, so bindings are interchangeable only when they wrap the same function object.
 */
package unnamed;

final class SourceBinding extends KeyBase {
    public final ObjectFunction source;

    public SourceBinding(ObjectFunction source) {
        this.source = source;
    }

    /**
     * Two bindings are equal only when they hold the very same source instance; a different
     * function object that compares equal still counts as unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            if(!(other instanceof SourceBinding)) {
                return false;
            }
            if(this.source != ((SourceBinding)other).source) {
                return false;
            }

            return true;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }

    @Override
    public final BaseEvent createState() {
        InsetsAwareView base = new InsetsAwareView(DefaultColorSpec.DEFAULT);
        base.insetsMapper = this.source;
        return base;
    }

    @Override
    public final void setState(BaseEvent baseAsg) {
        InsetsAwareView view = (InsetsAwareView)baseAsg;
        ObjectFunction current = view.insetsMapper;
        ObjectFunction source = this.source;
        if (current != source) {
            view.insetsMapper = source;
            InsetsHost host = view.host;
            // Recompute the insets only while attached, and notify on change.
            if (host != null) {
                InsetsValue insets = (InsetsValue)source.invoke(host);
                if (!CommonUtils.equalsNullSafe(insets, view.insets)) {
                    view.insets = insets;
                    view.onInsetsChanged();
                }
            }
        }
    }
}
