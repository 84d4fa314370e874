/*
 * Shows a list of cleanable storage categories and keeps each row's size text in step with scan
 * results that arrive on the event bus. onCreate builds four fixed rows and either starts a
 * JunkScanTask or re-attaches to stored results. The onEventMainThread handlers then update rows
 * by category id through updateCategory, add and remove per-folder rows, and switch the scanning
 * state between ScanStartEvent and ScanDoneEvent. The items list is shared with the list adapter,
 * so every change is followed by invalidateViews or notifyDataSetChanged. Preference changes seen
 * on resume, the refresh menu and execute all start a rescan unless one is already running.
 */
package com.lorsaza.gphone.acc.StorageCleaner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.MemInfoView;
import com.lorsaza.gphone.acc.misc.AdInterstitialManager;
import com.lorsaza.gphone.acc.pref.PrefsWnd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.BigFilesResultEvent;
import unnamed.StatusTextEvent;
import unnamed.ProgressTextEvent;
import unnamed.MessageTextEvent;
import unnamed.ActionMenu;
import unnamed.JunkScanTask;
import unnamed.ValueHolder3;
import unnamed.StorageItem;
import unnamed.InfoTextEvent;
import unnamed.EventBusHelper;
import unnamed.CategoryScanEvent;
import unnamed.FilesScanEvent;
import unnamed.ObjectSetIterator;
import unnamed.FileMetadata;
import unnamed.CategoryResetEvent;
import unnamed.FlagSettings;
import unnamed.CategoryAdapter;
import unnamed.SetHolder;
import unnamed.BaseSelector;
import unnamed.CommonUtils;
import unnamed.ThemeAttrs;
import unnamed.FinishedEvent;
import unnamed.AdUnitProvider;
import unnamed.RefreshEvent;
import unnamed.ErrorTextEvent;
import unnamed.ScanDoneEvent;
import unnamed.ItemClickHandler;
import unnamed.ComponentDelegate;
import unnamed.FolderNameMap;
import unnamed.LocalizedFolderName;
import unnamed.InterleavedAdapter;
import unnamed.OpenHashSet;
import unnamed.StorageInfo;
import unnamed.ScanStartEvent;
import unnamed.MappingHolder;
import unnamed.NeedsRefreshEvent;
import unnamed.BaseMainWnd;
import unnamed.KeyedComparator;
import unnamed.CacheScanEvent;
import unnamed.ReadOnlyMap2;
import unnamed.ResetEvent;
import unnamed.ScanRefreshEvent;
import unnamed.StateListener;
import unnamed.AdInterstitialController;

public class SdCleanerWnd extends BaseMainWnd implements StateListener {
	/**
	 * Bundle key for needsRefresh, prefixed with the class name to keep it apart from other saved
	 * keys.
	 */
	public static final String SAVED_STATE_KEY = SdCleanerWnd.class.getName().concat(".crwr");
	public TextView statusText;
	public ListView listView;
	public BaseAdapter adapter;
	/**
	 * StorageItem rows shared with the adapter. Ids 1–4 are the fixed rows, 100–110 are well-known
	 * folders, 120 and up are other localized folder names, and 1000 and up are the remaining
	 * mapped folders.
	 */
	public ArrayList items;
	public View firstPathContainer;
	public View secondPathContainer;
	public TextView firstPathText;
	public TextView secondPathText;
	public MemInfoView firstMemInfo;
	public MemInfoView secondMemInfo;
	/**
	 * Storage roots from BaseSelector; refreshPathViews shows only the first two.
	 */
	public ArrayList storageRoots;
	/**
	 * True between ScanStartEvent and ScanDoneEvent; the refresh paths check it so a second scan
	 * is not requested.
	 */
	public boolean scanning;
	/**
	 * Snapshots of two preferences, compared in onResumeFragments to detect a change made while
	 * the window was away.
	 */
	public long lastMemoryLimit;
	public boolean lastEnabled;
	/**
	 * Set by NeedsRefreshEvent or by a preference change and consumed on the next resume; saved
	 * across recreation.
	 */
	public boolean needsRefresh;
	/**
	 * These map between folder keys and row ids for the localized-name rows and the other mapped
	 * rows. addFolderItem looks ids up here, so they must be filled before it runs.
	 */
	public final FlagSettings sdCategoryIds = new FlagSettings(null);
	public final FlagSettings otherCategoryIds = new FlagSettings(null);

