package com.lorsaza.gphone.acc.group.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.collection.MutableLongObjectMap;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;

import com.lorsaza.gphone.acc.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import unnamed.AppCacheScanner;
import unnamed.AppInfo;
import unnamed.AppPackageInfo;
import unnamed.AppsOfGroupsViewModel;
import unnamed.BaseResultFragment;
import unnamed.BinaryLambda;
import unnamed.CacheGroup;
import unnamed.ClearCacheConfFactory;
import unnamed.CompositeLambda;
import unnamed.FragmentIndexAction;
import unnamed.LazyFragmentView;
import unnamed.PkgGroupKey;
import unnamed.SelectionActionModeCallback;
import unnamed.SuspendLambdaBase;
import unnamed.SwitchingLambda;
import unnamed.SynchronizedLazy;
import unnamed.UsageStatsCache;

/**
 * Base of the app-group lists: shows the apps of the active group of the window's
 * AppsOfGroupsViewModel, sorted, lets the user select apps (with an action mode while anything is
 * selected) and leaves clicks, row texts and the action menu to the subclass hooks.
 */
public abstract class BaseGroupAppsListFrg extends BaseResultFragment {

    /** Properties of the view delegates: 0 is the list, 1 the progress bar. */
    public static final KProperty<Object>[] viewRefs = new KProperty[]{
            new PropertyReference1Impl(BaseGroupAppsListFrg.class, "listView", "getListView()Landroid/widget/ListView;", 0),
            new PropertyReference1Impl(BaseGroupAppsListFrg.class, "progressView", "getProgressView()Landroid/widget/ProgressBar;", 0),
    };

    public final LazyFragmentView<ListView> listViewRef = new LazyFragmentView<>(new FragmentIndexAction(R.id.apps_list));
    public final LazyFragmentView<ProgressBar> progressView = new LazyFragmentView<>(new FragmentIndexAction(R.id.progress));

    public final AppComparator defaultComparator = new AppComparator(this, AppComparator.BY_LABEL);
    public final AppComparator sortByDataUsage = new AppComparator(this, AppComparator.BY_DATA);
    public final AppComparator sortByCacheSize = new AppComparator(this, AppComparator.BY_CACHE);
    public final AppComparator sortByTotalSize = new AppComparator(this, AppComparator.BY_TOTAL);
    public final AppComparator sortByCodeSize = new AppComparator(this, AppComparator.BY_CODE);
    public final AppComparator sortByInstallTime = new AppComparator(this, AppComparator.BY_INSTALL);
    public final AppComparator sortByUpdateTime = new AppComparator(this, AppComparator.BY_UPDATE);
    public final AppComparator sortByLabel = new AppComparator(this, AppComparator.BY_LABEL);
    /** Mode 8 of the custom sort: most recently used first, from the usage stats cache. */
    public final AppComparator sortBySize = new AppComparator(this, AppComparator.BY_LAST_USED);

