/*
 * Describes one image element: a modifier chain, an image source, an optional color filter and
 * alpha, and a content-scale code. copy makes an independent element that shares every field
 * value, and the Stateful methods expose the modifier as its replaceable state.
 */
package unnamed;

public final class EmittableImage implements Stateful {
    public ChainableFunction modifier;
    public ImageSource provider;
    public TypedHolder2 colorFilter;
    public Float alpha;
    public byte contentScale;

    public EmittableImage() {
        this.modifier = EmptyModifier.INSTANCE;
        // New elements start with the empty modifier and content scale 1; provider, filter and
        // alpha stay null until set.
        this.contentScale = (byte) 1;
    }

    @Override
    public final String toString() {
        return "EmittableImage(" +
                "modifier=" + modifier + ", " +
                "provider=" + provider + ", " +
                "colorFilterParams=" + colorFilter + ", " +
                "alpha=" + alpha + ", " +
                "contentScale=" + Marker6.describe(contentScale) +
                ')';
    }

    @Override
    public final Stateful copy() {
        EmittableImage copy = new EmittableImage();
        // A shallow copy: both elements share the same modifier, provider and filter references.
        copy.modifier = modifier;
        copy.provider = provider;
        copy.colorFilter = colorFilter;
        copy.alpha = alpha;
        copy.contentScale = contentScale;
        return copy;
    }

    @Override
    public final ChainableFunction getState() {
        return modifier;
    }

    @Override
    public final void setState(ChainableFunction newModifier) {
        modifier = newModifier;
    }
}
