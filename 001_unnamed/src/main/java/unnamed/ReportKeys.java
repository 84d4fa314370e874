/*
 * Prebuilt Lottie JSON key options for nm, c, o, tr and hd, matched by position.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;
public final class ReportKeys {
    public static final JsonReader.Options keys = JsonReader.Options.of("nm", "c", "o", "tr", "hd");
}