    /** Package names of the selected apps. */
    public final Set<String> selectedKeys = new LinkedHashSet<>();
    public ActionMode actionMode;
    public final SynchronizedLazy adapter = new SynchronizedLazy(new ClearCacheConfFactory(0, this));
    /** The shown apps, in list order. */
    public final ArrayList<AppPackageInfo> items = new ArrayList<>();
    /** The window's view model, shared through the activity's store. */
    public final ViewModelLazy<AppsOfGroupsViewModel> viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(AppsOfGroupsViewModel.class),
            () -> requireActivity().getViewModelStore(),
            () -> requireActivity().getDefaultViewModelProviderFactory(),
            () -> requireActivity().getDefaultViewModelCreationExtras());
    /** Package to scroll to once the list has loaded; cleared when done. */
    public String scrollTargetPackage;

    /** Selects every listed app, or clears the selection. */
    public static void setAllSelected(BaseGroupAppsListFrg frg, boolean selected) {
        frg.selectedKeys.clear();
        if (selected) {
            for (AppPackageInfo item : frg.items) {
                frg.selectedKeys.add(item.packageName);
            }
        }
        frg.onSelectionChanged();
    }

    // ---- hooks of the subclasses ----

    public abstract void bindExtraInfo(AppPackageInfo item, TextView textView, TextView subtextView);

    public abstract void onItemClick(AppPackageInfo item, View parent);

    public abstract void onItemLongClick(AppPackageInfo item);

    /** Prepares the action mode menu; the result is the action mode's. */
    public boolean prepareMenu(Menu menu) {
        return false;
    }

    /** Menu resource of the action mode's own items, 0 for none. */
    public int getActionMenuResId() {
        return 0;
    }

    /** Same as getActionMenuResId, under the name the action mode callback reads. */
    public int getExtraCount() {
        return getActionMenuResId();
    }

    /** Called when the action mode starts. */
    public void onItemsLoaded() {
    }

    /** Called when the action mode ends. */
    public void onListEmpty() {
    }

    public void onSelectionCountChanged(int selCount) {
    }

    /** An action mode item other than select all / unselect all. */
    public void onExtraMenuItem(MenuItem item) {
    }

    /** Called whenever the groups of the view model change. */
    public void observeChanges() {
    }

    // ---- lifecycle ----

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /** The list's options: the groups window's item, which a subclass shows. */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.group_apps_list_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add_group) {
            startActivity(new Intent(requireContext(), ManageAppGroupsWnd.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.group_apps_list_frg, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView list = getListView();
        list.setAdapter((AppListAdapter) adapter.getValue());
        list.setOnItemClickListener((parent, row, position, id) -> onItemClick(items.get(position), row));
        list.setOnItemLongClickListener((parent, row, position, id) -> {
            onItemLongClick(items.get(position));
            return true;
        });
        AppsOfGroupsViewModel vm = viewModel.getValue();
        SwitchingLambda reload = new SwitchingLambda(0, this);
        vm.getWidgets().observe(getViewLifecycleOwner(), apps -> reload.apply(apps));
        CompositeLambda loading = new CompositeLambda(0, this);
        vm.isLoading.observe(getViewLifecycleOwner(), busy -> loading.apply(busy));
        vm.getGroups().observe(getViewLifecycleOwner(), groups -> observeChanges());
    }

    // ---- helpers used by the subclasses and the listeners ----

    public final ListView getListView() {
        return listViewRef.getValue(this, viewRefs[0]);
    }

    public final FragmentActivity getHostActivity() {
        return getActivity();
    }

    /** The size record of a package, or null when the scanner has none. */
    public final AppInfo findAppInfo(String packageName) {
        AppCacheScanner scanner = viewModel.getValue().service;
        return scanner != null ? scanner.get(packageName) : null;
    }

    /** The label to show for an app: the scanned display name, else the stored app name. */
    public final String getSubtitle(AppPackageInfo item, AppInfo appInfo) {
        return appInfo.displayName != null ? appInfo.displayName : item.appName;
    }

    /** The groups the app belongs to, in link order. */
    public final ArrayList<CacheGroup> getGroupsOfApp(AppPackageInfo item) {
        AppsOfGroupsViewModel vm = viewModel.getValue();
        MutableLongObjectMap<CacheGroup> byId = vm.getGroupsById();
        ArrayList<CacheGroup> groups = new ArrayList<>();
        for (Object o : vm.getItemList()) {
            PkgGroupKey link = (PkgGroupKey) o;
            if (link.pkgId == item.id) {
                CacheGroup group = byId.get(link.groupId);
                if (group != null) {
                    groups.add(group);
                }
            }
        }
        return groups;
    }

    /** Selects or unselects one app. */
    public final void toggleSelection(AppPackageInfo item, boolean selected) {
        if (selected) {
            selectedKeys.add(item.packageName);
        } else {
            selectedKeys.remove(item.packageName);
        }
        onSelectionChanged();
    }

    /** Shows the selection count as the action mode title. */
    public final void updateActionModeTitle(ActionMode mode) {
        mode.setTitle(String.valueOf(selectedKeys.size()));
    }

    /**
     * Redraws the rows, starts the action mode on the first selection, ends it on the last, and
     * tells the subclass and the window the new count.
     */
    final void onSelectionChanged() {
        ((AppListAdapter) adapter.getValue()).update();
        int count = selectedKeys.size();
        FragmentActivity act = getActivity();
        if (count > 0 && actionMode == null && act instanceof AppCompatActivity) {
            actionMode = ((AppCompatActivity) act).startSupportActionMode(new SelectionActionModeCallback(this));
        } else if (count == 0 && actionMode != null) {
            actionMode.finish();
        } else if (actionMode != null) {
            updateActionModeTitle(actionMode);
            actionMode.invalidate();
        }
        onSelectionCountChanged(count);
        if (act instanceof SelectionCountListener) {
            ((SelectionCountListener) act).onCountChanged(count);
        }
    }

    /** Sorts the shown apps again; false when there is nothing to sort. */
    public final boolean reloadItems() {
        if (items.isEmpty()) {
            return false;
        }
        items.sort(defaultComparator);
        ((AppListAdapter) adapter.getValue()).update();
        return true;
    }

    /** Puts a sorted list in place, drops selections of apps no longer listed, scrolls to the target. */
    final void setItems(List<AppPackageInfo> sorted) {
        items.clear();
        items.addAll(sorted);
        Set<String> listed = new LinkedHashSet<>();
        for (AppPackageInfo item : sorted) {
            listed.add(item.packageName);
        }
        boolean dropped = selectedKeys.retainAll(listed);
        ((AppListAdapter) adapter.getValue()).update();
        if (dropped) {
            onSelectionChanged();
        }
        String target = scrollTargetPackage;
        if (target != null && getView() != null) {
            for (int i = 0; i < items.size(); i++) {
                if (target.equals(items.get(i).packageName)) {
                    getListView().setSelection(i);
                    scrollTargetPackage = null;
                    break;
                }
            }
        }
    }

    /** Told of the number of selected apps. */
    public interface SelectionCountListener {
        void onCountChanged(int count);
    }

    /** The rows of the list: icon, label and the subclass's extra text; selected rows are activated. */
    public final class AppListAdapter extends BaseAdapter {
        private final Context context;
        private final boolean showSubtext;

        public AppListAdapter(Context context, boolean showSubtext) {
            this.context = context;
            this.showSubtext = showSubtext;
        }

        /** Redraws the list after items or selection changed. */
        public final void update() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).id;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.group_apps_list_item, parent, false);
            AppPackageInfo item = items.get(position);
            ImageView icon = row.findViewById(R.id.icon);
            try {
                icon.setImageDrawable(context.getPackageManager().getApplicationIcon(item.packageName));
            } catch (PackageManager.NameNotFoundException e) {
                icon.setImageDrawable(null);
            }
            TextView subtextView = row.findViewById(R.id.text2);
            subtextView.setVisibility(showSubtext ? View.VISIBLE : View.GONE);
            bindExtraInfo(item, row.findViewById(R.id.text1), subtextView);
            row.setActivated(selectedKeys.contains(item.packageName));
            return row;
        }
    }

    /** Sorts the shown apps again when performed. */
    public static final class ListAction {
        public final BaseGroupAppsListFrg fragment;

        public ListAction(BaseGroupAppsListFrg fragment) {
            this.fragment = fragment;
        }

        public final void perform() {
            fragment.reloadItems();
        }
    }

    /** Sorts a newly loaded app list with the default order and shows it. */
    public static final class ReloadAppsCoroutine extends SuspendLambdaBase implements BinaryLambda {
        public final BaseGroupAppsListFrg fragment;
        public final List<AppPackageInfo> apps;

        public ReloadAppsCoroutine(BaseGroupAppsListFrg fragment, List<AppPackageInfo> apps, Continuation<? super ReloadAppsCoroutine> completion) {
            super(2, (Continuation) completion);
            this.fragment = fragment;
            this.apps = apps;
        }

        @Override
        public final Continuation create(Object value, Continuation completion) {
            return new ReloadAppsCoroutine(fragment, apps, completion);
        }

        @Override
        @SuppressWarnings("unchecked")
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            List<AppPackageInfo> list = apps != null ? apps : new ArrayList<>();
            List<AppPackageInfo> sorted = (List<AppPackageInfo>)
                    new CustomOptSortCoroutine(list, 0, fragment, false, null).invokeSuspend(Unit.INSTANCE);
            fragment.setItems(sorted);
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((ReloadAppsCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /** Orders apps by one key; sizes and times largest / newest first, labels A to Z. */
    public static final class AppComparator implements Comparator<AppPackageInfo> {
        static final int BY_LABEL = 0, BY_DATA = 1, BY_CACHE = 2, BY_TOTAL = 3, BY_CODE = 4,
                BY_INSTALL = 5, BY_UPDATE = 6, BY_LAST_USED = 7;
        public final BaseGroupAppsListFrg fragment;
        public final int key;
        /** Reverses the order. */
        public boolean descending;

        public AppComparator(BaseGroupAppsListFrg fragment, int key) {
            this.fragment = fragment;
            this.key = key;
        }

        @Override
        public int compare(AppPackageInfo a, AppPackageInfo b) {
            int r;
            switch (key) {
                case BY_INSTALL:
                    r = Long.compare(b.installTime, a.installTime);
                    break;
                case BY_UPDATE:
                    r = Long.compare(b.updateTime, a.updateTime);
                    break;
                case BY_LAST_USED:
                    r = Long.compare(UsageStatsCache.getLastUsed(b.packageName), UsageStatsCache.getLastUsed(a.packageName));
                    break;
                case BY_LABEL:
                    r = 0;
                    break;
                default:
                    r = Long.compare(size(b), size(a));
                    break;
            }
            if (r == 0) {
                r = String.CASE_INSENSITIVE_ORDER.compare(label(a), label(b));
            }
            return descending ? -r : r;
        }

        private String label(AppPackageInfo item) {
            return item.appName != null ? item.appName : item.packageName;
        }

        private long size(AppPackageInfo item) {
            AppInfo info = fragment.findAppInfo(item.packageName);
            if (info == null) {
                return 0L;
            }
            switch (key) {
                case BY_DATA:
                    return info.getDataSize(true);
                case BY_CACHE:
                    return info.getCacheSize(true, false);
                case BY_CODE:
                    return info.getCodeSize(true);
                default:
                    return info.getCodeSize(true) + info.getDataSize(true) + info.getCacheSize(true, false);
            }
        }
    }
}
