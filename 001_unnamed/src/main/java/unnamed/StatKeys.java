package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;
public final class StatKeys {
    /**
     * Key names a Lottie JSON reader matches, by index in this order.
     */
    public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "p", "s", "hd", "d");
}
