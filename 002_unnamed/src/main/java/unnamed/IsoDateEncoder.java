/*
 * Encodes a Date as a UTC timestamp string with millisecond precision, using one SimpleDateFormat
 * shared by all calls and created at class load.
 */
package unnamed;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class IsoDateEncoder implements ObjectEncoder {
    public static final SimpleDateFormat isoFormat;

    static {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        isoFormat = simpleDateFormat;
        // Without UTC, the pattern's literal Z would follow local-time digits.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ValueWriter) obj2).writeString(isoFormat.format((Date) obj));
    }
}
