/*
 * Shared base screen for an app list. It fills a ListView whose header holds a filter field and a
 * button, loads app data once from the process-wide cache manager, and reloads or redraws when any
 * of several broadcasts arrives. Subclasses supply setupSpecific, which onCreate calls after the
 * list and memory view exist, and loadAd. Timed messages are posted to the handler only in
 * onResume and removed in onPause. The resumed flag gates both loading and the cache dialog, so
 * onResume must set it before it calls loadAppsIfNeeded.
 */
package com.lorsaza.gphone.acc.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.cache.AppCacheManager;
import com.lorsaza.gphone.acc.cache.AppInfo;
import com.lorsaza.gphone.common.AppUtils;
import com.lorsaza.gphone.common.SizeFormatter;

public abstract class AppListBaseWnd extends Activity
{
	/**
	 * Action for the manual refresh broadcast; the menu sends it, and each instance of this screen
	 * receives it through its own receiver.
	 */
	static final String REFRESH_ACTION = AppListBaseWnd.class
			.getName() + ".AppWndRefresh";
	static final String TAG = AppListBaseWnd.class.getSimpleName();
	
	/**
	 * Index into R.array.sort_options, read from preferences and used as the checked item of the
	 * sort dialog.
	 */
	int sortOrder;
	protected boolean showSystemApps;
    /**
     * Packages currently listed; the sort menu entry is enabled only when this holds at least two.
     */
    String[] pkgNames;
    protected ListView listView;
    protected MemInfoView memInfoView;
    protected AppInfo selectedApp;
    Handler handler;
    protected ContextMenuHelper contextMenuHelper;
    /**
     * Stays null until the apps have loaded; loadAppsIfNeeded treats null as "not loaded yet".
     */
    AppListAdapter listAdapter;
    private BroadcastReceiver refreshReceiver;
    /**
     * True between onResume and onPause; checked before loading apps and before showing the cache
     * dialog.
     */
    boolean resumed;
    UpdateTimer updateTimer = new UpdateTimer();
    AppCacheManager appManager;
    RefreshToggle refreshToggle = new RefreshToggle();
    
    protected abstract void setupSpecific();
	protected abstract void loadAd();
    
	// Lifecycle
	//////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_list);
		sortOrder = PrefWnd.getSortSizeIndex(this);
		appManager = CoreApp.getInstance().getAppCacheManager();
		contextMenuHelper = new ContextMenuHelper(this);
		setupListView();
		memInfoView = (MemInfoView) findViewById(R.id.mem_info);
		setupSpecific();
		registerRefreshReceiver();
		setupHandler();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
		PersistentToast.hide(this);
		loadAppsIfNeeded();
		
		// Message 100 goes out after half a second.
		handler.sendEmptyMessageDelayed(100, 500L);
		
		// The cast truncates, so message 600 waits a whole number of seconds from 23 to 29; for
		// example, random 0.99 gives 29.93, which becomes 29, so the wait is 29000 ms.
		long delay = (int) (23 + Math.random() * 7) * 1000L;
		handler.sendEmptyMessageDelayed(600, delay);
		
