package unnamed;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/**
 * Click listener of the find-apps toolbar menu. That menu has no items of its own in this
 * version, so no click is consumed here and the toolbar handles it as usual.
 */
public final class MenuClickHandler implements Toolbar.OnMenuItemClickListener {
    public final Context context;

    public MenuClickHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
