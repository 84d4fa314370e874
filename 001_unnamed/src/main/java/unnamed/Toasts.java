package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts shown by the app's windows and services: from a string resource or from a text, for
 * Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
 */
public final class Toasts {
    private Toasts() {
    }

    public static void showToast(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void showToast(int duration, Context context, String text) {
        Toast.makeText(context, text, duration).show();
    }
}
