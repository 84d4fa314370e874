/*
 * Holds shared easing curves and a rounding value, all created once when the class loads.
 */
package unnamed;

public abstract class PaletteDefaults {
    public static final Easing DEFAULT_TINT = new Easing(0.4f, 0.0f, 0.2f, 1.0f);
    public static final Easing HIGHLIGHT_TINT;
    public static final RoundingValue DEFAULT_ROUNDING;

    static {
        float zero = 0;
        new Easing(zero, zero, 0.2f, 1.0f);
        HIGHLIGHT_TINT = new Easing(0.4f, 0.0f, 1.0f, 1.0f);
        DEFAULT_ROUNDING = new RoundingValue((byte) 22);
    }
}
