/*
 * Holds one shared ConfigHolder5, built once at class load from four JSON string keys.
 */
package unnamed;

public abstract class FontMetricsKeys {

    public static final ConfigHolder5 KEYS;

    static {
        KEYS = ConfigHolder5.ofJsonStrings("fFamily", "fName", "fStyle", "ascent");
    }

}
