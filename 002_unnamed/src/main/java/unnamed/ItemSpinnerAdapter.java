/*
 * Marker type over SpinnerAdapter that adds no members of its own.
 */
package unnamed;

import android.widget.SpinnerAdapter;

public interface ItemSpinnerAdapter extends SpinnerAdapter {
}
