package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class FieldNames {
    /**
     * The fixed set of JSON field names handed to JsonReader.
     */
    public static final JsonReader.Options keys = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
