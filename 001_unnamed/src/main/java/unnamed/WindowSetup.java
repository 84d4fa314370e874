package unnamed;

import android.app.Activity;

import androidx.core.view.WindowCompat;

/**
 * Prepares the startup window before it is created: its content is laid out edge to edge, behind
 * the transparent system bars that the wizard's layout makes room for.
 */
public final class WindowSetup {
    public final Activity activity;

    public WindowSetup(Activity activity) {
        this.activity = activity;
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }
}
