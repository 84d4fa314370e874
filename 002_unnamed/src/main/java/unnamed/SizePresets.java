/*
 * Builds two Codec2 presets when the class loads. small uses a ConstantSupplier made with byte 11,
 * large uses SpecHolder.DEFAULT, and both use mode byte 0.
 */
package unnamed;

public abstract class SizePresets {
    public static final Codec2 small;
    public static final Codec2 large;

    static {
        ConstantSupplier supplier = new ConstantSupplier((byte) 11);
        small = new Codec2(supplier, (byte) 0);
        large = new Codec2(SpecHolder.DEFAULT, (byte) 0);
    }
}
