/*
 * Adds no methods to Android's SpinnerAdapter.
 */
package unnamed;

import android.widget.SpinnerAdapter;

public interface ExtendedSpinnerAdapter extends SpinnerAdapter {
}
