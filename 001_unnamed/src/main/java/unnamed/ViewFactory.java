/*
 * ItemViewBinder that also builds its own ViewGroup from a host, an inflater and saved state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface ViewFactory extends ItemViewBinder {
	ViewGroup createView(LayoutHost perf, LayoutInflater inflater, ItemStateBundle savedState);
}
