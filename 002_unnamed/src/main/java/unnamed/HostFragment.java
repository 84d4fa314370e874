/*
 * Shows a list of apps with cached data, where each app's checkbox reflects whether it is on the
 * ignored list. onCreate builds the adapter and reads the filter flag, and onCreateView wires the
 * RecyclerView and empty view to that adapter. onScrollStateChanged rebuilds the adapter's package
 * list and selection from its source entries. The adapter's refresher runs only between onResume
 * and onDestroyView. The select-all and clear-all menu items rewrite the selection and save it
 * back to IgnoredAppList.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public final class HostFragment extends BaseFragment implements ScrollStateListener {

    public RecyclerView recyclerView;

    public IgnoredClearCacheAppsWnd window;

    public CacheAppsAdapter adapter;

    public MenuHelper menuHelper = null;

    /**
     * Saved under "rebuild_list" and restored in onCreate. It defaults to false when there is no
     * saved state.
     */
    public boolean rebuildList;

    /**
     * Read from the "liao" argument. When true, only packages already on the ignored list are
     * shown, and the empty view uses its filter-specific text.
     */
    public boolean filterEnabled;

    @Override
    public void onScrollStateChanged(boolean idle, boolean immediate) {
        final CacheAppsAdapter listAdapter = adapter;
        // Takes a snapshot of the entry values. Iterating a ConcurrentHashMap tolerates concurrent
        // updates instead of throwing.
        Collection collection = ((ConcurrentHashMap) listAdapter.source.entries).values();
        AppCacheInfo[] infos = null;
        try {
            // If the snapshot fails, infos stays null. The list then becomes empty instead of the
            // error propagating.
            infos = (AppCacheInfo[]) collection.toArray(new AppCacheInfo[0]);
        } catch (Exception e) {
            // snapshot failed; treated as no entries
        }
        // Sorting runs only for two or more entries. A failed sort also falls back to an empty
        // package list.
        if (infos != null && infos.length > 1) {
            try {
                Arrays.sort(infos, new ItemComparator((byte) 11));
            } catch (Exception e) {
                infos = null;
            }
        }
        // Packages and selection are replaced together under the adapter lock, so readers never
        // pair the new packages with the old selection. Resetting filteredPackages makes later
        // readers, such as select-all, use packages.
        synchronized (listAdapter.lock) {
            listAdapter.filteredPackages = null;
            if (infos == null) {
                listAdapter.packages = new String[0];
            } else {
                ArrayList<String> list = new ArrayList<>();
                for (AppCacheInfo info : infos) {
                    // with the filter on, only ignored apps are listed
                    if (listAdapter.fragment.filterEnabled ? IgnoredAppList.isIgnored(info.packageName) : true) {
                        list.add(info.packageName);
                    }
                }
                listAdapter.packages = list.toArray(new String[0]);
            }
            // The selection is rebuilt from scratch: a package is selected exactly when
            // IgnoredAppList holds it. For example, packages [a, b, c] with only b ignored give
            // the selection {b}.
            listAdapter.selected.clear();
            for (String pkg : listAdapter.packages) {
                if (IgnoredAppList.isIgnored(pkg)) {
                    listAdapter.selected.add(pkg);
                }
            }
        }
        // Change notifications are sent only after the lock has been released.
        listAdapter.onSelectionChanged();
        listAdapter.refreshList();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only this flag is written to the bundle. The superclass is not called here.
        outState.putBoolean("rebuild_list", rebuildList);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rebuildList = false;
        if (savedInstanceState != null) {
            rebuildList = savedInstanceState.getBoolean("rebuild_list", false);
        }
        adapter = new CacheAppsAdapter(this);
        enableOptionsMenu();
        final BaseBundle args = getArguments();
        // Missing arguments leave the filter off.
        filterEnabled = args != null ? args.getBoolean("liao", false) : false;
    }

    @Override
    public void onAttach(@NonNull BaseWnd wnd) {
        super.onAttach(wnd);
        // The host window must be an IgnoredClearCacheAppsWnd, otherwise this cast throws.
        window = (IgnoredClearCacheAppsWnd) wnd;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final RecyclerView rv = recyclerView;
        InsetsHandler insets = new InsetsHandler(rv, 3, true);
        UiGlueKt.applyBottomNavPadding(order(), new FragmentTask(this, insets, null, (byte) 11));
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.refresher.start();
    }

    @Override
    public void onDestroyView() {
        adapter.refresher.stop();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        window = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        Object globals = AppGlobals.instance;
        // The adapter is null only if onStart runs before onCreate has created it.
        if (adapter != null) {
            Random random = RandomSource.random;
            CacheRepository repository = RepositoryHost.getInstance().cacheRepository;
            // dirty is set in onPause, so returning after a pause passes true here. The fragment
            // itself is passed as the listener.
            repository.setupCacheAsync(isDirty(), this);
        }
    }

    @Override
    public void onPause() {
        dirty = true;
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_clear_cache_apps, container, false);

        final androidx.fragment.app.FragmentActivity context = requireContext();

        RecyclerView rv = (RecyclerView) ViewCompatUtils.requireViewById(root, R.id.recycler_view);
        recyclerView = rv;
        rv.setHasFixedSize(true);
        LinearLayoutManager lm = new blLinearLayoutManager(0);
        rv.setLayoutManager(lm);
        final DividerDecoration dd = new DividerDecoration(context, lm.getOrientation());
        dd.includeEdge = true;
        rv.addItemDecoration(dd);

        rv.న(new AppListenerAdapter(this, (byte) 2));

        TextView emptyView = (TextView) ViewCompatUtils.requireViewById(root, R.id.empty_view);
        emptyView.setText(getString(filterEnabled ? R.string.no_cached_apps_with_filter :
                R.string.no_cached_apps));

        final CacheAppsAdapter listAdapter = adapter;
        // Views can be recreated while the adapter lives on, so the observer is registered only
        // once to avoid duplicate callbacks.
        if (listAdapter.emptyObserver == null) {
            EmptyViewObserver observer = listAdapter.emptyObserver = new EmptyViewObserver(listAdapter);
            listAdapter.registerAdapterDataObserver(observer);
        }
        // The empty view is repointed to the newly inflated view and refreshed before the adapter
        // is attached.
        listAdapter.emptyView = emptyView;
        listAdapter.updateEmptyView();
        rv.setAdapter(adapter);
        return root;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.clear_cache_apps, menu);
        final MenuItem miIgnore = menu.findItem(R.id.ignore);
        menuHelper = new MenuHelper(menu, miIgnore, new FilterMenuClickListener(this));
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Select-all and clear-all are disabled whenever the adapter has no content rows.
        final boolean listEmpty = adapter.getContentCount() <= 0;
        final MenuItem miSelAll = menu.findItem(R.id.select_all);
        miSelAll.setEnabled(!listEmpty);
        final MenuItem miClearAll = menu.findItem(R.id.clear_all);
        miClearAll.setEnabled(!listEmpty);
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.select_all) {
            final CacheAppsAdapter listAdapter = adapter;
            // Select-all uses the filtered packages when they are set, otherwise all packages, and
            // then persists the result.
            listAdapter.selected.clear();
            synchronized (listAdapter.lock) {
                PackageSet selected = listAdapter.selected;
                String[] filtered = listAdapter.filteredPackages;
                Collections.addAll(selected, filtered == null ? listAdapter.packages : filtered);
            }
            IgnoredAppList.save(listAdapter.selected);
            listAdapter.onSelectionChanged();
            listAdapter.refreshList();
            return true;
        } else if (id == R.id.clear_all) {
            final CacheAppsAdapter listAdapter = adapter;
            PackageSet selected = listAdapter.selected;
            // Clear-all saves an empty selection to the ignored list.
            selected.clear();
            IgnoredAppList.save(selected);
            listAdapter.onSelectionChanged();
            listAdapter.refreshList();
            return true;
        }
        // Any other item id is left unhandled.
        return false;
    }
}
