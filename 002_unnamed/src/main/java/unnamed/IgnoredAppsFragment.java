/*
 * Shows the packages known to the adapter's app database as a checkable list. A checked package is
 * one marked in IgnoredAppsStore, and the "liao" argument (ignoredOnly) limits the list to already
 * ignored packages. onCreate builds the adapter once, so it outlives each view that onCreateView
 * wires to it. onResume asks the shared AppCacheScanner to refresh with this fragment as callback.
 * onResult then rebuilds the sorted name list and check marks under adapter.lock. The select-all
 * and deselect-all menu items write the checked set back to the store as a whole.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.wnd.IgnoredClearCacheAppsWnd;
import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class IgnoredAppsFragment extends AppListFragment implements AppCacheScanner.SizeResultCallback {
	public IgnoredAppsAdapter adapter;
	public IgnoredClearCacheAppsWnd wnd;
	public RecyclerView recyclerView;
	public boolean rebuildList;
	public SearchMenuHelper menuHelper = null;
	public boolean ignoredOnly;

	@Override
    public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must be an IgnoredClearCacheAppsWnd, otherwise this cast throws
		// ClassCastException.
		wnd = (IgnoredClearCacheAppsWnd) context;
	}

	@Override
    public void onDetach() {
		wnd = null;
		super.onDetach();
	}

	@Override
	public void onDestroyView() {
		// Stops the icon loader's worker together with the view, while the adapter itself stays
		// with the fragment.
		adapter.iconLoader.worker.shutdown();
		super.onDestroyView();
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.ignored_clear_cache_apps_menu, menu);
		final MenuItem searchitem = menu.findItem(R.id.search);
		SearchQueryListener listener = new SearchQueryListener(this);
		// The query listener gets this fragment, so search input can reach the adapter's filtered
		// names.
		menuHelper = new SearchMenuHelper(menu, searchitem, listener);
	}
	

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.ignored_clear_cache_apps_list, container, false);

		final androidx.fragment.app.FragmentActivity context = requireActivity();
		recyclerView = ViewUtils.requireView(rootView, R.id.listView);
		recyclerView.setHasFixedSize(true);

		final LinearLayoutManager layoutManager = new blLinearLayoutManager(RecyclerView.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		
		// Dividers between the rows, none under the last; the list's adapter is no SectionedAdapter.
		ItemDividerDecoration dividerItemDecoration = new ItemDividerDecoration(context, layoutManager.getOrientation(), 0, 0);
		dividerItemDecoration.reverseLayout = true;
		recyclerView.addItemDecoration(dividerItemDecoration);
		
		final TextView emptyView = ViewUtils.requireView(rootView, R.id.empty);
		// The empty-list text depends on the mode: one string for the ignored-only list, a hint
		// for the full list.
		int id = ignoredOnly ? R.string.no_uninstalled_app : R.string.ignore_clear_cache_hint;
		emptyView.setText(getString(id));

		// attach the empty view, observing the adapter only once
		if (adapter.emptyObserver == null) {
			// The observer is kept on the adapter, which outlives views, so a recreated view does
			// not register a second one; only onChanged is handled.
			RecyclerView.AdapterDataObserver observer = adapter.emptyObserver = new RecyclerView.AdapterDataObserver() {
				@Override
				public void onChanged() {
					adapter.updateEmptyView();
				}
			};
			adapter.registerAdapterDataObserver(observer);
		}
		// Each new view hands its own empty view to the adapter, replacing the one from a
		// destroyed view.
		adapter.emptyView = emptyView;
		adapter.updateEmptyView();
		recyclerView.setAdapter(adapter);
		
		return rootView;
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
		adapter.iconLoader.pause();
	}

	@Override
	public void onResume(){
		super.onResume();
		adapter.iconLoader.resume();
		if (adapter != null) {
			// The scanner reports back through onResult, since this fragment is its
			// SizeResultCallback.
			AppCacheScanner loader = CoreApp.Companion.getInstance().appScope;
			loader.refresh(requireContext(), this);
		}
	}

	@Override
	public void onResult(boolean isFirst, boolean user) {
		// Takes the values of the package map as an array; if the conversion throws, entries stays
		// null and the list ends up empty.
		Collection collection = ((ConcurrentHashMap) adapter.appDatabase.packageMap).values();
		AppInfo[] entries = null;
		try {
			entries = (AppInfo[]) collection.toArray(new AppInfo[0]);
		} catch (Exception e) {
		}
		if (entries != null && entries.length > 1) {
			try {
				// Sorts case-insensitively by display name, so "beta" and "Alpha" become Alpha,
				// beta; any failure, such as a null name, empties the list.
				Arrays.sort(entries, (a, b) -> a.displayName.compareToIgnoreCase(b.displayName));
			} catch (Exception e) {
				entries = null;
			}
		}

		synchronized (adapter.lock) {
			// Rebuilding drops any active search filter, so the full name list shows again.
			adapter.filteredNames = null;
			if (entries == null) {
				adapter.allNames = new String[0];
			} else {
				ArrayList<String> list = new ArrayList<>();
				for (AppInfo entry : entries) {
					// In ignored-only mode only packages the store marks as ignored are kept;
					// otherwise every package is listed.
					if (adapter.fragment.ignoredOnly ? IgnoredAppsStore.isIgnored(entry.packageName) : true) {
						list.add(entry.packageName);
					}
				}
				adapter.allNames = list.toArray(new String[0]);
			}

			// Check marks are recomputed from the store for the listed names, so in ignored-only
			// mode every row ends up checked.
			adapter.checkedPackages.clear();
			for (String packageName : adapter.allNames) {
				if (IgnoredAppsStore.isIgnored(packageName)) {
					adapter.checkedPackages.add(packageName);
				}
			}
		}
		// The UI updates run after the lock is released.
		adapter.updateSubtitle();
		adapter.notifyDataChanged();
		adapter.updateEmptyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Both bulk-selection items are disabled while the adapter has no content rows.
		final boolean isEmpty = adapter.getContentItemCount() <= 0;

		menu.findItem(R.id.select_all).setEnabled(!isEmpty);
		menu.findItem(R.id.deselect_all).setEnabled(!isEmpty);
	}

	@Override
    public void onSaveInstanceState(Bundle outState) {
		outState.putBoolean("rebuild_list", rebuildList);
	}

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.select_all) {
            adapter.checkedPackages.clear();
            synchronized (adapter.lock) {
                String[] filtered = adapter.filteredNames;
                // With a search active, only the filtered names are checked. Otherwise all names
                // are checked.
                Collections.addAll(adapter.checkedPackages, filtered == null ? adapter.allNames : filtered);
            }
            // The store is replaced by exactly this set, so ignored packages hidden by the filter
            // are no longer ignored.
            IgnoredAppsStore.replaceAll(adapter.checkedPackages);
            adapter.updateSubtitle();
            adapter.notifyDataChanged();
            return true;

        } else if (itemId == R.id.deselect_all) {
            // Clearing the shared checked set and storing it un-ignores every package.
            Set<String> ignored = adapter.checkedPackages;
            ignored.clear();
            IgnoredAppsStore.replaceAll(ignored);
            adapter.updateSubtitle();
            adapter.notifyDataChanged();
            return true;
        }

		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		rebuildList = false;
		if (savedInstanceState != null) {
			// Restores the flag written by onSaveInstanceState, defaulting to false.
			rebuildList = savedInstanceState.getBoolean("rebuild_list", false);
		}
		
		adapter = new IgnoredAppsAdapter(this);
		setHasOptionsMenu(true);
		
		Bundle args = getArguments();
		// Without arguments the fragment shows the full list.
		ignoredOnly = args != null ? args.getBoolean("liao", false) : false;
	}
}
