/*
 * Exposes the platform's consumed WindowInsets constant through one static accessor.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.glance.session.TimeSource;

public final class InsetsTimeSource implements TimeSource {

    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }
}
