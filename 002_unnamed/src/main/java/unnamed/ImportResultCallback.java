/*
 * Fills an import window's list with a delivered result array. kind picks the window type and the
 * adapter it uses. Each branch toggles an empty-state header against the list, then replaces the
 * adapter's items and refreshes it.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.CacheCleaner.ClearCacheIgnoredImportWnd;
import com.lorsaza.gphone.acc.group.ui.AppGroupsImportWnd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public final class ImportResultCallback implements Callback4 {
    /**
     * 0 means owner is an AppGroupsImportWnd; any other value means a ClearCacheIgnoredImportWnd.
     */
    public final byte kind;
    public final HostActivity owner;
    public ImportResultCallback(HostActivity owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        int i = -1609 + 163;
        byte selector = kind;
        HostActivity owner = this.owner;

        switch (selector) {
            case 0:
                AppGroupsImportWnd wnd = (AppGroupsImportWnd) owner;
                Lazy2 recyclerView = wnd.recyclerView;
                Lazy2 headerView = wnd.headerView;
                ImportEntry[] chas = (ImportEntry[]) result;
                int i1 = AppGroupsImportWnd.INITIAL_INDEX;
                // A null or empty result shows the header (VISIBLE) and makes the list INVISIBLE,
                // which keeps its layout space. Otherwise the header is GONE and the list is
                // VISIBLE.
                if (chas != null && chas.length != 0) {
                    ((TextView) headerView.getValue()).setVisibility(8);
                    ((RecyclerView) recyclerView.getValue()).setVisibility(0);
                } else {
                    ((TextView) headerView.getValue()).setVisibility(0);
                    ((RecyclerView) recyclerView.getValue()).setVisibility(4);
                }

                GroupImportAdapter adapter = (GroupImportAdapter) wnd.adapter.getValue();
                // The adapter's own ArrayList is cleared and refilled in place, so its reference
                // stays the same. refresh is then called so the view shows the new contents.
                ArrayList list = adapter.items;
                list.clear();
                if (chas != null) list.addAll((Collection) Arrays.asList(chas));
                adapter.refresh();
                return;
            default:
                // Same steps as kind 0, applied to the ignored-import window and its
                // IgnoredImportAdapter.
                ClearCacheIgnoredImportWnd wnd1 = (ClearCacheIgnoredImportWnd) owner;
                Lazy2 recyclerView1 = wnd1.recyclerView;
                Lazy2 headerView1 = wnd1.headerView;
                ImportEntry[] chas1 = (ImportEntry[]) result;
                int i2 = ClearCacheIgnoredImportWnd.INITIAL_INDEX;
                if (chas1 != null && chas1.length != 0) {
                    ((TextView) headerView1.getValue()).setVisibility(8);
                    ((RecyclerView) recyclerView1.getValue()).setVisibility(0);
                } else {
                    ((TextView) headerView1.getValue()).setVisibility(0);
                    ((RecyclerView) recyclerView1.getValue()).setVisibility(4);
                }

                IgnoredImportAdapter adapter1 = (IgnoredImportAdapter) wnd1.adapter.getValue();
                ArrayList list1 = adapter1.items;
                list1.clear();
                if (chas1 != null) list1.addAll((Collection) Arrays.asList(chas1));
                adapter1.refresh();
        }
    }
}
