/*
 * Prebuilt Lottie JsonReader options for matching the keys nm, p, s, r and hd.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class KeyNames {

    public static final JsonReader.Options keys;

    static {
        keys = JsonReader.Options.of("nm", "p", "s", "r", "hd");
    }

}
