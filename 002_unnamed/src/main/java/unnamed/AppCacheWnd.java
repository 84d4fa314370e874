/*
 * Lists installed apps with their storage sizes, taken from a shared repository, and lets the user
 * sort, filter, select and free their cache. onCreate snapshots display preferences into fields,
 * registers a broadcast receiver and the event bus, restores action mode and reattaches to a
 * running loader. onResumeFragments loads the apps on first show, schedules handler messages 100
 * and 600, and re-reads the preferences; any change is announced through broadcastSortChanged.
 * Selection lives in the adapter, either directly or as the delegate of an InterleavedAdapter, and
 * getSelectionState unwraps it. onDestroy undoes the registrations made in onCreate.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsaza.gphone.acc.main.MemInfoView;
import com.lorsaza.gphone.acc.main.PersistentToastSrvc;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.wnd.FreeAllCacheWnd;
import com.lorsaza.gphone.acc.wnd.LargeCacheWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.ArrayList;
import java.util.Set;

abstract public class AppCacheWnd extends BaseWnd implements StringCallback2 {
	/**
	 * Sent by refreshApps and also listed in this window's own receiver filter, so a refresh
	 * request reaches this window as well.
	 */
	public static final String REFRESH_ACTION = AppCacheWnd.class.getName()
			+ ".AppWndRefresh";
	/**
	 * Keys under which onSaveInstanceState stores state and onCreate reads it back; each is
	 * prefixed with the class name.
	 */
	public static final String KEY_PENDING_FREE_CHECK = AppCacheWnd.class.getName()
			+ ".asccn";
	public static final String KEY_ACTION_MODE = AppCacheWnd.class.getName() + ".am";
	public static final String KEY_SELECTED_PKGS = AppCacheWnd.class.getName() + ".amsp";

	/**
	 * Shared repository taken from SideSheetHelper's default instance; its building and dirty
	 * flags gate reloading and refreshing here.
	 */
	public StorageRepository appData;
	public MemInfoView memInfoView;
	public boolean showSystemApps;
	public boolean showNonOpenableApps;
	public boolean showAllSizes;
	public ListView listView;
	public BaseAdapter listAdapter;
	public AppLauncher menuHelper;
	public Dispatchers updater;
	public WindowMessageHandler handler2;
	public AppCacheEntry selectedApp;
	/**
	 * Read back from saved state, consumed by checkFreeAllCache and cleared by refreshApps.
	 */
	public boolean pendingFreeCheck;
	/**
	 * True only between onResumeFragments and onPause; checkFreeAllCache does nothing while it is
	 * false.
	 */
	public boolean resumed;
	public AppChangeReceiver receiver;
	public TextView summaryView;
	/**
	 * When true, listAdapter is an InterleavedAdapter and the selection state is its delegate
	 * rather than the adapter itself.
	 */
	public boolean usesWrappedAdapter;
	public TextView actionBarTitle;
	public ActionModeCallback loaderCallbacks;
	public ActionBarBase actionMode;
	public String[] sortNames;
	/**
	 * Chooses the size summed in updateSelectionSummary: 1 uses getSize, 2 cache size, 3 data
	 * size, and any other value app size.
	 */
	public int sortMode;
	/**
	 * Holds SettingsHelper.isIgnoreTinyCache2 and is passed as the second argument to
	 * entry.getSize.
	 */
	public boolean sortDirectionFlag;
	public boolean reverseSort;
	/**
	 * Package names restored from saved state; it is set to null whenever the selection is changed
	 * or reset.
	 */
	public ArrayList pendingSelection;

	@Override
	public final void onActivityResultFragments(int requestCode, int resultCode, Intent data) {
		// Request 100 is fully handled here, whatever the result code; every other request goes to
		// the superclass.
		if (requestCode == 100) {
			// recalculate the size of the selected app
			if (selectedApp != null) {
				Bundle args = new Bundle();
				args.putInt("cd", 1);
				String pkgName = selectedApp.packageName;
				// A nonzero calc start time means a size calculation has state on record, so the
				// package is marked dirty and the state is saved for a later pass.
				if (CacheSizeCalc.getCalcStartTime(this) != 0L) {
					CalcState state = CacheSizeCalc.loadCalcState(this);
					CalcStateChange change = new CalcStateChange(null);
					CacheSizeCalc.markDirty(this, pkgName, state, change);
					CacheSizeCalc.saveCalcState(this, state, change);
				}
				AppCacheEntry entry = selectedApp;
				ActionModeCallback callbacks = loaderCallbacks;
				LoaderManager loaderManager = getSupportLoaderManager();
				// With a loader present and no calc running, only the dirty packages are
				// recalculated; with a calc running, nothing more happens. Without a loader, the
				// entry's size is reset and a loader starts with cd=1.
				if (loaderManager.getLoader() != null) {
					if (!CacheSizeCalc.isRunning()) {
						String dirtyPkgName = selectedApp.packageName;
						// Locking the class keeps the load, mark and save of the calc state from
						// interleaving with other code that locks CacheSizeCalc.class.
						synchronized (CacheSizeCalc.class) {
							if (CacheSizeCalc.getCalcStartTime(this) != 0L) {
								CalcState state = CacheSizeCalc.loadCalcState(this);
								CalcStateChange change = new CalcStateChange(null);
								CacheSizeCalc.markDirty(this, dirtyPkgName, state, change);
								CacheSizeCalc.saveCalcState(this, state, change);
							}
							Set dirtyPkgs = CacheSizeCalc.getDirtyPackages(this);
							// An empty dirty set only produces a log line, so no calc is started
							// for zero packages.
							if (((DirtyPackageSet) dirtyPkgs).entries.size > 0) {
								CacheSizeCalc.startCalc(this, dirtyPkgs);
							} else {
								LogFacade.isAllowed(this, "calc size task: no dirty package");
							}
						}
						return;
					}
				} else {
					entry.resetSize();
					loaderManager.initLoader(args, callbacks);
				}
			}
			return;
		}
		super.onActivityResultFragments(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Decided before anything else, because getSelectionState and onDestroy rely on it to
		// unwrap the adapter.
		this.usesWrappedAdapter = AdUnitProvider.shouldShowNativeAd();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_cache_wnd);

		setupSideMenu(StyleableIds.obtain(this, R.attr.navigationMenuStyle, true),
				requireView(R.id.navView), requireView(R.id.drawerLayout));

		SetSupportActionBar(R.id.actionBar);
		ActionBarCompat abar = getSupportActionBar();

		// The up arrow is enabled only in landscape orientation.
		boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

		if (abar != null) {
			abar.setHomeAsUpEnabled(isLandscape);
		}
		final View vActionView = blBaseGgFrgWnd.SetActionBarCustomView(abar, R.layout.cache_wnd_action_view, Gravity.START | Gravity.CENTER_VERTICAL);
		actionBarTitle = (TextView) vActionView.findViewById(R.id.title);
		abar.applyCustomView();

		requireView(R.id.sort_size).setOnClickListener(new ClickHandler(this, (byte) 3));
		summaryView = (TextView) getView(R.id.app_summary2);
		// Preference snapshots; onResumeFragments compares fresh values against these to detect
		// changes made while the window was away.
		this.sortMode = SettingsHelper.getSortSizeIndex();
		this.reverseSort = SettingsHelper.isReverseSort();
		this.showSystemApps = PrefsWnd.getShowSysApps();
		this.showNonOpenableApps = PrefsWnd.isShowNonOpenableApps();
		this.showAllSizes = SettingsHelper.isStorageReady();
		this.sortDirectionFlag = SettingsHelper.isIgnoreTinyCache2();
		appData = SideSheetHelper.obtainDefaultInstance().repository;
		menuHelper = new AppLauncher(this, new ObjectWrapper(this));
		updater = new Dispatchers(this);
		handler2 = new WindowMessageHandler(this, (byte) 0);
		receiver = new AppChangeReceiver(this);

		// Covers package changes, app location changes, sort changes, finished cache clearing,
		// this window's refresh and status updates; it is unregistered in onDestroy.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.lorsaza.gphone.acc.PkgChanged");
		filter.addAction("com.lorsaza.gphone.acc.AppLocationChanged");
		filter.addAction("com.lorsaza.gphone.acc.SortChanged");
		filter.addAction("com.lorsaza.gphone.acc.ActionClearAppCachesFinished");
		filter.addAction(AppCacheWnd.REFRESH_ACTION);
		filter.addAction("com.lorsaza.gphone.acc.widget.AppMgrSrvc.ActionStatusUpdated");
		AppUtils5.registerReceiverSafely(this, receiver, filter);

		// Delivers LogHelper events to onEventMainThread until onDestroy unregisters it.
		EventBusHolder.bus.register(this);

		// enterActionMode runs before any adapter exists, so it clears nothing; pendingSelection
		// is assigned after it so the restored packages survive for the adapter to pick up.
		if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_ACTION_MODE, false)) {
			enterActionMode();
			pendingSelection = savedInstanceState.getStringArrayList(KEY_SELECTED_PKGS);
		}
		listView = (ListView) this.findViewById(R.id.list);
		if (listView != null) {
			listView.setEmptyView(findViewById(R.id.empty));
			AppUtils3.addBottomSpacer(this, listView);
			listView.setOnItemClickListener(new ItemClickDispatcher(this, (byte) 1));
			listView.setOnItemLongClickListener(new ItemLongClickHandler(this));
			listView.setOnScrollListener(new ScrollHandler(this, (byte) 0));
			this.registerForContextMenu(listView);
		}

		memInfoView = (MemInfoView) this.findViewById(R.id.mem_info);

		this.pendingFreeCheck = false;
		if (savedInstanceState != null) {
			pendingFreeCheck = savedInstanceState.getBoolean(KEY_PENDING_FREE_CHECK, false);
		}

		// reattach to a loader that is still running
		this.loaderCallbacks = new ActionModeCallback(this, (byte) 1);
		LoaderManager loaderManager = getSupportLoaderManager();
		// initLoader is called only when a loader already exists, so it reattaches instead of
		// starting new work.
		if (loaderManager.getLoader() != null) {
			loaderManager.initLoader(null, this.loaderCallbacks);
		}
	}

	@Override
	public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		// Header rows are subtracted to get the adapter index; with one header, tapping list
		// position 3 looks up adapter item 2.
		AppCacheEntry entry = this.getAppAt(((AdapterView.AdapterContextMenuInfo) menuInfo).position
				- listView.getHeaderViewsCount());
		if (entry == null) {
			return;
		}
		AppLauncher helper = this.menuHelper;
		MenuInflater inflater = (MenuInflater) helper.menuInflater;
		inflater.inflate(R.menu.app_cache_context, menu);
		menu.setHeaderTitle(entry.label);
		MenuItem item = menu.findItem(R.id.select);
		// Select is disabled while action mode is already running.
		item.setEnabled(!((AppCacheWnd) helper.host).IsActionModeStarted());
		item.setOnMenuItemClickListener(new MenuItemClickHandler(helper, entry, (byte) 0));
		menu.findItem(R.id.details)
				.setOnMenuItemClickListener(new MenuItemClickHandler(helper, entry, (byte) 1));
		menu.findItem(R.id.launch).setOnMenuItemClickListener(
				new MenuItemClickHandler(helper, entry, (byte) 2));
		// Apps whose cache cannot be freed get no clear-cache entry at all.
		MenuItem freeItem = menu.findItem(R.id.clear_cache);
		if (entry.canFreeCache) {
			freeItem.setOnMenuItemClickListener(new MenuItemClickHandler(helper, entry, (byte) 3));
		} else {
			freeItem.setVisible(false);
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		InflateMenu(R.menu.app_cache_wnd, menu);
		MenuItem searchItem = menu.findItem(R.id.search);
		ProviderAdapter adapter = new ProviderAdapter(this, (byte) 4);
		new SearchMenuBinder(menu, searchItem, adapter);
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public void onDestroy() {
		// The handler is released first so no queued message runs during teardown.
		if (handler2 != null) {
			handler2.release();
		}
		EventBusHolder.bus.unregister(this);
		AppUtils5.unregisterReceiverSafely(this, receiver);
		ListView listView = this.listView;
		if (listView != null) {
			Adapter adapter = listView.getAdapter();
			// Only the interleaved adapter is destroyed explicitly.
			if (adapter instanceof InterleavedAdapter) {
				((InterleavedAdapter) adapter).destroy();
			}
		}
		super.onDestroy();
	}

	/**
	 * Empty or null messages are ignored, so the summary keeps its last text.
	 */
	public void onEventMainThread(LogHelper event) {
		String message = event.message;
		if (!TextUtils.isEmpty(message)) {
			summaryView.setText(message);
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		final int itemId = item.getItemId();
		if (itemId == R.id.sort) {
			// No sort dialog is shown once the window is invalid, but the item still counts as
			// handled.
			if (this.IsWndInvalid()) {
				return true;
			}
			ObjectHolder3 builder = AlertDialogBuilder.create(this).setTitle(R.string.sort);
			builder.setSingleChoiceItems(SettingsHelper.getSortLabels(this),
					this.sortMode, new SortChoiceListener(this, (byte) 0)).show2();
			return true;
		} else if (itemId == R.id.reverse_sort) {
			// Toggled from the stored preference rather than the field; invalidateOptionsMenu lets
			// onPrepareOptionsMenu refresh the check mark.
			reverseSort = !SettingsHelper.isReverseSort();
			PrefsBridge.saveBoolean(reverseSort,
					"reverse_sort");
			broadcastSortChanged();
			invalidateOptionsMenu();
			return true;
		} else if (itemId == R.id.refresh_size) {
			// Reloads the list first, then asks refreshApps to recalculate sizes.
			this.reloadList();
			this.refreshApps();
			return true;
		} else if (itemId == R.id.large_cache) {
			startActivity(LargeCacheWnd.createIntent(this));
			return true;
		} else if (itemId == R.id.select_apps) {
			enterActionMode();
			return true;
		} else if (itemId == R.id.show_sys_apps || itemId == R.id.show_non_openable_apps) {
			if (itemId == R.id.show_sys_apps) {
				boolean isChecked = !PrefsWnd.getShowSysApps();
				PrefsBridge.saveBoolean(isChecked, "show_sys_apps");
				this.showSystemApps = PrefsWnd.getShowSysApps();
			} else {
				boolean isChecked = !PrefsWnd.isShowNonOpenableApps();
				PrefsBridge.saveBoolean(isChecked, "show_non_openable_apps");
				this.showNonOpenableApps = PrefsWnd.isShowNonOpenableApps();
			}
			// The repository is flagged dirty before the sort-changed broadcast goes out.
			this.appData.dirty = true;
			this.broadcastSortChanged();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPause() {
		// Pending messages 100 and 600 are dropped so nothing scheduled in onResumeFragments fires
		// while paused.
		this.updater.stopUpdates();
		this.handler2.removeMessages(100);
		this.handler2.removeMessages(600);
		this.resumed = false;
		super.onPause();
	}

	@Override
	public final void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		LoaderManager loaderManager = getSupportLoaderManager();
		// After creation the list is reloaded only if the repository is still building or a loader
		// exists.
		if (appData.building || loaderManager.getLoader() != null) {
			this.reloadList();
		}
	}

	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem item = menu.findItem(R.id.large_cache);
		if (item != null) {
			// Shown only when the large-cache scan reports at least one entry.
			item.setVisible(CacheScanTask.collectLargeCache(false).count > 0);
		}
		item = menu.findItem(R.id.reverse_sort);
		if (item != null) {
			item.setChecked(SettingsHelper.isReverseSort());
		}
		item = menu.findItem(R.id.show_sys_apps);
		if (item != null) {
			item.setChecked(PrefsWnd.getShowSysApps());
		}
		item = menu.findItem(R.id.show_non_openable_apps);
		if (item != null) {
			item.setChecked(PrefsWnd.isShowNonOpenableApps());
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onResumeFragments() {
		super.onResumeFragments();
		this.resumed = true;
		updater.startUpdates();
		PersistentToastSrvc.hideToast(this);

		// resumed was just set, so this reduces to loading apps only when no adapter exists yet.
		if (this.resumed && this.listAdapter == null) {
			appData.loadApps(this, new TargetWrapper(this));
		}
		handler2.sendEmptyMessageDelayed(100, 500);
		// random delay of 13 to 19 seconds
		long delay = (int) (13.0 + Math.random() * 7) * 1000;
		handler2.sendEmptyMessageDelayed(600, delay);

		long totalSys = DeviceUtils.getTotalStorageSpace();
		long freeSys = DeviceUtils.getFreeStorageSpace();

		memInfoView.setUsage(totalSys, freeSys);

		// Any preference that differs from its snapshot is copied and triggers a sort-changed
		// broadcast; otherwise the visible rows are simply redrawn.
		boolean needRefresh = false;
		boolean showSysApps = PrefsWnd.getShowSysApps();
		if (showSysApps != this.showSystemApps) {
			this.showSystemApps = showSysApps;
			needRefresh = true;
		}
		boolean showNonOpenableApps = PrefsWnd.isShowNonOpenableApps();
		if (showNonOpenableApps != this.showNonOpenableApps) {
			this.showNonOpenableApps = showNonOpenableApps;
			needRefresh = true;
		}
		boolean storageReady = SettingsHelper.isStorageReady();
		if (storageReady != showAllSizes) {
			showAllSizes = storageReady;
			needRefresh = true;
		}
		boolean sortDirectionFlag = SettingsHelper.isIgnoreTinyCache2();
		if (sortDirectionFlag != this.sortDirectionFlag) {
			this.sortDirectionFlag = sortDirectionFlag;
			needRefresh = true;
		}
		if (needRefresh) {
			this.broadcastSortChanged();
		} else {
			listView.invalidateViews();
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The pending flag is always saved; the action-mode flag is saved only while action mode
		// is active, and the package list only when it is non-empty.
		outState.putBoolean(KEY_PENDING_FREE_CHECK, pendingFreeCheck);
		if (actionMode != null) {
			outState.putBoolean(KEY_ACTION_MODE, true);
			SelectionState state = getSelectionState();
			if (state != null) {
				ArrayList<String> pkgs = new ArrayList<String>(state.selectedKeys);
				if (pkgs.size() > 0) {
					outState.putStringArrayList(KEY_SELECTED_PKGS, pkgs);
				}
			}
		}
	}

	public final void checkFreeAllCache() {
		// do/while(false) lets each failed condition exit through break.
		do {
			if (!resumed) {
				break;
			}
			boolean canShowDialog = AlertDialogBuilder.canShowDialog();
			if (canShowDialog && !DelegateBase.isAllowed(this)) {
				break;
			}
			if (!this.pendingFreeCheck) {
				break;
			}
			// The flag is consumed here, so the dialog check runs at most once per pending request
			// even when a later test fails.
			this.pendingFreeCheck = false;

			Object[] arr = CacheSizeCalc.loadStatsArray(this);
			long srvcCache = (Long) arr[1];
			long tinyCache = (Long) arr[4];
			// Uses stats slot 4 when tiny caches are ignored, else slot 1; 400000 bytes stops
			// here, while 600000 opens FreeAllCacheWnd.
			long cache = SettingsHelper.isIgnoreTinyCache2() ? tinyCache : srvcCache;
			if (cache < 512000L) {
				break;
			}
			if (IsWndInvalid()) {
				break;
			}

			pendingFreeCheck = false;
			Intent intent = new Intent(this, FreeAllCacheWnd.class);
			// false marks the launch as automatic, not started by the user.
			intent.putExtra(FreeAllCacheWnd.EXTRA_FROM_USER, false);
			startActivity(intent);
		} while (false);
	}

	public final void enterActionMode() {
		// Repeated calls while active return early; otherwise the selection is emptied and the
		// summary redrawn.
		if (actionMode != null) {
			return;
		}
		ActionModeCallback callback = new ActionModeCallback(this, (byte) 0);
		actionMode = startSupportActionMode(callback);

		SelectionState state = getSelectionState();
		if (state != null) {
			AppCacheWnd wnd = state.owner;
			wnd.pendingSelection = null;
			state.selectedKeys.clear();
			wnd.listView.invalidateViews();
		}
		updateSelectionSummary();
	}

	public final void filterApps(String constraint) {
		if (this.listAdapter instanceof Filterable) {
			Filter filter = ((Filterable) this.listAdapter).getFilter();
			if (filter != null) {
				// A null or empty constraint is passed as null to the adapter's filter.
				if (TextUtils.isEmpty(constraint)) {
					filter.filter(null);
				} else {
					filter.filter(constraint);
				}
			}
		}
	}

	public final void refreshApps() {
		do {
			// Skipped while the repository builds; otherwise a full calc starts if none is
			// running, even if a loader then blocks the refresh broadcast.
			if (appData.building) {
				LogFacade.isAllowed(this, "Refresh: is building apps, ignored!");
				break;
			}
			if (!CacheSizeCalc.isRunning()) {
				CacheSizeCalc.startCalcAll(this);
			}

			LoaderManager loaderManager = this.getSupportLoaderManager();
			if (loaderManager.getLoader() != null) {
				LogFacade.isAllowed(this, "Refresh: loader is running, ignored!");
				break;
			}

			this.pendingFreeCheck = false;
			Intent refreshIntent = new Intent(REFRESH_ACTION);
			// setPackage limits the broadcast to this app.
			refreshIntent.setPackage(this.getPackageName());
			AppUtils5.sendBroadcastSafely(this, refreshIntent);
		} while (false);
	}

	public final SelectionState getSelectionState() {
		if (usesWrappedAdapter) {
			// In wrapped mode a null adapter yields null; in plain mode the adapter itself is
			// cast, null included.
			return (SelectionState) (listAdapter != null ? ((InterleavedAdapter) listAdapter).delegate : null);
		} else {
			return (SelectionState) listAdapter;
		}
	}

	public final AppCacheEntry getAppAt(int pos) {
		if (listAdapter == null) {
			return null;
		}
		Object obj = listAdapter.getItem(pos);
		// Items are expected to be package names; any other item type yields null.
		if (obj instanceof String) {
			String pkgName = (String) obj;
			return appData.findEntry(pkgName);
		}
		return null;
	}

	@Override
	public final void onRefresh() {
		refreshApps();
	}

	@Override
	public final void onUsagePermissionResult(boolean result) {
		// Refreshes only when usage permission was granted.
		if (result) {
			refreshApps();
		}
	}

	@Override
	public final void onMessage(String arg0) {
		;
	}

	@Override
	public final void onError(String arg0) {
		;
	}

	/**
	 * Entries without a package name are ignored entirely.
	 */
	public final void toggleSelection(AppCacheEntry entry) {
		String pkgName = entry.packageName;
		if (pkgName != null) {
			SelectionState state = getSelectionState();
			if (state != null) {
				AppCacheWnd wnd = state.owner;
				wnd.pendingSelection = null;
				Set<String> pkgs = state.selectedKeys;
				if (pkgs.contains(pkgName)) {
					pkgs.remove(pkgName);
				} else {
					pkgs.add(pkgName);
				}
				wnd.listView.invalidateViews();
			}
			updateSelectionSummary();
			int selected = state != null ? state.selectedKeys.size() : 0;
			// actionMode.show() is called when the selection becomes empty while action mode is
			// active.
			if (selected == 0 && actionMode != null) {
				actionMode.show();
			}
		}
	}

	/**
	 * Adds up the size matching sortMode over the selected packages; two apps with cache sizes of
	 * 1000 and 2500 in mode 2 give 3500, with subtitle "2".
	 */
	public final void updateSelectionSummary() {
		if (actionMode == null) {
			return;
		}

		long size = 0;
		SelectionState state = getSelectionState();
		int selected = state != null ? state.selectedKeys.size() : 0;
		if (state != null) {
			AppCacheWnd wnd = state.owner;
			int sortMode = wnd.sortMode;
			boolean isUpdated = wnd.showAllSizes;
			boolean sortDirectionFlag = wnd.sortDirectionFlag;
			for (String pkg : (Set<String>) state.selectedKeys) {
				AppCacheEntry entry = state.repository.findEntry(pkg);
				// Packages missing from the repository add nothing to the total.
				if (entry != null) {
					long curSize = 0;
					switch (sortMode) {
					case 1:
						curSize = entry.getSize(isUpdated, sortDirectionFlag);
						break;
					case 2:
						curSize = entry.getCacheSize(isUpdated);
						break;
					case 3:
						curSize = entry.getDataSize(isUpdated);
						break;
					default:
						curSize = entry.getAppSize(isUpdated);
						break;
					}
					size += curSize;
				}
			}
		}

		actionMode.setSubtitle(Integer.toString(selected));
		actionMode.setTitle(AppUtils4.formatByteSize(2, size, false));
	}

	public final void broadcastSortChanged() {
		// Restricted to this app's package; this window's own receiver also listens for this
		// action.
		Intent intent = new Intent("com.lorsaza.gphone.acc.SortChanged");
		intent.setPackage(this.getPackageName());
		AppUtils5.sendBroadcastSafely(this, intent);
	}
}
