/*
 * Exposes indexed children, their count, usable width and margin-inclusive vertical edges.
 */
package unnamed;

import android.view.View;

public interface ItemLayoutSource {

    View getChildAt(int index);

    int getCount();

    int getAvailableWidth();

    int getTopWithMargin(View child);

    int getBottomWithMargin(View child);
}
