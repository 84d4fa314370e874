/*
 * Encodes a Date as text by formatting it with one shared formatter and passing the string to the
 * writer's writeName.
 */
package unnamed;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateEncoder implements ValueEncoder {

    public static final SimpleDateFormat utcFormat = new SimpleDateFormat("", Locale.US);

    static {
        // Runs once when the class loads, so every later format call renders in UTC rather than
        // the default zone.
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final void encode(Object date, Object writer) throws IOException {
        String formatted = DateEncoder.utcFormat.format((Date) date);
        ((ValueWriter) writer).writeName(formatted);
    }

}
