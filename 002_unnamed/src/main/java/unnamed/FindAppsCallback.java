/*
 * Acts as a single callback for FindAppsFrg, with caseIndex choosing the action. Case 0 shows the
 * progress bar while loading. Case 1 replaces the adapter's items with a new list and dispatches
 * the computed difference to the adapter. It also swaps between the list and the empty view and
 * scrolls to the top when results exist. Any other index launches an ActionCoroutine on the main
 * immediate dispatcher. Each case returns KotlinUnit.INSTANCE.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.lorsaza.gphone.acc.widget.FindApps.FindAppsFrg;

import java.util.ArrayList;
import java.util.List;

public final class FindAppsCallback implements ObjectFunction {

    public final byte caseIndex;
    public final FindAppsFrg fragment;

    public FindAppsCallback(FindAppsFrg findAppsFrg, byte b) {
        this.caseIndex = b;
        this.fragment = findAppsFrg;
        int i = 936276702 - -16389;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                Boolean loading = (Boolean) obj;
                FindAppsFrgCompanion companion = FindAppsFrg.companion;
                ProgressBar progressBar = (ProgressBar) this.fragment.progressView.resolveView(this.fragment, FindAppsFrg.viewProperties[1]);
                // INVISIBLE keeps the bar's space in the layout, unlike GONE.
                progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
                return KotlinUnit.INSTANCE;
            case 1:
                FindAppsFrg fragment = this.fragment;
                LazyViewProvider lazyViewProvider = fragment.emptyView;
                List list = (List) obj;
                AppListAdapter3 adapter = fragment.appListStore;
                if (adapter == null) {
                    adapter = null;
                }
                ArrayList items = adapter.items;
                // The difference must be computed while items still holds the old contents; once
                // cleared and refilled, the callback's two lists would hold the same contents.
                ListDiffResult result = BaseSelector.create(new ListDiffCallback(items, list, (byte) 1));
                items.clear();
                items.addAll(list);
                result.dispatchTo(adapter);

                if (!list.isEmpty()) {
                    fragment.getRvList().setVisibility(View.VISIBLE);
                    View emptyView = (View) lazyViewProvider.resolveView(fragment, FindAppsFrg.viewProperties[3]);
                    emptyView.setVisibility(View.GONE);
                    // Every non-empty update returns the list to its first row.
                    fragment.getRvList().scrollToPosition(0);
                } else {
                    fragment.getRvList().setVisibility(View.INVISIBLE);
                    View view2 = (View) lazyViewProvider.resolveView(fragment, FindAppsFrg.viewProperties[3]);
                    view2.setVisibility(View.VISIBLE);
                }
                return KotlinUnit.INSTANCE;
            default:
                // The list passed in is not used by the coroutine launched here.
                List list2 = (List) obj;
                CoroutineLauncher.launch(ArrayChecks.scopeOf(this.fragment), CoroutineDispatchers.mainImmediateDispatcher, 0, new ActionCoroutine(this.fragment, null, (byte) 15), 2);
                return KotlinUnit.INSTANCE;
        }
    }
}
