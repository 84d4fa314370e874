/*
 * Holds six shared preset palettes. Each has three three-slot float arrays that the constructor
 * fills with base values, which the static block then partly overwrites. The presets differ only
 * in which lower and upper slots they change; the defaults array keeps its constructor values in
 * every preset.
 */
package unnamed;

public final class HsvPalette {

    public static final HsvPalette DEFAULT;
    public static final HsvPalette DARK;
    public static final HsvPalette DIM;
    public static final HsvPalette LIGHT;
    public static final HsvPalette MUTED;
    public static final HsvPalette VIBRANT;

    static {
        // DEFAULT and VIBRANT share upper slots 0 and 1 at 0.55 and 0.74. DEFAULT raises lower
        // slots 0 and 1 to 0.35 and 1.0, while VIBRANT sets lower slots 1 and 2 to 0.3 and 0.4.
        HsvPalette palette0 = new HsvPalette();
        float[] upper0 = palette0.upperBounds;
        upper0[0] = 0.55f;
        upper0[1] = 0.74f;
        float[] lower0 = palette0.lowerBounds;
        lower0[0] = 0.35f;
        lower0[1] = 1.0f;
        DEFAULT = palette0;
        // LIGHT and DARK share upper slots of 0.3, 0.5 and 0.7. MUTED and DIM share upper slots 1
        // and 2 at 0.26 and 0.45 and keep slot 0 at 0.0.
        HsvPalette palette1 = new HsvPalette();
        float[] upper1 = palette1.upperBounds;
        upper1[0] = 0.3f;
        upper1[1] = 0.5f;
        upper1[2] = 0.7f;
        float[] lower1 = palette1.lowerBounds;
        lower1[0] = 0.35f;
        lower1[1] = 1.0f;
        LIGHT = palette1;
        HsvPalette palette2 = new HsvPalette();
        palette2.upperBounds[1] = 0.26f;
        palette2.upperBounds[2] = 0.45f;
        palette2.lowerBounds[0] = 0.35f;
        palette2.lowerBounds[1] = 1.0f;
        MUTED = palette2;
        HsvPalette palette3 = new HsvPalette();
        float[] upper3 = palette3.upperBounds;
        upper3[0] = 0.55f;
        upper3[1] = 0.74f;
        float[] lower3 = palette3.lowerBounds;
        lower3[1] = 0.3f;
        lower3[2] = 0.4f;
        VIBRANT = palette3;
        HsvPalette palette4 = new HsvPalette();
        float[] upper4 = palette4.upperBounds;
        upper4[0] = 0.3f;
        upper4[1] = 0.5f;
        upper4[2] = 0.7f;
        float[] lower4 = palette4.lowerBounds;
        lower4[1] = 0.3f;
        lower4[2] = 0.4f;
        DARK = palette4;
        HsvPalette palette5 = new HsvPalette();
        palette5.upperBounds[1] = 0.26f;
        palette5.upperBounds[2] = 0.45f;
        palette5.lowerBounds[1] = 0.3f;
        palette5.lowerBounds[2] = 0.4f;
        DIM = palette5;
    }

    /**
     * The arrays are final but their contents are mutable, so writing a slot of a preset changes
     * it for every user of that shared instance.
     */
    public final float[] lowerBounds;
    public final float[] upperBounds;
    public final float[] defaults;

    /**
     * Lower and upper both start as 0.0, 0.5, 1.0, and a preset keeps any slot it leaves
     * untouched; for example, DEFAULT's upper slot 2 stays 1.0.
     */
    public HsvPalette() {
        this.lowerBounds = new float[3];
        this.upperBounds = new float[3];
        this.defaults = new float[3];
        this.lowerBounds[0] = 0.0f;
        this.lowerBounds[1] = 0.5f;
        this.lowerBounds[2] = 1.0f;
        this.upperBounds[0] = 0.0f;
        this.upperBounds[1] = 0.5f;
        this.upperBounds[2] = 1.0f;
        this.defaults[0] = 0.24f;
        this.defaults[1] = 0.52f;
        this.defaults[2] = 0.24f;
    }
}