	public boolean adsDisabled;

	@SuppressWarnings("unchecked")
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate. When true, the list adapter is wrapped in InterleavedAdapter
		// and the ad on first resume is skipped.
		adsDisabled = AdUnitProvider.shouldShowNativeAd();
		super.onCreate(savedInstanceState);

		// Setup theme
		setContentView(R.layout.category_scan_wnd);
		final ThemeAttrs theme = ThemeAttrs.resolve(this, R.attr.themePart,
			true);
		applyTheme(theme, requireView(R.id.bodyArea),
			requireView(R.id.actionBarHolder));
		SetSupportActionBar(R.id.actionbar);

		this.lastMemoryLimit = PrefsWnd.getMemoryLimit();
		this.lastEnabled = PrefsWnd.isEnabled();

		// Fixed categories
		items = new ArrayList();
		// The fixed rows start at size 0; updateCategory fills in their size text later as scan
		// events arrive.
		StorageItem desc = new StorageItem();
		desc.categoryId = 1;
		desc.checkable = true;
		desc.size = 0;
		desc.title = getString(R.string.remove_any_old);
		desc.subtitle = getString(R.string.category_cache_warning);
		items.add(desc);

		desc = new StorageItem();
		desc.categoryId = 2;
		desc.checkable = true;
		desc.size = 0;
		desc.title = getString(R.string.cached_files);
		desc.subtitle = getString(R.string.cached_files_description);
		items.add(desc);

		desc = new StorageItem();
		desc.categoryId = 3;
		desc.checkable = true;
		desc.size = 0;
		desc.title = getString(R.string.ram_cache);
		items.add(desc);

		desc = new StorageItem();
		desc.categoryId = 4;
		desc.checkable = true;
		desc.size = 0;
		desc.title = getString(R.string.large_files);
		desc.subtitle = getString(R.string.large_files_description);
		items.add(desc);

		// Only row 3's subtitle is set, and it needs the rows to exist already, so this runs after
		// the list is built.
		updateMemoryLabel();

		CategoryAdapter categoryAdapter = new CategoryAdapter(this, this);
		adapter = categoryAdapter;
		if (adsDisabled) {
			adapter = new InterleavedAdapter(this, categoryAdapter);
		}

		TextView emptyText = (TextView) requireView(R.id.empty);
		emptyText.setText(R.string.clearing_storage);

