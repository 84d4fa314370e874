/*
 * Lists the packages that hold preferred activities, lets the user select them, and keeps the
 * pending queue and the selection across re-creation. onCreate checks whether the system
 * default-apps settings screen resolves, builds the views and restores saved state. Each
 * onResumeFragments then calls loadApps, which builds the package list, the per-package
 * description text and the adapter only once. selectedPackages drives the clear button through
 * updateButtonState. processNextPending clears pending packages one per call, driven by resume,
 * and sends a refresh broadcast once the queue is empty.
 */
package com.lorsaza.gphone.acc.preferred;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.PersistentToastSrvc;
import com.lorsaza.gphone.acc.misc.AdInterstitialManager;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.ActionBar2;
import unnamed.ActionMenu;
import unnamed.ActionReceiver;
import unnamed.AdInterstitialController;
import unnamed.AdUnitProvider;
import unnamed.AppCacheInfo;
import unnamed.AppListAdapter;
import unnamed.AppSettings2;
import unnamed.BaseMainWnd;
import unnamed.ButtonClickListener;
import unnamed.CoroutineDelayer;
import unnamed.ColorUtils2;
import unnamed.ExtraSpace;
import unnamed.ExtraSpaceGroup;
import unnamed.GlanceWidgetUtils;
import unnamed.HashSetIterator;
import unnamed.InterleavedAdapter;
import unnamed.ItemClickHandler;
import unnamed.ListHolder;
import unnamed.MenuItemClickListener;
import unnamed.ObjectSetIterator;
import unnamed.OpenHashSet;
import unnamed.PlaceholderImageCache;
import unnamed.ReadOnlyCollection2;
import unnamed.SetHolder;
import unnamed.StateListener;
import unnamed.ThemeAttrs;
import unnamed.ViewExtraSpace;

public class DefaultCleanerWnd extends BaseMainWnd implements StateListener {

	/**
	 * sendRefreshBroadcast sends this action inside the app, and onCreate registers
	 * packageChangeReceiver for it, so this window also hears its own broadcast.
	 */
	public static final String APP_WND_REFRESH_ACTION = DefaultCleanerWnd.class.getName() + ".AppWndRefresh";
	/**
	 * selectedPackages and pendingPackages are saved under these keys only when non-empty, and
	 * onCreate reads them back.
	 */
	public static final String KEY_SELECTED_PACKAGES = "DefaultCleanerWnd.as";
	public static final String KEY_PENDING_PACKAGES = "DefaultCleanerWnd.tbc";

	public ListView listView;
	public BaseAdapter listAdapter;
	public TextView countText;
	public View clearButton;
	public AppSettings2 appInfoCache;
	public ReadOnlyCollection2 descriptions;
	/**
	 * The row the context menu was last opened on. It is set only when the menu is actually shown.
	 */
	public AppCacheInfo selectedItem;
	public boolean isResumed;
	/**
	 * Package names in list order as built by loadApps. When isSettingsResolvable is true, the
	 * settings entry is moved to the end.
	 */
	public String[] packageNames;
	/**
	 * The packages the user has selected. After loadApps prunes it, it holds only names present in
	 * packageNames, and a non-empty set enables the clear button.
	 */
	public Set selectedPackages;
	public PlaceholderImageCache lifecycleHelper;
	public ListHolder inflaterHelper;
	public ActionReceiver packageChangeReceiver;
	/**
	 * The queue of packages still to clear, taken front to back by processNextPending, which nulls
	 * each entry as it takes it. It is null when nothing is queued.
	 */
	public String[] pendingPackages;
	/**
	 * Read from AdUnitProvider.shouldShowNativeAd(). When true, loadApps wraps the list adapter in
	 * InterleavedAdapter. When false, the first resume calls showAd instead.
	 */
	public boolean adsDisabled;
	/**
	 * True when some activity resolves the manage-default-apps settings intent. In that case the
	 * list gains a trailing settings entry that opens that screen and is left out of selection and
	 * of the context menu.
	 */
	public boolean isSettingsResolvable;



