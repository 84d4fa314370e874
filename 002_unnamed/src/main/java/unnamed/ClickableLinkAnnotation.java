/*
 * Link annotation identified by a tag and a listener. Equality covers both fields, and toString
 * shows only the tag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableLinkAnnotation extends Shaped {
    public final String tag;
    public final ShapeCorners listener;

    public ClickableLinkAnnotation(String tag, ShapeCorners listener) {
        this.tag = tag;
        this.listener = listener;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof here acts like an exact class check, because the class is final.
        if (!(other instanceof ClickableLinkAnnotation)) return false;

        ClickableLinkAnnotation that = (ClickableLinkAnnotation) other;

        if (!Intrinsics.areEqual(this.tag, that.tag)) return false;
        if (!Intrinsics.areEqual(this.listener, that.listener)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // tag is hashed without a null check, so hashCode needs a non-null tag even though equals
        // allows null.
        int result = tag.hashCode();
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        return result * 31;
    }

    @Override
    public final String toString() {
        // The listener is left out of the text.
        return StringFormatter.format("LinkAnnotation.Clickable(tag=", tag, ")");
    }

    @Override
    public final ShapeCorners getListener() {
        return listener;
    }
}
