package unnamed;

import com.lorsaza.gphone.acc.R;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.wnd.IgnoredClearCacheAppsWnd;
import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public final class IgnoredAppsFragment extends BaseFragment implements ToggleListener {
	public IgnoredAppsAdapter adapter;
	public IgnoredClearCacheAppsWnd wnd;
	public RecyclerView recyclerView;
	public boolean rebuildList;
	public SearchMenuHelper menuHelper = null;
	public boolean useAltText;

	@Override
    public void onAttach(LifecycleState2 context) {
		super.onAttach(context);
		wnd = (IgnoredClearCacheAppsWnd) context;
	}

	@Override
    public void onDetach() {
		wnd = null;
		super.onDetach();
	}

	@Override
	public void onDestroyView() {
		adapter.iconLoader.shutdown();
		super.onDestroyView();
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.ignored_clear_cache_apps_menu, menu);
		final MenuItem searchitem = menu.findItem(R.id.search);
		SearchQueryListener listener = new SearchQueryListener(this);
		menuHelper = new SearchMenuHelper(menu, searchitem, listener);
	}
	

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.ignored_clear_cache_apps_list, container, false);

		final androidx.fragment.app.FragmentActivity context = getHostActivity();
		recyclerView = CompatUtils.findViewByIdOrThrow(rootView, R.id.listView);
		recyclerView.setHasFixedSize(true);

		final LinearLayoutManager layoutManager = new blLinearLayoutManager(0);
		recyclerView.setLayoutManager(layoutManager);
		
		DividerItemDecoration2 dividerItemDecoration = new DividerItemDecoration2(context, layoutManager.getOrientation());
		dividerItemDecoration.hideLastDivider = true;
		recyclerView.addItemDecoration(dividerItemDecoration);
		
		recyclerView.躠(new ListEventListener(this, (byte) 2));

		final TextView emptyView = CompatUtils.findViewByIdOrThrow(rootView, R.id.empty);
		int id = useAltText ? R.string.no_uninstalled_app : R.string.ignore_clear_cache_hint;
		emptyView.setText(getString(id));

		// attach the empty view, observing the adapter only once
		if (adapter.emptyObserver == null) {
			EmptyViewObserver observer = adapter.emptyObserver = new EmptyViewObserver(adapter);
			adapter.registerAdapterDataObserver(observer);
		}
		adapter.emptyView = emptyView;
		adapter.updateEmptyView();
		recyclerView.setAdapter(adapter);
		
		return rootView;
	}

	@Override
	public void onStop() {
		// marks the lifecycle callback as handled
		called = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		adapter.iconLoader.pause();
	}

	@Override
	public void onResume(){
		Object globalState = AppGlobals.current;
		
		if (adapter != null) {
			Random random = RandomSource.random;
			AppListLoader loader = ServiceLocator.getInstance().appListLoader;
			loader.load(requireHostContext(), this);
		}
	}

	@Override
	public void onStateChanged(boolean isFirst, boolean user) {
		Collection collection = ((ConcurrentHashMap) adapter.appCache.entries).values();
		AppEntry[] entries = null;
		try {
			entries = (AppEntry[]) collection.toArray(new AppEntry[0]);
		} catch (Exception e) {
		}
		if (entries != null && entries.length > 1) {
			try {
				Arrays.sort(entries, new EntryComparator((byte) 11));
			} catch (Exception e) {
				entries = null;
			}
		}

		synchronized (adapter.lock) {
			adapter.filteredPackages = null;
			if (entries == null) {
				adapter.packages = new String[0];
			} else {
				ArrayList<String> list = new ArrayList<>();
				for (AppEntry entry : entries) {
					if (adapter.fragment.useAltText ? IgnoredApps.isIgnored(entry.packageName) : true) {
						list.add(entry.packageName);
					}
				}
				adapter.packages = list.toArray(new String[0]);
			}

			adapter.ignoredPackages.clear();
			for (String packageName : adapter.packages) {
				if (IgnoredApps.isIgnored(packageName)) {
					adapter.ignoredPackages.add(packageName);
				}
			}
		}
		adapter.updateSelectionState();
		adapter.notifyDataChanged();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		final ListStateHelper dataChangeAdapter = new ListStateHelper(recyclerView, 3, true);

		LifecycleLauncher.launch(getLifecycleHost(), new FragmentTask(this, dataChangeAdapter, null, (byte) 10));
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		final boolean isEmpty = adapter.getContentCount() <= 0;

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
            adapter.ignoredPackages.clear();
            synchronized (adapter.lock) {
                String[] filtered = adapter.filteredPackages;
                Collections.addAll(adapter.ignoredPackages, filtered == null ? adapter.packages : filtered);
            }
            IgnoredApps.save(adapter.ignoredPackages);
            adapter.updateSelectionState();
            adapter.notifyDataChanged();
            return true;

        } else if (itemId == R.id.deselect_all) {
            PackageSet ignored = adapter.ignoredPackages;
            ignored.clear();
            IgnoredApps.save(ignored);
            adapter.updateSelectionState();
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
			rebuildList = savedInstanceState.getBoolean("rebuild_list", false);
		}
		
		adapter = new IgnoredAppsAdapter(this);
		enableOptionsMenu();
		
		BaseBundle args = arguments;
		useAltText = args != null ? args.getBoolean("liao", false) : false;
	}
}
