/*
 * Holds the JsonReader option set used to match the five listed field names while parsing.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;
public final class FieldKeys {
    public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "p", "s", "r", "hd");
}