		refreshToggle.setEnabled(true);
		updateMemInfo();
	}
	
	@Override
	public void onPause() {
		// Undoes onResume in reverse: both timed messages are removed so none fire while paused,
		// then resumed and the refresh toggle are turned off.
		handler.removeMessages(100);
		handler.removeMessages(600);
		resumed = false;
		refreshToggle.setEnabled(false);
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		// Pairs with the registration in onCreate, so broadcasts still reach this screen while it
		// is paused.
		unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not checked: any result for request 100 clears the selected app's cache
		// through the manager, which is given the handler.
		if ((100 == requestCode) &&
				(null != selectedApp)) {
			appManager.clearCache(this, selectedApp, handler);
		}
	}

	// Options Menu
	//////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.app_list, menu);
	    // The upgrade entry is visible only when CoreApp reports premium.
	    menu.findItem(R.id.menu_pro).setVisible(CoreApp.getInstance().isPremium());
	    return true;
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem sort = menu.findItem(R.id.menu_sort);
		// A null list (not loaded yet) or a single package disables sorting.
		boolean enable = (null != pkgNames) && (pkgNames.length > 1);
		sort.setEnabled(enable);
		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == R.id.menu_sort) {
			showSortDialog();
		} else if (itemId == R.id.menu_refresh) {
			sendRefreshBroadcast();
		} else if (itemId == R.id.menu_settings) {
			// Settings opens with request code 1, which onActivityResult ignores.
			startActivityForResult(new Intent(this, PrefWnd.class), 1);
		} else if (itemId == R.id.menu_clear_cache) {
			// The clear-cache entry opens the size dialog rather than clearing at once.
			showMemoryInfo();
		} else if (itemId == R.id.menu_pro) {
			DashboardWnd.showProDialog(this);
		}
	    return true;
	}

	private void showSortDialog() {
		new AlertDialog.Builder(this)
			.setIcon(android.R.drawable.ic_dialog_info)
			.setTitle(R.string.sort_title)
			.setSingleChoiceItems(R.array.sort_options, sortOrder, 
					new SortChoiceListener(this))
			.show();
	}
	
	public final void sendSortChangedBroadcast() {
		sendBroadcast(new Intent("com.lorsaza.gphone.acc.SortChanged"));
	}
	
	// Context Menu
	//////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, 
			ContextMenu.ContextMenuInfo menuInfo) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		int headers = listView.getHeaderViewsCount();
		// Adapter positions count the header row added in setupListView, so the header count is
		// subtracted; if no app is found there, no menu items are added.
		AppInfo appInfo = getAppAt(info.position - headers);
		
		if (null != appInfo) {
			contextMenuHelper.populate(menu, appInfo);
		}
	}

	// List view
	//////////////////////////////////////////////////////////////////////////////////////////////
	private void setupListView() {
		listView = (ListView) findViewById(R.id.app_list);
		
		View header = LayoutInflater.from(this).inflate(R.layout.app_list_header, 
				listView, false);

		header.findViewById(R.id.header_button).setOnClickListener(new HeaderClickListener(this));
		
		TextView tv = (TextView) header.findViewById(R.id.filter);
		tv.addTextChangedListener(new FilterTextWatcher(this));
		// The header is added as non-selectable before any adapter is set, which ListView requires
		// on older platforms.
		listView.addHeaderView(header, null, false);
		listView.setTextFilterEnabled(true);
		
		listView.setEmptyView(findViewById(R.id.empty));
		listView.setOnItemClickListener(new ItemClickListener(this));
		registerForContextMenu(listView);
	}
	
	final void refreshList() {
		listView.invalidateViews();
	}
	
	/**
	 * position excludes header rows; the result is null before the adapter exists, or whatever the
	 * manager returns for that package name.
	 */
	final AppInfo getAppAt(int position) {
		if (null == listAdapter) return null;
		String pkgName = listAdapter.getPkgName(position);
		return appManager.findApp(pkgName);
	}

	// Memory manager
	//////////////////////////////////////////////////////////////////////////////////////////////
	final void showMemoryInfo() {
		// Does nothing unless the screen is resumed.
		if (!resumed) {
			return;
		}
		
		long size = appManager.getCacheSize();
		// A total of zero or less gives the no-cache dialog. A positive size is formatted with two
		// digits and, when the user is not pro, is placed after a notice and a blank line.
		if (size > 0) {
			String msg = getString(R.string.cache_size_msg, AppUtils4.formatByteSize(2, size, false));
			if (!Licensing.isPro()) {
				msg = String.format("%s\n\n%s", 
						getString(R.string.notice_msg, AppUtils.getInfo()), msg);
			}

			new AlertDialog.Builder(this)
				.setTitle(R.string.clear_cache_title)
				.setMessage(msg)
				.setPositiveButton(android.R.string.yes, 
						new ClearCacheConfirmListener(this))
				.setNegativeButton(android.R.string.no, null)
				.show();
		} else {
			new AlertDialog.Builder(this)
				.setTitle(R.string.clear_cache_title)
				.setMessage(R.string.no_cache_msg)
				.setPositiveButton(android.R.string.ok, null)
				.show();
		}
	}

	// Refresh
	//////////////////////////////////////////////////////////////////////////////////////////////	
	private void sendRefreshBroadcast() {
		sendBroadcast(new Intent(REFRESH_ACTION));
	}
	
	private void setupHandler() {
		handler = new RefreshHandler(this);
	}
	
	private void registerRefreshReceiver() {
		refreshReceiver = new RefreshBroadcastReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.lorsaza.gphone.acc.PkgChanged");
		intentFilter.addAction("com.lorsaza.gphone.acc.AppLocationChanged");
		intentFilter.addAction("com.lorsaza.gphone.acc.SortChanged");
		// Package changes, location changes, sort changes, finished cache clearing and manual
		// refresh all go to the same receiver.
		intentFilter.addAction("com.lorsaza.gphone.ActionClearAppCachesFinished");
		intentFilter.addAction(REFRESH_ACTION);
		registerReceiver(refreshReceiver, intentFilter);		
	}
	
	final void loadAppsIfNeeded() {
		// A non-null adapter means the data is already shown, and a paused screen defers the load
		// to its next onResume.
		if (resumed && (null == listAdapter)) {
			appManager.loadApps(this, new AppsLoadedCallback(this));
		}
	}	
	
	final void setupAdapter() {
		listAdapter = new AppListAdapter(this);
		listView.setAdapter(listAdapter);
		// The new adapter has no filter applied, so the ListView's text filter is reset to match
		// it.
		listView.clearTextFilter();
		listView.requestFocus();
	}
	
	final void updateMemInfo() {
		long totalMem = MemoryStats.getTotal();
		long freeMem = MemoryStats.getFree();
		memInfoView.update(totalMem, freeMem, "");
	}
}
