/*
 * Small static helpers. One reads the top activity of a running task, one combines two Glance
 * modifiers, and one appends four strings to a builder in order.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;

import androidx.glance.CombinedGlanceModifier;
import androidx.glance.GlanceModifier;

public final class GlanceModifierUtils {

    public static ComponentName getTopActivity(ActivityManager.RunningTaskInfo info) {
        return info.topActivity;
    }

    public static GlanceModifier combine(GlanceModifier glanceModifier, GlanceModifier glanceModifier2) {
        // Only an empty second modifier (the Companion) is short-circuited, returning the first
        // unchanged. An empty first modifier is still wrapped in a CombinedGlanceModifier.
        return glanceModifier2 == GlanceModifier.Companion
                ? glanceModifier
                : new CombinedGlanceModifier(glanceModifier, glanceModifier2);
    }

    /**
     * The strings are appended in argument order. For example, "a", "b", "c", "d" adds "abcd".
     */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
