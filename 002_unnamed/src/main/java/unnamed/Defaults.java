/*
 * Exposes the shared DefaultConfig instance as the DEFAULT constant, and the toast helpers.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public interface Defaults {
    DefaultConfig DEFAULT = DefaultConfig.INSTANCE;

    /**
     * Shows the string resource resId as a toast for duration (Toast.LENGTH_SHORT or LENGTH_LONG).
     */
    static void showToast(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    /**
     * Shows text as a toast for duration (Toast.LENGTH_SHORT or LENGTH_LONG).
     */
    static void showToast(int duration, Context context, String text) {
        Toast.makeText(context, text, duration).show();
    }
}
