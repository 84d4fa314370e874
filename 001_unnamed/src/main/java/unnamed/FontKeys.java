package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;
public final class FontKeys {
    /**
     * The four key names that JsonReader.Options reads for font metrics.
     */
    public static final JsonReader.Options FONT_METRIC_KEYS = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");
}
