/*
 * On click, gathers the items whose matching checked flag is set and launches a coroutine on the
 * host's scope with the selected set, the titles and the ids. items and checked are read in
 * parallel by position, so checked must be at least as long as items.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.hxk;

import java.util.List;
import java.util.Set;

public final class SelectionClickListener implements View.OnClickListener {

    public final List items;
    public final boolean[] checked;
    public final GroupListHost host;
    public final String[] titles;
    public final long[] ids;

    public SelectionClickListener(List items, boolean[] checked, GroupListHost host,
                                  String[] titles, long[] ids) {
        this.items = items;
        this.checked = checked;
        this.host = host;
        this.titles = titles;
        this.ids = ids;
    }

    @Override
    public final void onClick(View view) {
        OpenHashSet selected = SetFactory.create();
        int iteration = 0;
        for(Object item: (Iterable<?>) items) {
            // The index moves on for every item, which keeps it aligned with checked whether or
            // not the item is selected.
            if (checked[iteration++]) {
                selected.add((AppGroupItem) item);
            }
        }
        Set selectedTitles = selected.keySet();
        hxk _this = host;
        hxk resolved = _this.欒(true);
        // When 欒 does not produce a HostActivity, the click does nothing and no coroutine is
        // launched.
        if(!(resolved instanceof HostActivity)) {
            return;
        }

        CoroutineCaseRunner runnable = new CoroutineCaseRunner(_this, (HostActivity) resolved,
                titles, ids, selectedTitles, null, (byte) 4);
        // The runner gets both the host and the resolved activity, so its work can use either once
        // it starts.
        CoroutineLauncher.launch(ArrayChecks.getScope(_this), CoroutineDispatchers.mainImmediateDispatcher, 0,
                runnable, 2);
    }
}
