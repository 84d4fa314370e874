/*
 * Three unrelated static helpers: log a label followed by a number under the tag "Ads", compute
 * (coordinate - offset) * factor + extra, and cast an object to OnBackInvokedDispatcher.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

import android.util.Log;

public final class WindowCompatUtil {
    public static void appendAndReport(int value, String label, StringBuilder builder) {
        builder.append(label);
        builder.append(value);
        String message = builder.toString();
        Log.d("Ads", message);
    }

    public static float scaleAndOffset(float coordinate, float offset, float factor, float extra) {
        // For example, coordinate 10, offset 2, factor 3 and extra 1 give (10 - 2) * 3 + 1 = 25.
        return (coordinate - offset) * factor + extra;
    }

    public static OnBackInvokedDispatcher asBackInvokedDispatcher(Object obj) {
        return (OnBackInvokedDispatcher) obj;
    }
}
