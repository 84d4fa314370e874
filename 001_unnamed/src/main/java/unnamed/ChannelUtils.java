/*
 * Static helpers that build a label string and cast an object to a NotificationChannel.
 */
package unnamed;

import android.app.NotificationChannel;

public final class ChannelUtils {
    public static String buildLabel(StringBuilder sb, String label, int num, String cmd) {
        sb.append(label);
        sb.append(num);
        sb.append(cmd);
        // Returns all of the builder's text, including anything appended before this call.
        return sb.toString();
    }

    public static NotificationChannel asChannel(Object channel) {
        return (NotificationChannel) channel;
    }
}
