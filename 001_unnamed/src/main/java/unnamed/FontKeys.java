package unnamed;

public final class FontKeys {
    /**
     * The four key names that KeyReader.KeyList reads for font metrics.
     */
    public static final KeyReader.KeyList FONT_METRIC_KEYS = KeyReader.KeyList.of("fFamily", "fName", "fStyle", "ascent");
}
