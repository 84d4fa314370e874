/*
 * Searches a view tree for a tagged descendant, descending only through views registered as keys
 * in registry. The search goes depth-first, visiting children from last to first and returning the
 * first non-null result. It returns null when registry is null or the view is not registered.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ViewTagRegistry {
    public static final ArrayList pendingViews = new ArrayList();

    public WeakReference parentRef;
    public WeakHashMap registry;

    public SparseArray sparseRegistry;

    public final View findTaggedDescendant(View view) {
        WeakHashMap weakHashMap = this.registry;
        // Unregistered views are neither searched nor inspected for their tag, and neither are
        // their children.
        if (weakHashMap != null && weakHashMap.containsKey(view)) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                // Counts down from the last child, so later children are checked before earlier
                // ones.
                for (int childCount = viewGroup.getChildCount() - 1; -1 < childCount; childCount--) {
                    View found = findTaggedDescendant(viewGroup.getChildAt(childCount));
                    if (found != null) {
                        return found;
                    }
                }
            }
            ArrayList arrayList = (ArrayList) view.getTag(2131297789);
            if (arrayList != null) {
                int size = arrayList.size() - 1;
                if (size >= 0) {
                    arrayList.get(size).getClass();
                    Errors.fail();
                }
            }
        }
        return null;
    }
}
