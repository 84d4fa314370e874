/*
 * Base screen for a storage cleaner. It lists the files a scan finds as checkable items, shows
 * free and total space for up to two storage cards, and deletes the checked writable entries.
 * startScan launches JunkScanTask, and beginScan and onScanFinished bracket a scan with the
 * working flag while setItems fills the adapter. Deletion runs from the clean button through the
 * handler to onMessage, which adds a DeleteFilesTask fragment. DeleteStartEvent and DeleteEndEvent
 * bracket a deletion with the refreshing flag and measure free space on each card before and after
 * it. While either flag is set, the menu actions and the clean button are blocked.
 */
package com.lorsaza.gphone.acc.StorageCleaner;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.MemInfoView;
import com.lorsaza.gphone.acc.misc.AdInterstitialManager;
import com.lorsaza.gphone.base.content.blFileProvider;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import unnamed.Analytics;
import unnamed.ActionBarCompat;
import unnamed.AppSizeHistoryWindow;
import unnamed.AppUtils3;
import unnamed.AppUtils4;
import unnamed.AsyncTask2;
import unnamed.CardKt;
import unnamed.CleanItem;
import unnamed.CleanItemAdapter;
import unnamed.CleanerHandler;
import unnamed.ColorPickListener;
import unnamed.ConfirmDialogFragment3;
import unnamed.DeleteEndEvent;
import unnamed.DeleteFilesTask;
import unnamed.DeleteStartEvent;
import unnamed.EventFilter;
import unnamed.EventPool;
import unnamed.FileEntry;
import unnamed.InterleavedAdapter;
import unnamed.InterstitialController;
import unnamed.ItemClickDispatcher;
import unnamed.JunkScanTask;
import unnamed.Launcher;
import unnamed.MessageDialog;
import unnamed.PackageNameSet;
import unnamed.PrefStateKt;
import unnamed.ProgressEvent;
import unnamed.RefreshListener;
import unnamed.ResultDialog;
import unnamed.ScreenUtils;
import unnamed.SettingsHelper;
import unnamed.SetUtils;
import unnamed.SideSheetHelper;
import unnamed.StringCallback2;
import unnamed.ToastHelper;

