/*
 * Reacts to each new DrawerItem array delivered to this lifecycle Observer by swapping visibility
 * between a text view and the list, then refilling the adapter's backing list from the array and
 * redrawing it. The text view, the list and the adapter all come from Lazy holders on the
 * AppGroupsImportWnd passed in.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.group.ui.AppGroupsImportWnd;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Lazy;

public final class AppGroupsObserver implements Observer {
    public final AppGroupsImportWnd screen;

    public AppGroupsObserver(AppGroupsImportWnd importWnd) {
        screen = importWnd;
    }

    @Override
    public final void onChanged(Object obj) {
        AppGroupsImportWnd screen = this.screen;
        Object listHolder = screen.listHolder;
        Object footerView = screen.footerView;
        DrawerItem[] it = (DrawerItem[]) obj;
        // Null and empty arrays are treated alike. The text view shows and the list goes
        // INVISIBLE, so it keeps its layout space.
        if (it == null || it.length == 0) {
            ((TextView) ((Lazy) footerView).getValue()).setVisibility(View.VISIBLE);
            ((RecyclerView) ((Lazy) listHolder).getValue()).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) ((Lazy) footerView).getValue()).setVisibility(View.GONE);
            ((RecyclerView) ((Lazy) listHolder).getValue()).setVisibility(View.VISIBLE);
        }

        AppGroupsImportWnd.ItemAdapter adapter = (AppGroupsImportWnd.ItemAdapter) screen.importBinder.getValue();

        ArrayList<DrawerItem> items = adapter.items;
        items.clear();
        // A null array leaves the list cleared instead of reaching Arrays.asList.
        if (it != null) {
            items.addAll(Arrays.asList(it));
        }
        // Redraws everything, because the whole backing list was replaced.
        adapter.notifyDataSetChanged();
    }
}
