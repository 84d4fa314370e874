/*
 * Callback interface for applying a color filter to a holder and for laying out child lines within
 * a width spec.
 */
package unnamed;

import android.graphics.ColorFilter;

import java.util.ArrayList;

public interface ColorFilterSink {
    void applyColorFilter(ColorFilter colorFilter, MultiHolder multiHolder);

    void layoutChildren(LayoutElement context, int widthSpec, ArrayList lines, LayoutElement layoutContext);
}
