package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.reflect.KProperty;

/**
 * A view of a fragment's layout found by its id on first use after the view is created, and
 * found again once the fragment has a new view.
 */
public final class ViewRef {
    public final int id;
    public View view;
    public View root;

    public ViewRef(int id) {
        this.id = id;
    }

    public static ViewRef bindView(int id) {
        return new ViewRef(id);
    }

    /** The view; the property only names the field in the error when it is missing. */
    public View getView(Fragment fragment, KProperty<?> property) {
        View current = fragment.requireView();
        if (current != root || view == null) {
            View found = current.findViewById(id);
            if (found == null) {
                throw new IllegalStateException("View " + property.getName() + " not found");
            }
            view = found;
            root = current;
        }
        return view;
    }
}
