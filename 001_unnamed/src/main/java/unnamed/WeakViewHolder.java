/*
 * Abstract base that keeps a weak reference to its populator and a field for a weakly held view,
 * along with a layout resource id and an active flag that starts false.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public abstract class WeakViewHolder {
    public WeakReference<ViewPopulator> owner;
    public final int layoutRes;
    public WeakReference<View> view;
    public boolean active;

    public WeakViewHolder(ViewPopulator owner, int layoutRes) {
        this.owner = new WeakReference<>(owner);
        this.layoutRes = layoutRes;
        this.active = false;
    }
}