public abstract class CleanerBaseWnd extends AppSizeHistoryWindow 
	implements View.OnClickListener, ColorPickListener, RefreshListener, StringCallback2 {
	/**
	 * Saved-state key for the names of checked writable items. onCreate reads it back into the
	 * adapter's restoredSelection.
	 */
	public static final String SelectedFilesKey = CleanerBaseWnd.class.getSimpleName() + ".as";
	/**
	 * Used both in the saved state and in the result intent, and always paired with resultChanged.
	 */
	public static final String StateKey= CleanerBaseWnd.class.getSimpleName() + ".std";
	/**
	 * Intent extra holding the ComponentName of the launching activity, which onCreate reads to
	 * decide whether to prepare an interstitial.
	 */
	public static final String CallerKey = CleanerBaseWnd.class.getSimpleName() + ".cr";
	/**
	 * Cards from CardKt.getStorageCards. Only the first two are shown at the top, but every card
	 * is measured around a deletion.
	 */
	public ArrayList<SetUtils> storageItems;
	/**
	 * Free size of each card captured at DeleteStartEvent, index-aligned with storageItems.
	 */
	public ArrayList<Long> sizesBefore;
	/**
	 * working is true between beginScan and onScanFinished; refreshing is true between
	 * DeleteStartEvent and DeleteEndEvent.
	 */
	public boolean working, refreshing;
	public boolean showParentPath;
	/**
	 * Set as soon as a deletion starts, kept across recreation and returned by finish.
	 */
	public boolean resultChanged;
	public CleanItemAdapter adapter;
	public ListView listView;
	public SwipeRefreshLayout swipeRefresh;
	public TextView summaryText, statusText;
	public TextView countText;
	public TextView emptyView;
	public TextView firstItemPath, secondItemPath;
	public MemInfoView firstItemInfo;
	public MemInfoView secondItemInfo;
	public View cleanButton;
	public CleanerHandler handler;
	/**
	 * Tags the intent with the caller's own component, so the new screen can tell which activity
	 * launched it.
	 */
	public static Intent createIntent(Context context, Class thisCls) {
		return new Intent(context, thisCls)
			.putExtra(CallerKey
			, new ComponentName(context, context.getClass()));
	}
	
	@Override
	public final void finish() {
		// The result code is RESULT_OK even when nothing was deleted, so callers must read
		// StateKey to learn whether a deletion started.
		setResult(RESULT_OK, new Intent().putExtra(StateKey, resultChanged));
		super.finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cleanner_wnd);
		
		Launcher.attach(this, new AsyncTask2(this, null, (byte) 3));
		
		SetSupportActionBar(R.id.toolbar);
		final ComponentName caller = (ComponentName) EventFilter.getParcelableExtra(getIntent(), CallerKey, ComponentName.class);
		showParentPath = true;
		
		// Reset first and then restored, so a recreated screen still reports a deletion made
		// before recreation.
		resultChanged = false;
		if (savedInstanceState != null) {
			resultChanged = savedInstanceState.getBoolean(StateKey, false);
		}
		
		final ActionBarCompat compat = getSupportActionBar();
		if (compat != null) {
			// countText is assigned only here, and only when an action bar exists.
			countText = (TextView) blBaseGgFrgWnd.SetActionBarCustomView(compat, R.layout.action_bar_count, Gravity.END | Gravity.CENTER_VERTICAL);
			compat.showCustomView();
		}
		
		adapter = new CleanItemAdapter(CleanerBaseWnd.this, CleanerBaseWnd.this);
		
		emptyView = (TextView) getView(R.id.empty);
		listView = (ListView) requireView(R.id.list);
		listView.setEmptyView(emptyView);
		AppUtils3.addBottomSpacer(this, listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickDispatcher(CleanerBaseWnd.this, (byte) 2));
		registerForContextMenu(listView);
		
		summaryText = (TextView) requireView(R.id.summary);
		// Only the path and info views are toggled later by updateTopItems; this panel stays
		// hidden.
		requireView(R.id.second_item_panel).setVisibility(View.GONE);
		firstItemPath = (TextView) requireView(R.id.path_first);
		secondItemPath = (TextView) requireView(R.id.path_second);
		firstItemInfo = (MemInfoView) requireView(R.id.info_first);
		secondItemInfo = (MemInfoView) requireView(R.id.info_second);
		storageItems = CardKt.getStorageCards();
		// Only the capacity is set here; entries are added at DeleteStartEvent.
		sizesBefore = new ArrayList<Long>(storageItems.size());
		
		statusText = (TextView) requireView(R.id.status);
		
		cleanButton = requireView(R.id.clean);
		cleanButton.setOnClickListener(CleanerBaseWnd.this);
		
		swipeRefresh = (SwipeRefreshLayout) getView(R.id.swipe_refresh);
		if (null != swipeRefresh) {
			swipeRefresh.setDistanceToTriggerSync(ScreenUtils.dpToPx(100));
			swipeRefresh.setOnRefreshListener(CleanerBaseWnd.this);
			// Disabled until onResumeFragments applies the user setting.
			swipeRefresh.setEnabled(false);
		}
		
		// The saved names are applied to the current items, and restoredSelection is kept so
		// setItems can apply it again to freshly scanned items. For example, with saved ["a.log"],
		// a writable a.log is checked and every other item is unchecked.
		if (adapter != null && savedInstanceState != null) {
			adapter.restoredSelection = savedInstanceState.getStringArrayList(SelectedFilesKey);
			
			if (adapter.restoredSelection != null) {
				final PackageNameSet set = new PackageNameSet(null);
				set.addAll(adapter.restoredSelection);
				for (ListIterator<CleanItem> iter = adapter.items.listIterator(); iter.hasNext();) {
					final CleanItem item = iter.next();
					// Only writable items can end up checked; any name missing from the set leaves
					// its item unchecked.
					item.checked = item.writable && set.contains(item.name);
				}
				adapter.owner.updateSelectionCount();
			}
		}
		
		handler = new CleanerHandler(CleanerBaseWnd.this);
		
		// The interstitial is prepared only when the caller recorded by createIntent matches
		// SdCleanerWnd.
		if (AdInterstitialManager.Companion.matchesComponent(caller, SdCleanerWnd.class)) {
			AdInterstitialManager.GetInstance().prepare(this);
		}
		
	} // of onCreate
	
	@Override
	public void onResumeFragments() {
		super.onResumeFragments();
		
		if (swipeRefresh != null) {
			// Re-read on every resume, so a changed setting takes effect on return.
			swipeRefresh.setEnabled(SettingsHelper.isSwipeRefresh());
		}
		updateTopItems();
		
		// The show is scheduled only on the first onResumeFragments call of this instance.
		if (GetResumeFragmentsCalledCount() == 1) {
			AdInterstitialManager.Companion.scheduleShow(this);
		}
	}
	
	@Override
	public void onDestroy() {
		InterstitialController.unregister(this);
		// Drops pending messages, such as the 101 posted by onClick, so none is handled after
		// destruction.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		if (listView != null) {
			final ListAdapter adapter = listView.getAdapter();
			// destroy is called only when the list currently holds an InterleavedAdapter.
			if (adapter instanceof InterleavedAdapter) {
				((InterleavedAdapter)adapter).destroy();
			}
		}
		super.onDestroy();
	}
	
	@Override
	public final void onStop() {
		super.onStop();
		
		Analytics.getInstance().getClass();
		ToastHelper.cancel();
	}
	
	@Override
	public final void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		
		savedInstanceState.putBoolean(StateKey, resultChanged);
		
		// Nothing is saved when the list is empty, so restoredSelection stays null after
		// recreation. Only names are stored, so two items with the same name in different folders
		// share their checked state on restore.
		if (null != adapter) {
			final int itemCount = adapter.items.size();
			if (itemCount > 0) {
				final ArrayList<String> names = new ArrayList(itemCount);
				for (final CleanItem item : adapter.items) {
					if (item.writable && item.checked) {
						names.add(item.name);
					}
				}
				savedInstanceState.putStringArrayList(SelectedFilesKey, names);
			}
		}
	}
	
	@Override
	public final void onAdVisibilityChanged(boolean visibile) {
	}
	
	@Override
	public void onClick(View v) {
		// Clicks are ignored while scanning or deleting; otherwise message 101 is posted to the
		// handler.
		if (working || refreshing) {
			return;
		}
		
		String title = ConfirmDialogFragment3.KEY_TITLE;
		if (handler != null) {
			handler.sendEmptyMessage(101);
		}
	}
	
	@Override
	public final void onRefresh() {
		// Swipe-to-refresh starts the same scan as the refresh menu item.
		startScan();
	}
	
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		
		InflateMenu(R.menu.cleaner, menu);
		
		return true;
	}
	
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// While the screen is busy, every item falls through to the superclass, so refresh and
		// selection do nothing.
		if (working || refreshing) {
			return super.onOptionsItemSelected(item);
		}
		
		switch (item.getItemId()) {
		case R.id.menu_refresh:
			startScan();
			return true;
		case R.id.menu_select_all:
			selectAll(true);
			return true;
		case R.id.menu_deselect_all:
			selectAll(false);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		final CleanItem item = adapter.getItem(info.position);
		if (item != null) {
			getMenuInflater().inflate(R.menu.cleaner_context, menu);
			// The header prefers the entry's file name and falls back to the item name when there
			// is no entry.
			menu.setHeaderTitle( item.entry == null ? item.name : item.entry.file.getName() );
			final MenuItem selectItem = menu.findItem(R.id.action_select);
			final MenuItem openItem = menu.findItem(R.id.action_open_file);
			selectItem.setTitle( item.checked ? R.string.deselect : R.string.select );
			// Open is enabled only for entries that are regular files; items without an entry, and
			// directories, cannot be opened.
			if (item.entry == null ? true : !item.entry.file.isFile()) {
				openItem.setEnabled(false);
			}
		}
	}
	
	@Override
	public final boolean onContextItemSelected(MenuItem item) {
		final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		if (info != null) {
			final int position = info.position;
			final CleanItem selectedItem = adapter.getItem(position);
			if (selectedItem != null) {
				switch (item.getItemId()) {
				case R.id.action_select:
					// An unwritable item is never toggled, but the menu click is still consumed.
					if (selectedItem.writable) {
						selectedItem.checked = !selectedItem.checked;
						updateSelectionCount();
					}
					return true;
				case R.id.action_open_file:
					if (selectedItem.entry != null) {
						final FileEntry entry = selectedItem.entry;
						final File file = entry.file;
						Uri uri = null;

						final Context context = SideSheetHelper.obtainDefaultInstance();
						// The authority is the package name plus ".FileProvider". If getUriForFile
						// throws, the intent goes out with a null data URI and only the type set.
						final String authority = context.getPackageName() + ".FileProvider";

						try {
							uri = blFileProvider.getProvider(context, authority).getUriForFile(file);
						} catch (Exception e) {
							// uri stays null
						}
						String mime;
						// Directories get the directory MIME type. Files reuse the cached type or
						// guess one from the file URI, and the result is cached on the entry for
						// later opens.
						if (file.isDirectory()) {
							 mime = DocumentsContract.Document.MIME_TYPE_DIR;
							 entry.mimeType = mime;
						} else {
							mime = entry.mimeType;
							if (mime == null) {
								mime = FileEntry.guessMimeType(Uri.fromFile(file).toString());
								entry.mimeType = mime;
							}
						}
						final Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(uri, mime);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// Lets the viewer read the content URI without holding storage permission
						// itself.
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

						try {
							startActivity(intent);
						} catch (ActivityNotFoundException e) {
							// When no app can handle the type, a message dialog is shown instead
							// of a crash.
							MessageDialog.showMessage(CleanerBaseWnd.this, getString(R.string.app_name), getString(R.string.file_open_err));
						}
					}
					return true;
				}
				return true;
			}
		}
		return false;
	}
	
	@Override
	public final void onMessage(String key) {
		// Acts only on the "DelFilesConfirmDlg" key, and not while a deletion is in progress or
		// the window is invalid.
		if ("DelFilesConfirmDlg".equals(key) && !refreshing && !IsWndInvalid()) {
			if (adapter != null) {
				boolean haveItem = false;
				for (final CleanItem item : adapter.items) {
					if (item.writable && item.checked) {
						haveItem = true;
						break;
					}
				}
				if (haveItem) {
					// The entries of checked writable items are collected, and their absolute
					// paths become the task's arguments.
					final ArrayList<FileEntry> files = new ArrayList(adapter.items.size());
					for (final CleanItem item : adapter.items) {
						if (item.writable && item.checked) {
							files.add(item.entry);
						}
					}
					final String extra = DeleteFilesTask.EXTRA_FILE_PATHS;
					final DeleteFilesTask task = (DeleteFilesTask) getSupportFragmentManager().findFragmentByTag(DeleteFilesTask.TAG);
					// A task fragment already present under its tag means a deletion is running,
					// so no second one is added; two quick confirmations start only one task.
					if (files.size() != 0 && task == null) {
						final ArrayList<String> filePaths = new ArrayList(files.size());
						for (final FileEntry file : files) {
							filePaths.add(file.file.getAbsolutePath());
						}
						final Bundle args = new Bundle();
						args.putStringArrayList(DeleteFilesTask.EXTRA_FILE_PATHS, filePaths);
						final Fragment newTask = new DeleteFilesTask();
						newTask.setArguments(args);
						// The fragment is added with a tag but no container, so it has no view.
						PrefStateKt.commit(CleanerBaseWnd.this, 
							getSupportFragmentManager().beginTransaction()
							.add(newTask, DeleteFilesTask.TAG));
						return;
					}
				} else {
					// Reached when no writable item is checked; the user is told nothing is
					// selected.
					MessageDialog.showMessage(CleanerBaseWnd.this, 
						getString(R.string.file_cannot_delete), getString(R.string.not_selected));
				}
			}
		}
	}
	
	@Override
	public final void onError(String key) {
		if ("DelFilesConfirmDlg".equals(key) && handler != null) {
			final String extra = ConfirmDialogFragment3.KEY_TITLE;
		}
	}
	
	/**
	 * Overridable hook; this base version returns false.
	 */
	public boolean canSelectFile(FileEntry file) {
		return false;
	}
	
	public void startScan() {
		// A new scan is not started while one is running.
		if (!working) {
			JunkScanTask.show(CleanerBaseWnd.this, false, false, false, false, true, true);
		}
	}
	
	public void onEventMainThread(ProgressEvent ev) {
		// The status is updated only while visible; only then is the message cleared and the event
		// returned to the pool for reuse.
		if (IsVisible()) {
			setStatusText(ev.message);
			ev.message = null;
			final EventPool pool = ProgressEvent.pool;
			if (pool != null) {
				pool.release(ev);
			}
		}
	}
	
	public void onEventMainThread(DeleteStartEvent ev) {
		// Marked changed at the start, whatever the deletion's outcome.
		resultChanged = true;
		refreshing = true;
		
		if (swipeRefresh != null && !swipeRefresh.isRefreshing()) {
			swipeRefresh.setRefreshing(true);
		}
		statusText.setText(R.string.busy_scan);
		statusText.setVisibility(View.VISIBLE);
		
		updateCleanButton();
		
		// Each card is refreshed before its free size is recorded, keeping the list index-aligned
		// with storageItems for the comparison in DeleteEndEvent.
		sizesBefore.clear();
		for (final SetUtils card : storageItems) {
			card.refresh();
			sizesBefore.add(card.freeSize);
		}
	}
	
	public  void onEventMainThread(DeleteEndEvent ev) {
		final String error = ev.error;
		// A null or empty error means success.
		final boolean ok = TextUtils.isEmpty(error);
		
		if (ok) {
			// The onNoResult hook runs only on success, before the busy state is cleared.
			onNoResult();
		}
		
		refreshing = false;
		
		if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
			swipeRefresh.setRefreshing(false);
		}
		
		statusText.setVisibility(View.INVISIBLE);
		
		updateCleanButton();
		
		// A fresh scan starts after every deletion, whether it succeeded or not and even if the
		// window is hidden.
		startScan();
		
		// The report dialog is skipped when the window is invalid or hidden.
		if (IsWndInvalid() || !IsVisible()) {
			return;
		}
		
		if (ok) {
			final ArrayList<String> pathsBefore = new ArrayList(sizesBefore.size());
			final ArrayList<Long> sizesAfter = new ArrayList(sizesBefore.size()); 
			long before, after, delta;
			float ratio;
			// One entry per card, so indices line up with sizesBefore as long as storageItems is
			// unchanged since DeleteStartEvent.
			for (final SetUtils card : storageItems) {
				card.refresh();
				pathsBefore.add(card.dir.getPath());
				sizesAfter.add(card.freeSize);
			}
			
			final StringBuilder sb = new StringBuilder();
			for (int i = 0; i < pathsBefore.size(); ++i) {
				before = sizesBefore.get(i);
				after = sizesAfter.get(i);
				// Free space that shrank is reported as 0 freed. For example, before 1,000,000,000
				// and after 1,250,000,000 gives delta 250,000,000 and ratio 25.0; a before value
				// of 0 gives ratio 0 and avoids dividing by zero.
				if (after < before) {
					delta = 0;
				} else {
					delta = after - before;
				}
				ratio = before > 0 ? 100F * delta / before : 0F;
				
				// A blank line separates the cards' paragraphs.
				if (i != 0) {
					sb.append("\n\n");
				}
				sb.append(pathsBefore.get(i)).append('\n');
				sb.append(getString(R.string.result_item, 
					AppUtils4.formatByteSize(2, delta, false), ratio));
			}
			
			ResultDialog.show(CleanerBaseWnd.this, sb.toString());
		} else {
			MessageDialog.showMessage(CleanerBaseWnd.this, 
				getString(R.string.test_result), error);
		}
	}
	
	/**
	 * Success hook; empty in this base class.
	 */
	public void onNoResult() {
	}
	
	public final void beginScan() {
		// Guarded by working, so a repeated call during a scan does nothing. The subtitle is
		// cleared until onScanFinished sets the new total.
		if (working) {
			return;
		}
		working = true;
		
		if (swipeRefresh != null && !swipeRefresh.isRefreshing()) {
			swipeRefresh.setRefreshing(true);
		}
		statusText.setText(R.string.busy_scan);
		statusText.setVisibility(View.VISIBLE);
		
		updateCleanButton();
		
		final ActionBarCompat compat = getSupportActionBar();
		if (compat != null) {
			compat.setSubtitle(null);
		}
		
		updateTopItems();
	}
	
	public final void onScanFinished() {
		working = false;
		if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
			swipeRefresh.setRefreshing(false);
		}
		statusText.setVisibility(View.INVISIBLE);
		
		updateCleanButton();
		
		final ActionBarCompat compat = getSupportActionBar();
		if (null != adapter && compat != null) {
			// The subtitle shows the total size of the found items, or nothing when the list is
			// empty.
			final String sub = adapter.items.size() == 0 ? null : AppUtils4.formatByteSize(2, adapter.totalSize, false);
			compat.setSubtitle(sub);
		}
		
		updateTopItems();
		
		// Redraws the visible rows so they reflect the new items and states.
		listView.invalidateViews();
	}
	
	public boolean canShowThumbnail(ImageView imageView, FileEntry file) {
		return false;
	}
	
	public final void updateTopItems() {
		// Card 0 fills the first views and card 1 the second; any further cards are not shown.
		// Each card is refreshed before its sizes are read.
		if (!storageItems.isEmpty()) {
			final SetUtils card = (SetUtils) storageItems.get(0);
			card.refresh();
			firstItemPath.setVisibility(View.VISIBLE);
			firstItemInfo.setVisibility(View.VISIBLE);
			firstItemPath.setText(card.dir.getPath());
			firstItemInfo.setUsage(card.totalSize, card.freeSize);
		} else {
			firstItemPath.setVisibility(View.GONE);
			firstItemInfo.setVisibility(View.GONE);
		}
		
		if (storageItems.size() >= 2) {
			final SetUtils card = (SetUtils) storageItems.get(1);
			card.refresh();
			secondItemPath.setVisibility(View.VISIBLE);
			secondItemInfo.setVisibility(View.VISIBLE);
			secondItemPath.setText(card.dir.getPath());
			secondItemInfo.setUsage(card.totalSize, card.freeSize);
		} else {
			secondItemPath.setVisibility(View.GONE);
			secondItemInfo.setVisibility(View.GONE);
		}
	}
	
	public final void setStatusText(String txt) {
		if (statusText != null) {
			statusText.setText(txt);
		}
	}
	
	public final void updateSelectionCount() {
		if (null == adapter) {
			return;
		}
		final int selectedCount = adapter.getSelectedCount();
		// Shown as selected over total, for example "3/10".
		countText.setText(selectedCount + "/" + adapter.items.size());
		listView.invalidateViews();
		updateCleanButton();
	}
	
	public final void updateCleanButton() {
		if (null == adapter) {
			return;
		}
		
		final int selectedCount = adapter.getSelectedCount();
        // Enabled only when idle with at least one selected item, and hidden entirely while the
        // list is empty.
        cleanButton.setEnabled(!refreshing && !working && selectedCount > 0);
        cleanButton.setVisibility(adapter.items.size() == 0 ? View.GONE : View.VISIBLE);
	}
	
	public final void selectAll(boolean select) {
		if (null == adapter) {
			return;
		}
		for (final CleanItem item : adapter.items) {
			// Select-all checks only writable items; deselect clears every item.
			item.checked = item.writable && select;
		}
		adapter.owner.updateSelectionCount();
	}
	
	public final void setItems(long total, List<FileEntry> files) {
		if (null == adapter) {
			return;
		}
		final CleanerBaseWnd owner = adapter.owner;
		adapter.totalSize = total;
		
		final int fileCount = files == null ? 0 : files.size();
		// Replaces the whole list; a null or empty list yields no items.
		adapter.items = new ArrayList(fileCount);
		if (fileCount > 0) {
			for (final FileEntry file : files) {
				final File sdcardFile = file.file;
				final File parent = sdcardFile.getParentFile();
				final CleanItem item = new CleanItem();
				// Writable items start checked, so a fresh scan selects everything that can be
				// deleted.
				item.checked = item.writable = sdcardFile.canWrite();
				item.name = sdcardFile.getName();
				// The parent path is filled in only when showParentPath is set, which onCreate
				// does, and a parent exists.
				item.parentPath = owner.showParentPath && parent != null ? parent.getPath() : null;
				String sub = AppUtils4.wrapBidiIsolate(
					AppUtils4.formatByteSize(2, file.size, false));
				final long lastModified = sdcardFile.lastModified();
				// A lastModified of 0 means the time is unknown, so the details hold only the
				// size; otherwise ", " and the relative time follow it, each part wrapped in bidi
				// isolation.
				if (lastModified != 0) {
					sub = new StringBuilder(sub).append(", "
						).append(AppUtils4.wrapBidiIsolate(DateUtils.getRelativeTimeSpanString(lastModified))).toString();
				}
				item.details = sub;
				item.entry = file;
				
				// A directory counts as empty when it has no entries or cannot be listed, whether
				// list returns null or throws.
				if (sdcardFile.isDirectory()) {
					String[] list = null;
					try {
						list = sdcardFile.list();
					} catch (Throwable e) { // an unlistable folder counts as empty below
					}
					item.emptyDir = list == null || list.length == 0;
				} else {
					item.emptyDir = false;
				}
				adapter.items.add(item);
			}
		}
		
		// A pending restored selection overrides the default checks once and is then cleared, so
		// later scans check every writable item again.
		if (adapter.restoredSelection != null) {
			final PackageNameSet set = new PackageNameSet(null);
			set.addAll(adapter.restoredSelection);
			for (ListIterator<CleanItem> iter = adapter.items.listIterator(); iter.hasNext();) {
				final CleanItem item = iter.next();
				item.checked = item.writable && set.contains(item.name);
			}
			adapter.restoredSelection = null;
		}
		
		// Refreshes the count, the clean button and the list rows.
		owner.updateSelectionCount();
		owner.adapter.notifyDataSetChanged();
	}
	
}
