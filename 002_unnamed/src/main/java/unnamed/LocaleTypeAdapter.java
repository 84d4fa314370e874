/*
 * Converts Locale values to and from JSON strings in the underscore form produced by
 * Locale.toString.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

public class LocaleTypeAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Locale locale = (Locale) obj;
        // A null locale is written as a JSON null, which read turns back into null.
        jsonWriter.value(locale == null ? null : locale.toString());
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        // Token code 9 is consumed with nextNull so the reader moves past it before null is
        // returned.
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        String nextString = jsonReader.nextString();
        // Up to three underscore-separated parts fill language, country and variant, and any
        // further parts are never read. "en_US" gives Locale("en", "US"), "de_DE_X" adds variant
        // "X", and "fr" alone takes the one-argument constructor. StringTokenizer skips empty
        // parts, so "en__X" makes "X" the country.
        StringTokenizer stringTokenizer = new StringTokenizer(nextString, "_");
        String language = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
        String country = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
        String variant = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
        if (country != null || variant != null) {
            return variant == null ? new Locale(language, country) : new Locale(language, country, variant);
        }
        return new Locale(language);
    }
}
