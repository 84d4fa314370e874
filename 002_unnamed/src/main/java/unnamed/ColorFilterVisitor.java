/*
 * Contract for collecting KeyPath matches into an output list and for applying a ColorFilter with
 * a listener.
 */
package unnamed;

import android.graphics.ColorFilter;

import java.util.ArrayList;

public interface ColorFilterVisitor {

    void resolveKeyPath(KeyPath target, int depth, ArrayList output, KeyPath pattern);

    void applyColorFilter(ColorFilter filter, ActionModeCallback2 listener);
}
