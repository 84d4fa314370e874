/*
 * Prebuilt JsonReader option set of three keys, selected by position.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;
public final class AppKeys {
    public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "mm", "hd");
}
