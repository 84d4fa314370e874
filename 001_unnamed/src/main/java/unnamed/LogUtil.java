/*
 * String helpers: debug logging under the tag Ads, and appending four strings to a builder.
 */
package unnamed;

import android.util.Log;

public final class LogUtil {
    public static void log(String suffix, String prefix) {
        // The prefix is written first, then the suffix; a null suffix appears as the text null.
        Log.d("Ads", prefix.concat(String.valueOf(suffix)));
    }

    public static String concatenate(StringBuilder sb, String string, String string2, String string3, String string4) {
        sb.append(string);
        sb.append(string2);
        sb.append(string3);
        sb.append(string4);
        return sb.toString();
    }
}
