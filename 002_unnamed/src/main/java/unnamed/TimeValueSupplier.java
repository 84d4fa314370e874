/*
 * Clock2 whose getTimestamp returns a packed long read from one of two target types, chosen by the
 * kind byte.
 */
package unnamed;

public final class TimeValueSupplier implements Clock2 {
    public final byte kind;
    public final Object target;

    public TimeValueSupplier(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final long getTimestamp() {
        long color;
        switch (this.kind) {
            case 0:
                ContentDrawNode contentDrawNode = (ContentDrawNode) this.target;
                // Kind 0 treats the node's cornerRadius as a packed color value.
                color = contentDrawNode.cornerRadius;
                // 16 is a sentinel value that is returned unchanged
                if (color != 16L) {
                    // For any other value, the color's own alpha is multiplied by the node's alpha
                    // and written back into the color.
                    return PackedColor.withAlpha(contentDrawNode.alpha * PackedColor.alpha(color), color);
                }
                return color;
            default:
                // Any other kind returns the BorderModifier's colorValue as it is, with no
                // sentinel check.
                return ((BorderModifier) this.target).colorValue;
        }
    }
}