		listView = (ListView) requireView(R.id.list);
		listView.setEmptyView(emptyText);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickHandler(this, (byte) 9));

		this.firstPathContainer = getView(R.id.firstPathContainer);
		this.secondPathContainer = getView(R.id.secondPathContainer);
		this.firstPathText = (TextView) getView(R.id.firstPathText);
		this.secondPathText = (TextView) getView(R.id.secondPathText);
		this.firstMemInfo = (MemInfoView) getView(R.id.firstMemInfo);
		this.secondMemInfo = (MemInfoView) getView(R.id.secondMemInfo);
		this.storageRoots = BaseSelector.getStorageRoots();

		statusText = (TextView) getView(R.id.scanStatus);
		requireView(R.id.cancelBtn).setVisibility(View.GONE);

		// Monitor for ad
		AdInterstitialManager.GetInstance().registerFragment(this);

		needsRefresh = false;

		// Register for scan events
		if (savedInstanceState == null) {
			EventBusHelper.INSTANCE.register(this);
			JunkScanTask.show(this, true, true, true, true, true, false);
		} else {
			// Restores a rescan that was pending when the previous instance saved its state.
			needsRefresh = savedInstanceState.getBoolean(SAVED_STATE_KEY,
				false);
			EventBusHelper eventBus = EventBusHelper.INSTANCE;
			eventBus.registerSticky(this);
			Object holder = eventBus.getStickyEvent(ScanDoneEvent.class);
			if (holder == null) {
				JunkScanTask.show(this, true, true, true, true, true, false);
			}
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		InflateMenu(R.menu.sd_cleaner, menu);
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public final void onDestroy() {
		AdInterstitialController.unregisterWindow(this);

		EventBusHelper eventBus = EventBusHelper.INSTANCE;
		eventBus.unregister(this);

		// Only the InterleavedAdapter wrapper has release() called on it.
		if (listView != null) {
			ListAdapter adapter = listView.getAdapter();
			if (adapter instanceof InterleavedAdapter) {
				((InterleavedAdapter) adapter).release();
			}
		}

		// Drop the sticky scan results when the activity is finishing
		if (isFinishing()) {
			// Stored results are dropped only when the activity is really finishing, so a
			// configuration change keeps them for the next instance's registerSticky.
			// ScanDoneEvent is not in this list.
			eventBus.removeSticky(CategoryResetEvent.class);
			eventBus.removeSticky(CategoryScanEvent.class);
			eventBus.removeSticky(ResetEvent.class);
			eventBus.removeSticky(CacheScanEvent.class);
			eventBus.removeSticky(RefreshEvent.class);
			eventBus.removeSticky(MappingHolder.class);
			eventBus.removeSticky(ScanRefreshEvent.class);
			eventBus.removeSticky(BigFilesResultEvent.class);
			eventBus.removeSticky(FinishedEvent.class);
			eventBus.removeSticky(FilesScanEvent.class);
		}

		super.onDestroy();
	}

	public void onEventMainThread(BigFilesResultEvent event) {
		ArrayList itemList = event.items;
		// The list size becomes sizeFrom, so the row shows a size plus a count. The
		// CategoryScanEvent, FilesScanEvent and CacheScanEvent handlers follow the same pattern
		// for their rows.
		this.updateCategory(3, event.timestamp, itemList.size());
	}

	public void onEventMainThread(StatusTextEvent event) {
		// Text events are ignored while the window is hidden. Otherwise the text is copied to the
		// status line, then cleared, and the event is offered back to its class's static holder
		// for reuse. The other text handlers below repeat these steps.
		if (!IsVisible()) {
			return;
		}

		TextView statusView = this.statusText;
		if (statusView != null) {
			statusView.setText(event.text);
		}

		event.text = null;
		ValueHolder3 holder = StatusTextEvent.holder;
		if (holder != null) {
			holder.offer(event);
		}
	}

	public void onEventMainThread(ProgressTextEvent event) {
		if (!IsVisible()) {
			return;
		}

		TextView statusView = this.statusText;
		if (statusView != null) {
			statusView.setText(event.text);
		}

		event.text = null;
		ValueHolder3 holder = ProgressTextEvent.holder;
		if (holder != null) {
			holder.offer(event);
		}
	}

	public void onEventMainThread(MessageTextEvent event) {
		if (!IsVisible()) {
			return;
		}

		TextView statusView = this.statusText;
		if (statusView != null) {
			statusView.setText(event.text);
		}

		event.text = null;
		ValueHolder3 holder = MessageTextEvent.holder;
		if (holder != null) {
			holder.offer(event);
		}
	}

	public void onEventMainThread(InfoTextEvent event) {
		if (!IsVisible()) {
			return;
		}

		TextView statusView = this.statusText;
		if (statusView != null) {
			statusView.setText(event.text);
		}

		event.text = null;
		ValueHolder3 holder = InfoTextEvent.holder;
		if (holder != null) {
			holder.offer(event);
		}
	}

	public void onEventMainThread(CategoryScanEvent event) {
		ArrayList itemList = event.items;
		this.updateCategory(1, event.timestamp, itemList.size());
	}

	public void onEventMainThread(FilesScanEvent event) {
		ArrayList itemList = event.items;
		this.updateCategory(4, event.timestamp, itemList.size());
	}

	public void onEventMainThread(CategoryResetEvent event) {
		// Integer.MIN_VALUE makes updateCategory show the scanning text for the row without
		// touching its stored size.
		this.updateCategory(1, 0, Integer.MIN_VALUE);
	}

	public void onEventMainThread(FinishedEvent event) {
		this.updateCategory(4, 0, Integer.MIN_VALUE);
	}

	public void onEventMainThread(RefreshEvent event) {
		// Removes every folder row. 100–199 covers the well-known ids and the numbered ones from
		// 120, and 1000–99999 covers the other mapped folders; rows 1–4 lie outside both ranges.
		this.removeCategories(100, 199);
		this.removeCategories(1000, 99999);

		BaseAdapter adapter = this.adapter;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public void onEventMainThread(ErrorTextEvent event) {
		if (!IsVisible()) {
			return;
		}

		TextView statusView = this.statusText;
		if (statusView != null) {
			statusView.setText(event.text);
		}

		event.text = null;
		ValueHolder3 holder = ErrorTextEvent.holder;
		if (holder != null) {
			holder.offer(event);
		}
	}

	public void onEventMainThread(ScanDoneEvent event) {
		scanning = false;
		stopRefreshing();
		statusText.setVisibility(View.INVISIBLE);

		// Rows are reordered only once the scan finishes, so positions stay stable while sizes are
		// still changing.
		Collections.sort(items, new KeyedComparator((byte) 4));

		refreshPathViews();
		listView.invalidateViews();
	}

	public void onEventMainThread(ScanStartEvent event) {
		// A repeated start event during a running scan is ignored.
		if (scanning) {
			return;
		}
		scanning = true;
		startRefreshing();
		statusText.setText(R.string.scanning);
		statusText.setVisibility(View.VISIBLE);
		refreshPathViews();
	}

	@SuppressWarnings("unchecked")
	public void onEventMainThread(MappingHolder event) {
		final EventBusHelper eventBus = EventBusHelper.INSTANCE;

		// Collects the paths of the files in the stored CategoryScanEvent; addFolderItem uses them
		// to drop other folders whose files all appear there. The set stays null when no such
		// event is stored, which turns that check off.
		final CategoryScanEvent catEvent = (CategoryScanEvent) eventBus
			.getStickyEvent(CategoryScanEvent.class);
		OpenHashSet installedSet = null;
		if (catEvent != null) {
			ArrayList list = catEvent.items;
			installedSet = new OpenHashSet(list.size());
			for (Object obj : list) {
				String path = ((FileMetadata) obj).file.getAbsolutePath();
				installedSet.add(path);
			}
		}

		Map localized = event.mappings;
		// Names are initialised lazily, and the same check is repeated before each later use.
		if (LocalizedFolderName.localizedNames == null) {
			LocalizedFolderName.initLocalizedNames();
		}
		Set<String> slotNames = ((ReadOnlyMap2) LocalizedFolderName.localizedNames
			.asMap()).keySet();

		// Rows are only appended here; earlier folder rows are removed by the RefreshEvent
		// handler, not by this method.
		if (this.items != null) {
			FlagSettings categorySet = this.sdCategoryIds;
			categorySet.clear();
			final ComponentDelegate cfg = ComponentDelegate.getInstance();
			// Well-known folders get fixed ids, the others are numbered from 120
			int nextId = 120;
			// Case-insensitive matches on standard folder names get fixed ids 100–110, and any
			// other key takes the next id from 120 in the key set's iteration order. Example: keys
			// DCIM, Foo, Bar in that order give 101, 120 and 121.
			for (String folderKey : slotNames) {
				String lwcFolderKey = folderKey;
				int slotId;
				if (folderKey.equalsIgnoreCase(Environment.DIRECTORY_ALARMS)) {
					categorySet.put(100, folderKey);
					slotId = 100;
				} else {
					if (folderKey.equalsIgnoreCase(Environment.DIRECTORY_DCIM)) {
						categorySet.put(101, folderKey);
						slotId = 101;
					} else {
						if (folderKey.equalsIgnoreCase("Documents")) {
							categorySet.put(102, folderKey);
							slotId = 102;
						} else {
							if (folderKey
								.equalsIgnoreCase(Environment.DIRECTORY_DOWNLOADS)) {
								categorySet.put(103, folderKey);
								slotId = 103;
							} else {
								if (folderKey
									.equalsIgnoreCase(Environment.DIRECTORY_MOVIES)) {
									categorySet.put(104, folderKey);
									slotId = 104;
								} else {
									if (folderKey
										.equalsIgnoreCase(Environment.DIRECTORY_MUSIC)) {
										categorySet.put(105, folderKey);
										slotId = 105;
									} else {
										if (folderKey
											.equalsIgnoreCase(Environment.DIRECTORY_NOTIFICATIONS)) {
											categorySet.put(106, folderKey);
											slotId = 106;
										} else {
											if (folderKey
												.equalsIgnoreCase(Environment.DIRECTORY_PICTURES)) {
												categorySet.put(107, folderKey);
												slotId = 107;
											} else {
												if (folderKey
													.equalsIgnoreCase(Environment.DIRECTORY_PODCASTS)) {
													categorySet.put(108,
														folderKey);
													slotId = 108;
												} else {
													if (folderKey
														.equalsIgnoreCase(Environment.DIRECTORY_RINGTONES)) {
														categorySet
															.put(109, folderKey);
														slotId = 109;
													} else {
														if (folderKey
															.equalsIgnoreCase("Android")) {
															categorySet.put(
																110, folderKey);
															slotId = 110;
														} else {
															slotId = nextId++;
															categorySet
																.put(slotId,
																	folderKey);
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// The label uses the event's localized name for the key when there is one. It is
				// then looked up again in localizedNames by its lower-case form, falling back to
				// the label itself.
				LocalizedFolderName localizedFolderName = (LocalizedFolderName) localized
					.get(lwcFolderKey);
				String labelText = lwcFolderKey;
				if (localizedFolderName != null) {
					labelText = localizedFolderName.localizedName;
				}
				StorageItem desc = new StorageItem();
				desc.categoryId = slotId;
				desc.checkable = true;
				// The ignored state comes from the ignored-folder list, matched on the key
				// lower-cased in the default locale.
				desc.ignored = ((FolderNameMap) cfg.ignoredFolders)
					.containsKey(folderKey.toLowerCase(Locale.getDefault()));
				desc.size = 0;
				if (LocalizedFolderName.localizedNames == null) {
					LocalizedFolderName.initLocalizedNames();
				}
				String localized2 = (String) LocalizedFolderName.localizedNames
					.get(labelText.toLowerCase(Locale.getDefault()));
				if (localized2 == null) {
					localized2 = labelText;
				}
				// Rows from this group get a trailing asterisk in the title. addFolderItem
				// replaces the subtitle with the path list when the folder has a mapping.
				desc.title = localized2 + "*";
				desc.subtitle = labelText;
				items.add(desc);
			}
		}
		// Fills in the sizes and paths for these rows, or removes a row whose key has no entry in
		// the event's mappings.
		for (String pendingSlot : slotNames) {
			addFolderItem(true, pendingSlot,
				(LocalizedFolderName) localized.get(pendingSlot), installedSet);
		}
		// Keys present in the event but not among the localized names form the second group.
		Set<String> pendingSlots = new OpenHashSet(null).valueSet();
		for (String cachedKey : (Set<String>) localized.keySet()) {
			if (slotNames.contains(cachedKey) == false) {
				((SetHolder) pendingSlots).add(cachedKey);
			}
		}
		// The second group is numbered from 1000 in iteration order. otherId is incremented as it
		// is stored, hence the otherId - 1 below.
		int otherId = 1000;
		if (this.items != null) {
			FlagSettings otherCategoryIds = this.otherCategoryIds;
			otherCategoryIds.clear();
			final ComponentDelegate cfg = ComponentDelegate.getInstance();
			ObjectSetIterator otherIterator = new ObjectSetIterator(
				(SetHolder) pendingSlots);
			while (otherIterator.hasNext()) {
				String folderKey = (String) otherIterator.next();
				otherCategoryIds.put(otherId++, folderKey);
				LocalizedFolderName localizedFolderName = (LocalizedFolderName) localized
					.get(folderKey);
				StorageItem desc = new StorageItem();
				desc.categoryId = otherId - 1;
				desc.checkable = true;
				desc.ignored = ((FolderNameMap) cfg.ignoredFolders)
					.containsKey(folderKey.toLowerCase(Locale.getDefault()));
				desc.size = 0;
				String labelText = folderKey;
				if (localizedFolderName != null) {
					labelText = localizedFolderName.localizedName;
				}
				desc.title = labelText;
				desc.subtitle = labelText;
				items.add(desc);
			}
		}
		// A row in this group is removed again when its mapping is missing or when all its files
		// are already in installedSet.
		ObjectSetIterator pendingIterator = new ObjectSetIterator(
			(SetHolder) pendingSlots);
		while (pendingIterator.hasNext()) {
			String pendingOther = (String) pendingIterator.next();
			addFolderItem(false, pendingOther,
				(LocalizedFolderName) localized.get(pendingOther), installedSet);
		}

		// Rows were added and removed, so the adapter must recount rather than just redraw.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public void onEventMainThread(NeedsRefreshEvent event) {
		this.needsRefresh = true;
	}

	public void onEventMainThread(CacheScanEvent event) {
		ArrayList itemList = event.items;
		this.updateCategory(2, event.timestamp, itemList.size());
	}

	public void onEventMainThread(ResetEvent event) {
		this.updateCategory(2, 0, Integer.MIN_VALUE);
	}

	public void onEventMainThread(ScanRefreshEvent event) {
		this.updateCategory(3, 0, Integer.MIN_VALUE);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_refresh:
			updateMemoryLabel(); // Update memory label first
			// A running scan is not restarted, but the refresh indicator is still turned on.
			if (!scanning) {
				JunkScanTask.show(this, true, true, true, true, true, true);
			}
			startRefreshing();
			break;
		case R.id.menu_ignored:
			Intent intent = new Intent(this, EditIgnoredFoldersWnd.class);
			startActivity(intent);
			break;
		default:
			return super.onOptionsItemSelected(item);
		}

		return true;
	}

	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
		// findItem would return null before the menu is inflated, so the items are hidden only
		// once the menu has content.
		if (IsOnCreateOptionsMenuCalled() == true) {
			if (menu.size() > 0) {
				// Hide items this window does not use
				menu.findItem(R.id.menu_search).setVisible(false);
				menu.findItem(R.id.menu_search_menu).setVisible(false);
				menu.findItem(R.id.menu_view).setVisible(false);
			}
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();

		// Storage usage may have changed while the window was away, so the path views are
		// refreshed on every resume.
		this.refreshPathViews();

		// A changed memory limit or enabled flag forces a rescan. Example: a limit moving from
		// 1024 to 2048 sets needsRefresh, and the RAM row's subtitle is updated before scanning.
		long tmpLimit = PrefsWnd.getMemoryLimit();
		if (lastMemoryLimit != tmpLimit) {
			lastMemoryLimit = tmpLimit;
			this.needsRefresh = true;
		}

		boolean tmpBool = PrefsWnd.isEnabled();
		if (lastEnabled != tmpBool) {
			lastEnabled = tmpBool;
			this.needsRefresh = true;
		}

		if (this.needsRefresh) {
			this.needsRefresh = false;
			updateMemoryLabel();
			if (scanning == false) {
				JunkScanTask.show(this, true, true, true, true, true, true);
			}
			startRefreshing();
		}

		// The ad and the interstitial are set up on the first resume only, not on later returns to
		// this window.
		if (GetResumeFragmentsCalledCount() == 1) {
			if (!adsDisabled) {
				showAd("/Ad/Cleaner/SD");
			}
			AdInterstitialManager.Companion companion = AdInterstitialManager.companion;

			AdInterstitialManager.Companion.postShowInterstitial(this);
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		// Lets a recreated instance keep a pending rescan.
		outState.putBoolean(SAVED_STATE_KEY, this.needsRefresh);
		super.onSaveInstanceState(outState);
	}

	@Override
	public final void execute() {
		// Same as the refresh menu, but without turning on the refresh indicator.
		updateMemoryLabel();
		if (scanning == false) {
			JunkScanTask.show(this, true, true, true, true, true, true);
		}
	}

	/**
	 * Finds the first row with categoryId and rewrites its size text. Integer.MIN_VALUE shows the
	 * scanning text and leaves size alone. Otherwise the size is formatted and, when sizeFrom is
	 * zero or more, combined with that count: rows 3 and 4 use the multimedia string, other rows
	 * the files string. A negative sizeFrom such as -1 gives the size alone. Returns null, without
	 * redrawing, if no row has the id.
	 */
	public final StorageItem updateCategory(int categoryId, long size, int sizeFrom) {
		for (Object obj : this.items) {
			StorageItem item = (StorageItem) obj;
			if (item.categoryId == categoryId) {
				if (sizeFrom == Integer.MIN_VALUE) {
					item.sizeText = this.getString(R.string.scanning);
				} else {
					String text = CommonUtils.formatFileSize(2, size, false);
					if (sizeFrom >= 0) {
						int id = item.categoryId;
						if ((id == 3) || (id == 4)) {
							text = this.getString(R.string.multimedia_item,
								text, sizeFrom);
						} else {
							text = this.getString(R.string.files_item, text,
								sizeFrom);
						}
					}
					item.sizeText = text;
					item.size = size;
				}
				listView.invalidateViews();
				return item;
			}
		}
		return null;
	}

	@Override
	public final void setEnabled2(boolean enabled) {
	}

	public final void addFolderItem(boolean fromTestedList, String folder,
		LocalizedFolderName mapping, OpenHashSet installedSet) {
		// The flag picks which id map the folder key is looked up in; the MappingHolder handler
		// must have put the key there.
		FlagSettings categorySet = fromTestedList ? sdCategoryIds
			: otherCategoryIds;
		int categoryId = categorySet.get(folder);
		// No mapping means there is no data for the folder, so its row is removed.
		if (mapping != null) {
			ArrayList pathList = mapping.files;
			// Example: if files a and b are both in installedSet, the folder adds nothing new and
			// its row goes. An empty path list also counts as all listed.
			if (fromTestedList == false && (installedSet != null)) {
				// Drop the folder when all of its files are already listed
				boolean allListed = true;
				for (Object details : pathList) {
					if (!installedSet.contains(((FileMetadata) details).file
						.getAbsolutePath())) {
						allListed = false;
						break;
					}
				}
				if (allListed) {
					this.removeCategories(categoryId, categoryId);
					return;
				}
			}
			// The size is the sum of the files' sizes, and passing -1 makes the text show the size
			// without a count.
			long size = 0;
			for (Object details : pathList) {
				size += ((FileMetadata) details).size;
			}
			StorageItem desc = updateCategory(categoryId, size, -1);
			if (desc != null) {
				desc.folder = mapping;
				StringBuilder builder = new StringBuilder(128);
				for (Object details : pathList) {
					FileMetadata metadata = (FileMetadata) details;
					if (builder.length() != 0) {
						builder.append('\n');
					}
					String path = metadata.file.getAbsolutePath();
					// Each non-empty path is wrapped in left-to-right marks (U+200E) so it keeps
					// its order when shown in a right-to-left layout.
					builder.append((path == null || path.length() == 0) ? ""
						: "\u200e" + path + "\u200e");
				}
				desc.subtitle = builder.toString();
			}
		} else {
			this.removeCategories(categoryId, categoryId);
		}
	}

	/**
	 * The limit is shifted left by 10, multiplying it by 1024, before formatting; for example 512
	 * becomes 524288. Only row 3 is changed, and no redraw is requested here.
	 */
	public final void updateMemoryLabel() {
		for (Object obj : this.items) {
			StorageItem item = (StorageItem) obj;
			if (item.categoryId == 3) {
				item.subtitle = getString(R.string.ram_cache_description,
					CommonUtils.formatFileSize(1, this.lastMemoryLimit << 10,
						false));
			}
		}
	}

	/**
	 * Removes every row whose id lies in the inclusive range minId to maxId. The iterator allows
	 * removal during the walk. Callers must redraw or notify the adapter themselves.
	 */
	public final void removeCategories(int minId, int maxId) {
		if (this.items != null) {
			Iterator<StorageItem> iter = this.items.iterator();
			while (iter.hasNext()) {
				StorageItem item = iter.next();
				int categoryId = item.categoryId;
				if ((categoryId >= minId) && (categoryId <= maxId)) {
					iter.remove();
				}
			}
		}
	}

	@Override
	public final void inflateMenu(MenuInflater inflater, ActionMenu actionMenu) {
		inflater.inflate(R.menu.trash_menu, actionMenu);
		// Marks menu_original as the checked item each time the action menu is inflated.
		MenuItem menuItem = actionMenu.findItem(R.id.menu_original);
		menuItem.setChecked(true);
	}

	/**
	 * Refreshes the stats of up to two storage roots and shows each one's path and usage. A
	 * container is hidden when there is no root for it.
	 */
	public final void refreshPathViews() {
		if (storageRoots.size() >= 1) {
			StorageInfo info = (StorageInfo) storageRoots.get(0);
			info.refresh();
			firstPathContainer.setVisibility(View.VISIBLE);
			firstPathText.setText(info.dir.getPath());
			firstMemInfo.setUsage(info.totalBytes, info.availableBytes);
		} else {
			firstPathContainer.setVisibility(View.GONE);
		}
		if (storageRoots.size() >= 2) {
			StorageInfo info = (StorageInfo) storageRoots.get(1);
			info.refresh();
			secondPathContainer.setVisibility(View.VISIBLE);
			secondPathText.setText(info.dir.getPath());
			secondMemInfo.setUsage(info.totalBytes, info.availableBytes);
		} else {
			secondPathContainer.setVisibility(View.GONE);
		}
	}
}
