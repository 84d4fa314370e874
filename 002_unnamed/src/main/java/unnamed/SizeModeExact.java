/*
 * Stateless singleton SizeMode for Glance app widgets whose string form is SizeMode.Exact.
 */
package unnamed;

import androidx.glance.appwidget.SizeMode;

public final class SizeModeExact implements SizeMode {
    public static final SizeModeExact INSTANCE = new SizeModeExact();

    @Override
    public final String toString() {
        return "SizeMode.Exact";
    }
}
