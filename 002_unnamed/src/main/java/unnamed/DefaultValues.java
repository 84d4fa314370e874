/*
 * Holds shared default instances that are built once when the class loads: a colour scheme, a
 * shape and an animation spec.
 */
package unnamed;

public abstract class DefaultValues {
    public static final ThemedSlotHolder DEFAULT_COLOR_SCHEME = new ThemedSlotHolder(ColorSchemeFactory.INSTANCE);
    public static final ShapeHolder DEFAULT_SHAPE = new ShapeHolder(ShapeFactory.INSTANCE);
    public static final Codec2 DEFAULT_ANIMATION_SPEC;

    static {
        // The return value is not kept, so this call runs only for its side effects.
        ColorUtils2.createDecoder(1, new CodecOptions((byte) 13));
        CodecOptions codecOptions = new CodecOptions((byte) 19);
        DEFAULT_ANIMATION_SPEC = new Codec2(codecOptions, (byte) 1);
    }
}