	@Override
	public final void onCreate(Bundle bundle) {
		this.adsDisabled = AdUnitProvider.shouldShowNativeAd();
		final Intent intent = new Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS");
		intent.addCategory("android.intent.category.DEFAULT");
		boolean shouldEnableOption = false;
		// A query failure, a null result or an empty result all leave the option off, so creation
		// never fails on this check.
		try {
			final List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentActivities(intent, 0);
			if (resolveInfoList != null && resolveInfoList.size() > 0) {
				shouldEnableOption = true;
			}
		} catch (final Exception exception) {
		}
		this.isSettingsResolvable = shouldEnableOption;
		super.onCreate(bundle);
		this.setContentView(R.layout.wnd_default_cleaner);
		// The splash, list and delete-button views are registered for extra space only when
		// setupSystemBars returns true.
		if (this.setupSystemBars(ThemeAttrs.resolveColor(this, R.attr.altSearchBarColor, true), this.requireView(R.id.list_holder), null)) {
			final View splashContainer = this.requireView(R.id.resume_splash_container);
			final ViewExtraSpace splashPane = new ViewExtraSpace(splashContainer, 3, false);
			final View listContainer = this.requireView(R.id.list_view);
			final ViewExtraSpace listPane = new ViewExtraSpace(listContainer, 3, true);
			final View deleteButtonView = this.requireView(R.id.button_del);
			final ExtraSpace[] panes = {listPane, new ViewExtraSpace(deleteButtonView, 3, false)};
			// The first ExtraSpaceGroup found ends the scan. Other ExtraSpace entries already in
			// the list are left untouched.
			final Iterator iterator = this.m_oAddExtraSpaces.iterator();
			ExtraSpaceGroup group = null;
			while (iterator.hasNext()) {
				final ExtraSpace space = (ExtraSpace) iterator.next();
				if (space instanceof ExtraSpaceGroup) {
					group = (ExtraSpaceGroup) space;
					break;
				}
			}
			// add the group only once
			if (group == null) {
				this.m_oAddExtraSpaces.add(new ExtraSpaceGroup(splashPane, Arrays.copyOf(panes, 2)));
			}
		}

		this.SetSupportActionBar(R.id.top_toolbar);
		final ActionBar2 actionBarCompat = this.getSupportActionBar();
		if (actionBarCompat != null) {
			actionBarCompat.setLandscapeMode(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
		}
		final View customView = blBaseGgFrgWnd.SetActionBarCustomView(actionBarCompat, R.layout.actionbar_text, Gravity.START | Gravity.CENTER_VERTICAL);
		// This text view shows the entry count that loadApps writes at its end.
		this.countText = (TextView) customView.findViewById(R.id.mtv_back_rcd_count);
		actionBarCompat.applyCustomView();
		(this.clearButton = this.requireView(R.id.button_del)).setOnClickListener(new ButtonClickListener(this, (byte) 6));

		// configChanges points back at this window. clearDefaultApp later reads it from
		// inflaterHelper and casts it to DefaultCleanerWnd.
		final ListHolder listHolder = new ListHolder((byte) 3, false);
		listHolder.configChanges = this;
		listHolder.inflater = LayoutInflater.from(this);
		this.getMenuInflater();
		this.getResources().getDrawable(R.drawable.default_badge);
		this.inflaterHelper = listHolder;
		// On re-creation the saved queue and selection come back. The selection set is rebuilt
		// only from a non-empty array; otherwise it stays null until loadApps creates an empty
		// one.
		if (bundle != null) {
			this.pendingPackages = bundle.getStringArray(KEY_PENDING_PACKAGES);
			final String[] array = bundle.getStringArray(KEY_SELECTED_PACKAGES);
			if (array != null && array.length > 0) {
				this.selectedPackages = new OpenHashSet(null).valueSet();
				this.selectedPackages.addAll(Arrays.asList(array));
			}
		}
		this.updateButtonState();

		// lifecycleHelper is paused and resumed in step with onPause and onResumeFragments.
		this.lifecycleHelper = new PlaceholderImageCache(this);
		this.listView = (ListView) this.findViewById(R.id.list_view);
		this.listView.setEmptyView(this.findViewById(R.id.list_empty_view));
		final View inflate = LayoutInflater.from(this).inflate(R.layout.layout_search_list_header, this.listView, false);
		// The header is added as non-selectable, so list positions are offset by the header count,
		// which onCreateContextMenu subtracts.
		this.listView.addHeaderView(inflate, null, false);
		ColorUtils2.addFooterSpacer(this, this.listView);
		this.listView.setOnItemClickListener(new ItemClickHandler(this, (byte) 5));
		this.registerForContextMenu(this.listView);
		// The receiver covers package changes, app location changes and this window's own refresh
		// action. onDestroy unregisters it.
		this.packageChangeReceiver = new ActionReceiver(this, (byte) 10);
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.lorsaza.gphone.acc.PkgChanged");
		intentFilter.addAction("com.lorsaza.gphone.acc.AppLocationChanged");
		intentFilter.addAction(DefaultCleanerWnd.APP_WND_REFRESH_ACTION);
		GlanceWidgetUtils.registerReceiverCompat(this, this.packageChangeReceiver, intentFilter);
		AdInterstitialManager.GetInstance().attach(this);
	}

	/**
	 * The StateListener callback does nothing but broadcast the refresh action.
	 */
	@Override
	public final void execute() {
		this.sendRefreshBroadcast();
	}

	@Override
	public final void onActivityResultFragments(final int n, final int n2, final Intent data) {
		// Request 100 is taken whatever the result code. loadApps is a no-op once the adapter
		// exists; the pending queue moves on in onResumeFragments, which follows this result.
		if (n == 100) {
			this.loadApps();
			return;
		}
		super.onActivityResultFragments(n, n2, data);
	}

	@Override
	public final void onCreateContextMenu(final ContextMenu contextMenu, final View view, final ContextMenu.ContextMenuInfo contextMenuInfo) {
		// Adapter positions exclude the header, so the header count is subtracted. With one
		// header, a long-press at list position 3 reads adapter item 2.
		final int n = ((AdapterView.AdapterContextMenuInfo) contextMenuInfo).position - this.listView.getHeaderViewsCount();
		final Adapter adapter = this.listAdapter;
		final AppCacheInfo appCacheInfo;
		// No menu appears before loadApps has built the adapter, or when the cache has no entry
		// for the package.
		if (adapter == null) {
			appCacheInfo = null;
		} else {
			appCacheInfo = this.appInfoCache.get((String) adapter.getItem(n));
		}
		if (appCacheInfo == null) {
			return;
		}
		final String packageName = appCacheInfo.packageName;
		// While it stands for the system default-apps screen, the settings entry gets no context
		// menu.
		if (this.isSettingsResolvable && "com.android.settings".equals(packageName)) {
			return;
		}
		this.selectedItem = appCacheInfo;
		this.getMenuInflater().inflate(R.menu.pkg_menu, contextMenu);
		contextMenu.setHeaderTitle(appCacheInfo.label);
		contextMenu.findItem(R.id.sys).setOnMenuItemClickListener(new MenuItemClickListener(this, (byte) 0));
		contextMenu.findItem(R.id.pref).setOnMenuItemClickListener(new MenuItemClickListener(this, (byte) 1));
		final MenuItem item = contextMenu.findItem(R.id.run);
		if (appCacheInfo.hasLaunchIntent) {
			item.setOnMenuItemClickListener(new MenuItemClickListener(this, (byte) 2));
		} else {
			item.setVisible(false);
		}
		// The selection item's title follows the current state: del_match_none for a selected
		// package, del_match_all otherwise.
		final boolean b = this.selectedPackages != null && this.selectedPackages.contains(packageName);
		final MenuItem item2 = contextMenu.findItem(R.id.selected);
		item2.setTitle(b ? R.string.del_match_none : R.string.del_match_all);
		item2.setOnMenuItemClickListener(new MenuItemClickListener(this, (byte) 3));
	}

	@Override
	public final boolean onCreateOptionsMenu(final Menu menu) {
		this.InflateMenu(R.menu.str_menu, menu);
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public final void onDestroy() {
		// Only an InterleavedAdapter is released here; a plain AppListAdapter is left as it is.
		AdInterstitialController.unregisterWindow(this);
		GlanceWidgetUtils.unregisterReceiverSafely(this, this.packageChangeReceiver);
		if (null != this.listView) {
			final ListAdapter adapter = this.listView.getAdapter();
			if (adapter instanceof InterleavedAdapter) {
				((InterleavedAdapter) adapter).release();
			}
		}
		super.onDestroy();
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem menuItem) {
		final int itemId = menuItem.getItemId();
		// Refresh both broadcasts the refresh action and starts the base refresh. Select all and
		// select none both go through setAllSelected.
		if (itemId == R.id.refresh) {
			this.sendRefreshBroadcast();
			this.startRefresh();
		} else if (itemId == R.id.select_all) {
			this.setAllSelected(true);
		} else {
			if (itemId != R.id.select_none) {
				return super.onOptionsItemSelected(menuItem);
			}
			this.setAllSelected(false);
		}
		return true;
	}

	@Override
	public final void onPause() {
		// isResumed is true only between onResumeFragments and onPause.
		this.isResumed = false;
		this.lifecycleHelper.pause();
		super.onPause();
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();
		this.isResumed = true;
		this.lifecycleHelper.resume();
		PersistentToastSrvc.hideTip(this);
		// loadApps does its work on the first resume only. A pending queue, for example one
		// restored after re-creation, is continued here on every resume.
		this.loadApps();
		if (this.pendingPackages != null) {
			this.processNextPending();
		}
		// Ads start on the first resume only. showAd runs only when adsDisabled is false, while
		// the interstitial is posted in both cases.
		if (this.GetResumeFragmentsCalledCount() == 1) {
			if (!this.adsDisabled) {
				this.showAd("/Ad/Cleaner/Default");
			}
			AdInterstitialManager.Companion.postShowInterstitial(this);
		}
	}

	@Override
	public final void onSaveInstanceState(final Bundle bundle) {
		super.onSaveInstanceState(bundle);
		// Empty arrays and sets are not saved. This matches onCreate, which tolerates a missing
		// key and rebuilds the selection only from a non-empty array.
		if (this.pendingPackages != null && this.pendingPackages.length > 0) {
			bundle.putStringArray(KEY_PENDING_PACKAGES, this.pendingPackages);
		}
		if (this.selectedPackages != null) {
			final int size = this.selectedPackages.size();
			if (size > 0) {
				final String[] array = (String[]) this.selectedPackages.toArray(new String[size]);
				bundle.putStringArray(KEY_SELECTED_PACKAGES, array);
			}
		}
	}

	/**
	 * Builds appInfoCache, packageNames, descriptions and the adapter. While listAdapter is
	 * non-null every call returns at once, so a rebuild happens only after listAdapter is set back
	 * to null.
	 */
	public final void loadApps() {
		if (this.listAdapter != null) {
			return;
		}

		this.appInfoCache = new AppSettings2();
		final PackageManager packageManager = this.getPackageManager();
		final ArrayList list = new ArrayList(32);
		final ArrayList list2 = new ArrayList(32);
		final ArrayList list3 = new ArrayList(32);
		final ArrayList list4 = new ArrayList(32);
		// A null package asks for the preferred activities of every package. list2 receives one
		// ComponentName per preferred activity, so a package can appear more than once.
		packageManager.getPreferredActivities((List) list, (List) list2, (String) null);
		for (int size = list2.size(), i = 0; i < size; ++i) {
			final ComponentName componentName = (ComponentName) list2.get(i);
			final String packageName = componentName.getPackageName();
			list3.clear();
			list4.clear();
			// Each owning package is queried again on its own. Only a package with at least one
			// preferred activity component is added to the cache.
			packageManager.getPreferredActivities((List) list3, (List) list4, packageName);
			if (list4.size() > 0) {
				// When addPackage returns null the label step is skipped. A package met through
				// several components has its label set once per component.
				final AppCacheInfo appCacheInfo = this.appInfoCache.addPackage(packageManager, packageName);
				if (appCacheInfo != null) {
					try {
						final ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, 0);
						PackageItemInfo applicationInfo;
						// The label comes from the application info. It falls back to the
						// activity's own info when the activity has no application info.
						if ((applicationInfo = activityInfo.applicationInfo) == null) {
							applicationInfo = activityInfo;
						}
						appCacheInfo.label = applicationInfo.loadLabel(packageManager).toString();
					} catch (PackageManager.NameNotFoundException ex) {
						// keep the existing label
					}
				}
			}
		}
		// The settings entry gets a fixed label taken from app_settings.
		if (this.isSettingsResolvable) {
			final AppCacheInfo settingsInfo = this.appInfoCache.addPackage(packageManager, "com.android.settings");
			if (null != settingsInfo) {
				settingsInfo.label = this.getString(R.string.app_settings);
			}
		}
		this.packageNames = this.appInfoCache.getSortedPackageNames(false, true, 0, false, true);
		if (this.isSettingsResolvable) {
			// the system settings entry is always listed last
			final ArrayList items = new ArrayList<String>(Arrays.asList(this.packageNames));
			// Removing before adding leaves exactly one settings entry at the end, wherever
			// sorting placed it. It is appended even when addPackage returned null for it.
			items.remove("com.android.settings");
			items.add("com.android.settings");
			this.packageNames = (String[]) items.toArray(new String[0]);
		}
		// On the first load the selection starts empty. Otherwise it is pruned: a saved selection
		// {a, x} against a list [a, b] keeps only a.
		if (null == this.selectedPackages) {
			this.selectedPackages = new OpenHashSet(null).valueSet();
		} else {
			// drop selections whose package is no longer listed
			final int length = this.packageNames.length;
			final Iterator iterator = this.selectedPackages.iterator();
			nextSelected:
			while (iterator.hasNext()) {
				final String s = (String) iterator.next();
				for (int j = 0; j < length; ++j) {
					if (s.equals(this.packageNames[j])) {
						continue nextSelected;
					}
				}
				iterator.remove();
			}
		}
		// The button state is refreshed after pruning, since removals may have emptied the
		// selection.
		this.updateButtonState();
		final PackageManager pm = this.getPackageManager();
		final int length2 = this.packageNames.length;
		// descriptions maps each cached package to a text built from the data URIs, data types and
		// actions of its preferred filters. Names missing from the cache get no entry.
		this.descriptions = new ReadOnlyCollection2(length2);
		for (int k = 0; k < length2; ++k) {
			final String pkg = this.packageNames[k];
			final AppCacheInfo info = this.appInfoCache.get(pkg);
			if (info != null) {
				final ReadOnlyCollection2 descriptions = this.descriptions;
				final ArrayList list5 = new ArrayList(32);
				final ArrayList list6 = new ArrayList(32);
				// list5 receives this package's preferred intent filters and list6 their
				// components. Unless both are non-empty, the description stays empty.
				pm.getPreferredActivities((List) list5, (List) list6, info.packageName);
				final int size2 = list5.size();
				String string = "";
				if (size2 > 0 && list6.size() > 0) {
					final StringBuilder sb = new StringBuilder(1024);
					final StringBuilder value2 = new StringBuilder(1024);
					final Set uris = new OpenHashSet(null).valueSet();
					for (int size3 = list5.size(), l = 0; l < size3; ++l) {
						final IntentFilter intentFilter = (IntentFilter) list5.get(l);
						value2.setLength(0);
						final int countDataSchemes = intentFilter.countDataSchemes();
						final int countDataAuthorities = intentFilter.countDataAuthorities();
						final int countDataPaths = intentFilter.countDataPaths();
						for (int n = 0; n < countDataSchemes; ++n) {
							if (n > 0) {
								value2.append(", ");
							}
							value2.append(intentFilter.getDataScheme(n));
							value2.append("://");
							if (n < countDataAuthorities) {
								final String host = intentFilter.getDataAuthority(n).getHost();
								if (host != null) {
									value2.append(host);
									if (n < countDataPaths) {
										final String path = intentFilter.getDataPath(n).getPath();
										if (path != null) {
											value2.append(path);
										}
									}
								}
							}
						}
						// Each filter contributes at most one string, and the set keeps only one
						// copy of identical strings from different filters.
						if (value2.length() > 0) {
							((SetHolder) uris).add(value2.toString());
						}
					}
					final SetHolder uriHolder = (SetHolder) uris;
					final String uriText;
					// An empty set gives null, so the whole section and its separator are left
					// out. Otherwise the distinct entries are joined with "; ".
					if (uriHolder.currentConfig.size == 0) {
						uriText = null;
					} else {
						value2.setLength(0);
						final HashSetIterator uriIterator = (HashSetIterator) new ObjectSetIterator(uriHolder).iterator;
						while (uriIterator.hasNext()) {
							final String s3 = (String) uriIterator.next();
							if (value2.length() > 0) {
								value2.append("; ");
							}
							value2.append(s3);
						}
						uriText = value2.toString();
					}
					if (uriText != null) {
						// A blank line is added only when an earlier section exists, so the text
						// never starts with one.
						if (sb.length() > 0) {
							sb.append("\n\n");
						}
						sb.append(uriText);
					}
					// Data types follow the same pattern: one comma-separated string per filter,
					// kept once if repeated, then joined with "; ".
					final StringBuilder value4 = new StringBuilder(1024);
					final Set types = new OpenHashSet(null).valueSet();
					for (int size4 = list5.size(), l = 0; l < size4; ++l) {
						final IntentFilter intentFilter2 = (IntentFilter) list5.get(l);
						value4.setLength(0);
						for (int countDataTypes = intentFilter2.countDataTypes(), i = 0; i < countDataTypes; ++i) {
							if (i > 0) {
								value4.append(", ");
							}
							value4.append(intentFilter2.getDataType(i));
						}
						if (value4.length() > 0) {
							((SetHolder) types).add(value4.toString());
						}
					}
					final SetHolder typeHolder = (SetHolder) types;
					final String typeText;
					if (typeHolder.currentConfig.size == 0) {
						typeText = null;
					} else {
						value4.setLength(0);
						final HashSetIterator typeIterator = (HashSetIterator) new ObjectSetIterator(typeHolder).iterator;
						while (typeIterator.hasNext()) {
							final String s5 = (String) typeIterator.next();
							if (value4.length() > 0) {
								value4.append("; ");
							}
							value4.append(s5);
						}
						typeText = value4.toString();
					}
					if (typeText != null) {
						if (sb.length() > 0) {
							sb.append("\n\n");
						}
						sb.append(typeText);
					}
					// Actions are collected one by one rather than per filter, so an action shared
					// by several filters appears once.
					final Set actionSet = new OpenHashSet(null).valueSet();
					for (int size5 = list5.size(), n2 = 0; n2 < size5; ++n2) {
						final IntentFilter intentFilter3 = (IntentFilter) list5.get(n2);
						final int countActions = intentFilter3.countActions();
						if (countActions > 0) {
							for (int n3 = 0; n3 < countActions; ++n3) {
								final String action = intentFilter3.getAction(n3);
								if (action != null) {
									((SetHolder) actionSet).add(action);
								}
							}
						}
					}
					final SetHolder actionHolder = (SetHolder) actionSet;
					final String s6;
					if (actionHolder.currentConfig.size == 0) {
						s6 = null;
					} else {
						final StringBuilder actions = new StringBuilder(1024);
						final HashSetIterator actionIterator = (HashSetIterator) new ObjectSetIterator(actionHolder).iterator;
						while (actionIterator.hasNext()) {
							final String string2 = (String) actionIterator.next();
							if (actions.length() > 0) {
								actions.append("; ");
							}
							actions.append(string2);
						}
						s6 = actions.toString();
					}
					if (s6 != null) {
						if (sb.length() > 0) {
							sb.append("\n\n");
						}
						sb.append(s6);
					}
					// When all three sections are empty, the description keeps its initial empty
					// value.
					String s8;
					if (sb.length() > 0) {
						s8 = sb.toString();
					} else {
						s8 = null;
					}
					final String o = s8;
					if (null != o) {
						string = o;
					}
				}
				descriptions.put(pkg, string);
			}
		}
		// With adsDisabled true the AppListAdapter is wrapped in InterleavedAdapter.
		// setAllSelected and onDestroy tell the two cases apart by the same flag and by type.
		this.listAdapter = (BaseAdapter) new AppListAdapter(this);
		if (this.adsDisabled) {
			this.listAdapter = (BaseAdapter) new InterleavedAdapter(this, (AppListAdapter) this.listAdapter);
		}

		this.listView.setAdapter(this.listAdapter);
		final boolean isSettingsResolvable2 = this.isSettingsResolvable;
		int n4;
		// The count leaves out the trailing settings entry. With isSettingsResolvable true and
		// five names including settings, it shows 4.
		if (isSettingsResolvable2) {
			n4 = this.packageNames.length - 1;
		} else if (this.packageNames == null) {
			n4 = 0;
		} else {
			n4 = this.packageNames.length;
		}
		this.countText.setText((CharSequence) Integer.toString(n4));
		this.onListLoaded();
	}

	/**
	 * Does nothing until loadApps has created the selection set, or when given a null info, which
	 * appInfoCache.get returns for an uncached name.
	 */
	public final void setPackageSelected(final AppCacheInfo appCacheInfo, final boolean b) {
		if (this.selectedPackages == null || appCacheInfo == null) {
			return;
		}
		final String packageName = appCacheInfo.packageName;
		if (b) {
			this.selectedPackages.add(packageName);
		} else {
			this.selectedPackages.remove(packageName);
		}
		this.updateButtonState();
	}

	@Override
	public final void setEnabled2(final boolean b) {
		// nothing to update in this window
	}

	/**
	 * The settings entry opens the system default-apps screen, and a toast replaces it if starting
	 * that screen throws. Any other package gets the optional hint and is passed to
	 * ListHolder.clearDefaults together with this window, read back from
	 * inflaterHelper.configChanges.
	 */
	public final void clearDefaultApp(final AppCacheInfo appCacheInfo) {
		if (this.isSettingsResolvable && "com.android.settings".equals(appCacheInfo.packageName)) {
			try {
				this.startActivity(new Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS"));
			} catch (Exception e) {
				CoroutineDelayer.showToast(this, R.string.wm_need_def_app, 1);
				return;
			}
			return;
		}
		if (PrefsWnd.shouldShowHints()) {
			PersistentToastSrvc.showTip(this, this.getString(R.string.str_hint_default_permission));
		}
		ListHolder.clearDefaults((DefaultCleanerWnd) this.inflaterHelper.configChanges, appCacheInfo.packageName);
	}

	public final void sendRefreshBroadcast() {
		final Intent intent = new Intent(APP_WND_REFRESH_ACTION);
		// Setting the package keeps the broadcast inside this app. The packageChangeReceiver
		// registered in onCreate is among its receivers.
		intent.setPackage(this.getPackageName());
		GlanceWidgetUtils.sendBroadcastSafely(this, intent);
	}

	public final void updateButtonState() {
		final View view = this.clearButton;
		// A null selection set counts as empty, so the button stays disabled.
		final boolean enabled = this.selectedPackages != null && this.selectedPackages.size() > 0;
		view.setEnabled(enabled);
	}

	/**
	 * Takes the first non-null entry, nulls it and clears that package's defaults, so each call
	 * handles one package. For example, [a, b] becomes [null, b], then [null, null], and the third
	 * call finds nothing, drops the queue and broadcasts a refresh.
	 */
	public final void processNextPending() {
		if (this.pendingPackages == null) {
			return;
		}
		final int length = this.pendingPackages.length;
		String packageName = null;
		for (int i = 0; i < length; ++i) {
			packageName = this.pendingPackages[i];
			if (packageName != null) {
				this.pendingPackages[i] = null;
				break;
			}
		}
		if (packageName != null) {
			// A queued package missing from the cache is consumed without action. The next package
			// waits for the following call.
			final AppCacheInfo appCacheInfo = this.appInfoCache.get(packageName);
			if (appCacheInfo != null) {
				this.clearDefaultApp(appCacheInfo);
			}
			return;
		}
		this.pendingPackages = null;
		this.sendRefreshBroadcast();
	}

	@Override
	public final void inflateMenu(final MenuInflater menuInflater, final ActionMenu actionMenu) {
		menuInflater.inflate(R.menu.wnd_default_cleaner_menu, actionMenu);
		// The sort item is always shown as checked.
		actionMenu.findItem(R.id.sort).setChecked(true);
	}

	/**
	 * Selects or deselects every name the adapter lists, except null names and the settings entry
	 * when it is resolvable, then redraws the visible rows.
	 */
	public final void setAllSelected(final boolean b) {
		if (this.listAdapter != null) {
			AppListAdapter appListAdapter;
			// The AppListAdapter is reached directly or through InterleavedAdapter.delegate,
			// matching how loadApps wrapped it for the same adsDisabled value.
			if (!this.adsDisabled) {
				appListAdapter = (AppListAdapter) this.listAdapter;
			} else {
				appListAdapter = (AppListAdapter) ((InterleavedAdapter) this.listAdapter).delegate;
			}
			if (appListAdapter != null) {
				final DefaultCleanerWnd cleaner = appListAdapter.cleaner;
				final String[] packageNames = appListAdapter.packageNames;
				for (int length = packageNames.length, i = 0; i < length; ++i) {
					final String pkg = packageNames[i];
					if (pkg != null && (!cleaner.isSettingsResolvable || !"com.android.settings".equals(pkg))) {
						// A null result from dataSource.get is ignored by setPackageSelected, and
						// each call refreshes the button state.
						cleaner.setPackageSelected(appListAdapter.dataSource.get(pkg), b);
					}
				}
			}
			this.listView.invalidateViews();
		}
	}
}
