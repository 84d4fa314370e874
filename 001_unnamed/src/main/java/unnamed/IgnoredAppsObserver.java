/*
 * Reacts to each new DrawerItem array for the ignored-directories window. First it switches which
 * of two lazily created views is visible, then it replaces the adapter's items with the array's
 * contents. The views are obtained through kotlin.Lazy, so the first change initializes them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.CacheCleaner.ClearCacheIgnoredImportWnd;

import java.util.ArrayList;
import java.util.Arrays;

// 忽略文件夹
public final class IgnoredAppsObserver implements Observer<DrawerItem[]> {
    public final ClearCacheIgnoredImportWnd window;

    public IgnoredAppsObserver(ClearCacheIgnoredImportWnd window) {
        this.window = window;
    }

    @Override
    public final void onChanged(final DrawerItem[] dirs) {
        var window = this.window;
        var recyclerViewLazy = window.recyclerView;
        var contentViewLazy = window.contentView;
        // A null or empty list shows the text view and makes the list INVISIBLE, so it keeps
        // its layout space. Otherwise the text is GONE.
        if (dirs != null && dirs.length != 0) {
            ((TextView) ((kotlin.Lazy) contentViewLazy).getValue()).setVisibility(View.GONE);
            ((RecyclerView) ((kotlin.Lazy) recyclerViewLazy).getValue()).setVisibility(View.VISIBLE);
        } else {
            ((TextView) ((kotlin.Lazy) contentViewLazy).getValue()).setVisibility(View.VISIBLE);
            ((RecyclerView) ((kotlin.Lazy) recyclerViewLazy).getValue()).setVisibility(View.INVISIBLE);
        }
        // The adapter is also lazy, and its item list is updated in place rather than replaced.
        ClearCacheIgnoredImportWnd.IgnoredDirAdapter ignoredDirAdapter = (ClearCacheIgnoredImportWnd.IgnoredDirAdapter) window.lazyAdapter.getValue();
        ArrayList<DrawerItem> arrayList = ignoredDirAdapter.items;
        // Cleared before adding, so the list mirrors the latest array instead of accumulating, and
        // a null array leaves it empty.
        arrayList.clear();
        if (dirs != null) {
            arrayList.addAll(Arrays.asList(dirs));
        }
        // Always a full refresh, since the whole list may have changed.
        ignoredDirAdapter.notifyDataSetChanged();
    }
}
