/*
 * Scans the device for history sources that can be cleared, shows them in a checkable list, and
 * clears or opens the chosen ones. onCreate starts a ProviderScanTask in fast mode, which builds
 * the item list, installs a new ItemAdapter (wrapped in a CheckableListAdapter when wrapAdapter is
 * set) and then runs ClearHistoryTask to reload each item's counts; the Rescan menu item instead
 * probes every exported content provider and rewrites the saved provider list. Selection lives in
 * each ClearableItem's selected flag, and the dirty flag marks changes that saveSelection has not
 * yet written to a JSON file on pause or rescan. The busy flag is set by the scan and reload tasks
 * and blocks the clear button and most menu actions, and updateClearButton has to be called after
 * any change to selection or busy.
 */
package com.lorsaza.gphone.acc.HistoryCleaner;

import android.app.ProgressDialog;
import android.app.DownloadManager;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Browser;
import android.text.ClipboardManager;
import android.text.method.ScrollingMovementMethod;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.MemInfoView;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AbstractAdapterView;
import unnamed.AlertDialogBuilder;
import unnamed.AppActions;
import unnamed.AppDetailsLauncher;
import unnamed.BaseApplication;
import unnamed.BaseDialogFragment2;
import unnamed.BaseMainActivity;
import unnamed.BrowserHistoryMethods;
import unnamed.CheckableListAdapter;
import unnamed.ClearItemListener;
import unnamed.ClearableItem;
import unnamed.DeviceChecks;
import unnamed.Toasts;
import unnamed.ScreenUtils;
import unnamed.ConfirmDialogFragment4;
import unnamed.AppInterstitialManager;
import unnamed.FileIoUtils;
import unnamed.HistoryCleanerHandler;
import unnamed.InterstitialAdManager;
import unnamed.HistoryItemClickListener;
import unnamed.ClearableItemComparator;
import unnamed.LogFacade;
import unnamed.NativeAdLoader;
import unnamed.NativeBannerAdProvider;
import unnamed.PackageUtils;
import unnamed.PositionMapper;
import unnamed.PrefsCommit;
import unnamed.ShareTargets;
import unnamed.AppUtils4;
import unnamed.StorageUtils2;
import unnamed.TaskBase;
import unnamed.ThemeUtil;
import unnamed.UiUtils;
import unnamed.ViewUtils;

/**
 * Window that lists the history sources found on the device and clears the selected ones.
 */
public class HistoryCleanerWnd extends BaseMainActivity implements InterstitialAdManager.AdListener2, BaseDialogFragment2.DialogResultListener {
	public static final int	ZERO = 0;
	public TextView	statusText;
	public HistoryCleanerHandler messageHandler;
	public View		clearButton;
	/**
	 * Set whenever a selection changes and cleared by saveSelection once the selected items are
	 * written; saveSelection does nothing while it is false.
	 */
	public boolean		dirty;
	/**
	 * True while ProviderScanTask or ClearHistoryTask runs; it hides the clear button and makes
	 * the clear button, most menu items and onAdDismissed ignore requests.
	 */
	public boolean		busy;
	public MemInfoView	memInfoView;
	/**
	 * Either the ItemAdapter itself or, when wrapAdapter is set, a CheckableListAdapter around it;
	 * it stays null until the first scan finishes, which is why callers test it first.
	 */
	public BaseAdapter adapter;
	public ListView	listView;
	/**
	 * Decided once in onCreate, before super.onCreate, from NativeAdLoader.shouldShowNativeAd; it
	 * tells getItemAdapter and toRawPosition whether list positions pass through the wrapper.
	 */
	public boolean	wrapAdapter;

	/**
	 * Returns the inner ItemAdapter whatever the wrapping, reading the wrapper's wrapped field
	 * when wrapAdapter is set; the result is null before the first scan in either case.
	 */
	public final ItemAdapter getItemAdapter() {
		if (wrapAdapter) {
			return adapter != null ? (ItemAdapter) ((CheckableListAdapter)adapter).wrapped : null;
		} else {
			return (ItemAdapter) adapter;
		}
	}

	/**
	 * List adapter over the scanned ClearableItem list, where positions are raw indexes into
	 * items; ignoreCheckEvents lets code set a checkbox without ItemCheckListener taking it as a
	 * user toggle.
	 */
	public static final class ItemAdapter extends BaseAdapter {
		public boolean ignoreCheckEvents;
		public HistoryCleanerWnd owner;
		public ArrayList<ClearableItem> items;
		public ItemCheckListener checkListener;
		
		@Override
		public final int getCount() {
			return items == null ? 0 : items.size();
		}

		@Override
		public final Object getItem(int position) {
			return items == null ? null : items.get(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			ClearableItem entry;
			String tstr = null;
			HistoryCleanerWnd owner = this.owner;
			
			// Only a freshly inflated row gets the check listener, the larger touch area and the
			// 32 dp icon size; recycled rows keep them, so everything after this block must be set
			// again for every position.
			if (convertView == null) {
				convertView = LayoutInflater.from(owner).inflate(R.layout.hcitem, parent, false);
				{
					CheckBox checkBox = (CheckBox)ViewUtils.findViewSafe(convertView, R.id.checkBox);
					checkBox.setOnCheckedChangeListener(checkListener);
					StorageUtils2.expandTouchArea(checkBox);
				}
				ImageView imageView = (ImageView)ViewUtils.findViewSafe(convertView, R.id.imageView);
				if (imageView != null) {
					int size = ScreenUtils.dpToPx(32);
					ViewGroup.LayoutParams lp = imageView.getLayoutParams();
					if (lp != null) {
						lp.width = size;
						lp.height = size;
						imageView.requestLayout();
					}
				}
			}

			entry = items == null ? null : items.get(position);
			if (entry == null) {
				return convertView;
			}

			CheckBox checkBox = (CheckBox)convertView.findViewById(R.id.checkBox);
			// The tag carries the raw position so ItemCheckListener can find the item, and it must
			// be rewritten on each bind because rows are recycled.
			checkBox.setTag(position);
			// types from 100 on cannot be selected
			if (entry.type >= 100) {
				checkBox.setVisibility(View.INVISIBLE);
			} else {
				// setChecked fires the shared listener, so the flag is raised around it to keep a
				// rebind from marking the window dirty.
				ignoreCheckEvents = true;
				checkBox.setChecked(entry.selected);
				ignoreCheckEvents = false;
				checkBox.setVisibility(View.VISIBLE);
			}

			((TextView)convertView.findViewById(R.id.title)).setText(entry.appName);
			{
				String subTitle;
				TextView textView = (TextView)convertView.findViewById(R.id.subTitle);
				// Only ID_113 rows show a subtitle, and only when the item has a title.
				if (entry.type == ClearableItem.ID_113 && null != (subTitle = entry.title)) {
					textView.setText(subTitle);
					textView.setVisibility(View.VISIBLE);
				} else {
					textView.setVisibility(View.GONE);
				}
			}

			{
				TextView textView = (TextView)convertView.findViewById(R.id.message);
				if (entry.type == 1) { // search suggestion provider
					int entryCount = entry.entryCount;
					// A negative count, such as Integer.MIN_VALUE or -1 from
					// readSearchSuggestions, is shown as zero entries.
					if (entryCount < 0) {
						entryCount = 0;
					}
					tstr = owner.getString(R.string.searchsugg_format, entryCount);
				} else if (entry.type == 2) { // clipboard
					tstr = entry.title;
				} else if (entry.type == 3) { // browser history
					int entryCount = entry.entryCount;
					// entryCount is -1 when history can't be read and 0 when nothing was returned;
					// both show the request subtitle instead of a count.
					if (entryCount > 0) {
						tstr = owner.getString(R.string.history_format, entryCount);
					} else {
						tstr =  owner.getString(R.string.req_history_sub_title);
					}
				} else if (entry.type == ClearableItem.ID_112) {
					tstr =  owner.getString(R.string.component_sub_title);
				} else if (entry.type == ClearableItem.ID_101) {
					tstr =  owner.getString(R.string.history_srch_sub_title);
				}
				// Types without a message line, including any not listed above, leave tstr null
				// and the message view is hidden.
				if (tstr == null) {
					textView.setVisibility(View.GONE);
				} else {
					textView.setVisibility(View.VISIBLE);
					textView.setText(tstr);
				}
			}
			
			((ImageView)convertView.findViewById(R.id.imageView)).setImageDrawable(entry.icon);

			return convertView;
		}
		
		/**
		 * Sets selected on every selectable item (type below 100), skipping null entries, then
		 * marks the window dirty and redraws the visible rows so their checkboxes follow the new
		 * flags.
		 */
		public final void setAllChecked(boolean value) {
			HistoryCleanerWnd owner = this.owner;
			for (ClearableItem rec : items) {
				if (rec != null && rec.type < 100) {
					rec.selected = value;
				}
			}
			owner.dirty = true;
			owner.updateClearButton();
			owner.listView.invalidateViews();
			owner.updateClearButton();
		}
		
		/**
		 * Stores an item at a raw index and redraws; an out-of-range index, such as the -1 that
		 * toRawPosition can return, is ignored. A null item is stored as is, and getView then
		 * returns that row without binding it.
		 */
		public final void replaceItem(int position, ClearableItem item) {
			if (items == null || position < 0 || position >= items.size()) {
				return;
			}
			items.set(position, item);
			HistoryCleanerWnd owner = this.owner;
			owner.listView.invalidateViews();
			owner.updateClearButton();
		}
	}
	
	/**
	 * Maps a list view position to an index into ItemAdapter.items. Without a wrapper, or with an
	 * identity wrapper, the position is returned unchanged; otherwise a position for which
	 * findFilteredIndex gives a non-negative value maps to -1, and any other goes through
	 * toRawIndex.
	 */
	public final int toRawPosition(int position) {
		PositionMapper wrap;
		int	idx;
		if (wrapAdapter && adapter != null && null != (wrap = (CheckableListAdapter)adapter) && !wrap.isIdentity()) {
			idx = wrap.findFilteredIndex(position);
			if (idx >= 0) {
				return -1;
			}
			return wrap.toRawIndex(position);
		}
		return position;
	}
	
	/**
	 * Refreshes one item's display fields in place according to its type and returns true for
	 * types 1, 2 and 3; other types are left untouched and return false. It is called from both
	 * scan tasks on worker threads and from openItemTarget on the UI thread.
	 */
	public final boolean loadItemDetails(ContentResolver cr, ClearableItem item) {
		if (item.type == 2) { // clipboard
			// A clipboard item only records whether text is present; its title is the message line
			// that getView shows.
			ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
			if (clipboard.hasText()) {
				item.title = getString(R.string.clipboard_title);
			} else {
				item.title = null;
			}
			return true;
		} else if (item.type == 3) { // browser history
			boolean canRead = false;
			try {
				// The check method is looked up reflectively and may be absent; a missing method,
				// an exception or a false answer all leave canRead false.
				if (BrowserHistoryMethods.getInstance().canClearHistoryMethod != null) {
					canRead = (Boolean)BrowserHistoryMethods.getInstance().canClearHistoryMethod.invoke(null, cr);
				}
			} catch(Exception e) {
			}
			if (canRead) {
				item.entryCount = readBrowserHistory(cr, null);
			} else {
				item.entryCount = -1;
			}
			// Integer.MIN_VALUE in size marks "no size info". entryCount is the visited-URL count,
			// or -1 when the reflective check is missing, throws or answers false.
			item.size = Integer.MIN_VALUE;
			item.title = null;
			return true;
		} else if (item.type == 1) { // search suggestion provider
			// The raw result is stored, so entryCount can be Integer.MIN_VALUE when the authority
			// no longer reports the suggestion type, or -1 when the query yields no cursor.
			int entryCount = readSearchSuggestions(cr, item.args, null);
			item.size = Integer.MIN_VALUE;
			item.entryCount = entryCount;
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Builds a type 1 item for a provider authority, but only when readSearchSuggestions returns a
	 * count of zero or more; otherwise it returns null. Label and icon come from the application
	 * info, with the package name and the info drawable as fallbacks, and selected is taken from
	 * the caller.
	 */
	public final ClearableItem makeProviderItem(PackageManager pm, ProviderInfo pi, ContentResolver cr, boolean selected) {
		ClearableItem item = null;
		final int entryCount = readSearchSuggestions(cr, pi.authority, null);
		if (entryCount >= 0) { // OK to read
			PackageItemInfo ai = pi.applicationInfo;
			item = new ClearableItem();
			item.type = 1;
			if (ai != null) {
				item.appName = ai.loadLabel(pm).toString();
				item.icon = ai.loadIcon(pm);
			}
			if (item.appName == null) {
				item.appName = pi.packageName;
			}
			if (item.icon == null) {
				item.icon = getResources().getDrawable(R.drawable.info);
			}
			item.packageName = pi.packageName;
			item.className = pi.name;
			item.args = pi.authority;
			item.size = Integer.MIN_VALUE; // mark no size info
			item.entryCount = entryCount;
			item.selected = selected;
		}
		return item;
	}

	/**
	 * Builds the item list in the background and installs a new adapter when it finishes. With
	 * fast set it starts from ShareTargets.loadSavedTargets and only re-resolves provider labels
	 * and icons; without it, or when that returns null, it probes content providers and saves the
	 * provider entries to hpp.json. includeAll widens the probe from the settingsPackages set to
	 * every provider that passes the blacklists.
	 */
	public final class ProviderScanTask extends TaskBase {
		public ArrayList<String> prefixBlacklist;
		public HashSet<String> settingsPackages;
		public	HashSet<String> authorityBlacklist;
		public HashSet<String>	packageBlacklist;
		public ArrayList<ClearableItem> results;
		public	boolean	fastLoad;
		public final boolean includeAll;

		public ProviderScanTask(boolean fast, boolean all) {
			fastLoad = fast;
			includeAll = all;
		}
		
		@Override
		public final void onPreExecute() {
			HistoryCleanerWnd owner = HistoryCleanerWnd.this;
			owner.busy = true;
			owner.listView.setAdapter(null);
			setStatusVisible(owner, true);
			owner.setStatus(owner.getString(R.string.req_scanning_components));
			owner.updateClearButton();
			prefixBlacklist = new ArrayList<String>(16);
			// Providers from these packages are never probed, whatever includeAll says.
			packageBlacklist = new HashSet<String>(48);
			packageBlacklist.add("com.android.vending"); // play
			packageBlacklist.add("com.android.browser");
			packageBlacklist.add("com.google.android.browser");
			packageBlacklist.add("com.android.chrome");
			packageBlacklist.add("org.mozilla.firefox");
			packageBlacklist.add("com.opera.browser");
			packageBlacklist.add("mobi.mgeek.TunnyBrowser");
			packageBlacklist.add("com.google.android.youtube");
			packageBlacklist.add("com.google.android.googlequicksearchbox");
			packageBlacklist.add("com.android.globalsearch");
			packageBlacklist.add("com.google.android.apps.currents");
			packageBlacklist.add("com.google.android.apps.finance");
			packageBlacklist.add("com.google.android.apps.genie.geniewidget");
			packageBlacklist.add("com.google.android.apps.gesturesearch");
			packageBlacklist.add("com.google.android.apps.maps");
			packageBlacklist.add("com.google.android.apps.unveil");
			packageBlacklist.add("com.google.android.apps.uploader");
			packageBlacklist.add("com.google.android.carhome");
			packageBlacklist.add("com.google.android.gsf");
			packageBlacklist.add("com.google.android.marvin.talkback");
			packageBlacklist.add("com.google.android.stardroid");
			packageBlacklist.add("com.google.android.voicesearch");
			packageBlacklist.add("com.google.android.providers.enhancedgooglesearch");
			packageBlacklist.add("com.android.bluetooth");
			packageBlacklist.add("com.android.contacts");
			packageBlacklist.add("com.android.deskclock");
			packageBlacklist.add("com.android.htmlviewer");
			packageBlacklist.add("com.android.launcher2");
			packageBlacklist.add("com.android.email");
			packageBlacklist.add("com.android.mms");
			packageBlacklist.add("com.android.phone");
			packageBlacklist.add("com.bigoven.android");
			packageBlacklist.add("com.boatgo.browser");
			packageBlacklist.add("com.cooliris.media");
			packageBlacklist.add("com.dataviz.docstogo");
			packageBlacklist.add("com.demiroot.amazonfresh");
			packageBlacklist.add("com.ebay.mobile");
			packageBlacklist.add("com.facebook.katana");
			packageBlacklist.add("com.iliumsoft.android.ewallet");
			packageBlacklist.add("com.JamesBecwar.FreePrivateBrowser");
			packageBlacklist.add("com.jmap.android.acerweather");
			packageBlacklist.add("com.layar");
			packageBlacklist.add("com.metago.astro");
			packageBlacklist.add("com.mgeek.android.DolphinBrowser.Browser"); // dolphin
			packageBlacklist.add("com.quickoffice.android");
			packageBlacklist.add("com.skyfire.browser");
			packageBlacklist.add("com.socialnmobile.colordict");
			packageBlacklist.add("com.svox.pico");
			packageBlacklist.add("com.twitter.android");
			packageBlacklist.add("cynosurex.application.aBrowserAdSupported");
			packageBlacklist.add("sui.m");
			packageBlacklist.add("com.sdgtl.watch.flyer");
			// A provider is also skipped when its package name starts with any of these prefixes.
			prefixBlacklist.add("com.google.android.marvin.");
			prefixBlacklist.add("com.htc.");
			prefixBlacklist.add("com.lge.");
			prefixBlacklist.add("com.samsung.");
			prefixBlacklist.add("com.motorola.");
			prefixBlacklist.add("com.amazon.");
			prefixBlacklist.add("cn.amazon.");
			prefixBlacklist.add("com.blockbuster.");
			prefixBlacklist.add("com.miren.");
			prefixBlacklist.add("cn.miren.");
			prefixBlacklist.add("com.dolphin.");
			prefixBlacklist.add("com.opera.");
			prefixBlacklist.add("com.paypal.");
			prefixBlacklist.add("com.android.providers.");
			// Authorities listed here are skipped even when their package passes the other checks.
			authorityBlacklist = new HashSet<String>(48);
			authorityBlacklist.add("com.joelapenna.foursquared.providers.VenueQuerySuggestionsProvider");
			authorityBlacklist.add("com.joelapenna.foursquared");
			// Without includeAll only providers of these packages are probed; the scan from
			// onCreate passes false, while the Rescan menu item passes true.
			settingsPackages = new HashSet<String>(8);
			settingsPackages.add("com.android.vending"); // Google Play
			settingsPackages.add("com.android.settings"); // Settings UI
			settingsPackages.add("com.google.android.apps.localdirectory");
			settingsPackages.add("com.google.android.calendar");
			settingsPackages.add("com.google.android.gm");
			settingsPackages.add("com.google.android.talk");
			settingsPackages.add("com.google.earth");
		}

		@Override
		public final Object doInBackground(Object[] args) {
			HistoryCleanerWnd owner = HistoryCleanerWnd.this;
			// A null saved list falls back to an empty list and switches to the full probe, and
			// because fastLoad is cleared, onPostExecute also skips the follow-up reload.
			if (fastLoad) {
				results = ShareTargets.loadSavedTargets(owner);
			}
			if (results == null) {
				results = new ArrayList<ClearableItem>(32);
				fastLoad = false;
			}
			try {
				// Prepares a Looper for this worker thread; the exception raised when the thread
				// already has one is ignored.
				Looper.prepare();
			} catch (Exception e) {}
			PackageManager pm = owner.getPackageManager();
			ContentResolver cr = owner.getContentResolver();
			// addShareTargets receives the fast flag and adds to the same results list; in fast
			// mode the loop below then touches type 1 entries only.
			ShareTargets.addShareTargets(owner, pm, fastLoad, results);
			if (fastLoad) {
				Resources res = owner.getResources();
				Iterator<ClearableItem> itr = results.iterator();
				while (itr.hasNext()) {
					ClearableItem rec = itr.next();
					// Only provider entries are re-resolved, and an entry whose authority no
					// longer resolves to a provider is removed through the iterator.
					if (rec.type != 1) {
						continue;
					}
					ProviderInfo pi = pm.resolveContentProvider(rec.args, 0);
					if (pi == null) {
						itr.remove();
						continue;
					}
					PackageItemInfo ai = pi.applicationInfo;
					if (ai != null) {
						rec.appName = ai.loadLabel(pm).toString();
						rec.icon = ai.loadIcon(pm);
					}
					if (rec.appName == null) {
						rec.appName = pi.packageName;
					}
					if (rec.icon == null) {
						rec.icon = res.getDrawable(R.drawable.info);
					}
				}
			} else { // scan all
				// update/load item details, one by one
				for (ClearableItem rec : results) {
					if (rec == null) {
						continue;
					}
					owner.loadItemDetails(cr, rec);
				}
				LogFacade.isAllowed(owner.getApplicationContext(), "find all his providers: begin");
				ContentResolver providerCr = owner.getContentResolver();
				List<ProviderInfo> pis;
				try {
					// A null process name asks for providers of all processes; a failure is
					// reported and leaves pis null, which skips the probe but still writes the
					// saved file.
					pis = pm.queryContentProviders(null, 0, 0);
				} catch (Throwable t) {
					BaseApplication.AppHolder.reportError("find all his providers: error", t);
					pis = null;
				}
				if (pis != null) {
					int progress = 0;
					int N = pis.size();
					// Sorting with ProviderPackageComparator fixes the order in which providers
					// are probed and counted for progress.
					Collections.sort(pis, new ProviderPackageComparator());
					Uri uri = Uri.parse("content://" + CoreApp.Companion.getInstance().packageTag);
					for (ProviderInfo pi : pis) {
						// progress counts every provider, probed or not, so the status runs over
						// the whole list; only enabled, exported providers outside the package
						// blacklist reach the prefix check.
						++progress;
						boolean checked = false;
						if (pi.enabled && pi.exported && !packageBlacklist.contains(pi.packageName)) {
							String pkg = pi.packageName;
							boolean skipped = false;
							for (String s : prefixBlacklist) {
								if (pkg.startsWith(s)) {
									skipped = true;
									break;
								}
							}
							// A provider is probed only with a non-null authority that is not
							// blacklisted, and only when includeAll is set or its package is in
							// settingsPackages; makeProviderItem still drops it unless it reports
							// the suggestion type.
							if (!skipped && pi.authority != null && !authorityBlacklist.contains(pi.authority) && 
									(includeAll || settingsPackages.contains(pi.packageName))) {
								LogFacade.isAllowed(owner.getApplicationContext(), "check his provider: " + pi.packageName);
								ClearableItem item = owner.makeProviderItem(pm, pi, providerCr, false);
								if (item != null) {
									results.add(item);
								}
								checked = true;
							}
						}
						// Published as {done, total}, for example {12, 240}, which
						// onProgressUpdate formats into the status line.
						executor.task.publish(new Integer[] {progress, N});
						// After each probed provider the task asks for the type of this app's own
						// content URI, requests garbage collection and waits 100 ms; skipped
						// providers add no pause.
						if (checked) {
							providerCr.getType(uri);
							try {
								System.gc();
								Thread.sleep(100);
							} catch(Exception e) {
							}
						}
					}
					LogFacade.isAllowed(owner.getApplicationContext(), "find all his providers: end");
				}
				// Only type 1 items are saved, under keys t, an, pn, pcn, pa, s and ssq for type,
				// label, package, class, authority, size and entry count; icons are not saved, so
				// the fast path loads them again, and an item whose JSON fails is left out.
				if (results != null) {
					JSONArray jai = new JSONArray();
					for (Iterator<ClearableItem> itr = results.iterator(); itr.hasNext();) {
						ClearableItem item = itr.next();
						JSONObject joi;
						if (item == null || item.type != 1) {
							continue;
						}
						try {
							joi = new JSONObject();
							joi.put("t", item.type);
							joi.put("an", item.appName);
							joi.put("pn", item.packageName);
							joi.put("pcn", item.className);
							joi.put("pa", item.args);
							joi.put("s", item.size);
							joi.put("ssq", item.entryCount);
						} catch (JSONException e) {
							joi = null;
						}
						if (joi != null) {
							jai.put(joi);
						}
					}
					// Written into the app's private hc directory as hpp.json, replacing the
					// previous file.
					File dir = owner.getDir("hc", 0);
					dir.mkdirs();
					FileIoUtils.writeFile(new File(dir, "hpp.json"), jai.toString());
				}
			}
			// Both paths end here, so the list handed to onPostExecute has gone through
			// UiUtils.loadIgnoredAndMark and is sorted with ClearableItemComparator.
			UiUtils.loadIgnoredAndMark(owner, results);
			Collections.sort(results, new ClearableItemComparator());
			return null;
		}

		@Override
		public final void onProgressUpdate(Object[] values) {
			Integer[] progress = (Integer[]) values;
			HistoryCleanerWnd owner = HistoryCleanerWnd.this;
			owner.setStatus(owner.getString(R.string.req_history_scanning, progress[0], progress[1]));
		}

		@Override
		public final void onPostExecute(Object result) {
			HistoryCleanerWnd owner = HistoryCleanerWnd.this;
			setStatusVisible(owner, false);
			ArrayList<ClearableItem> items = results;
			
			ItemAdapter adapter = new ItemAdapter();
			adapter.checkListener = new ItemCheckListener(adapter);
			adapter.owner = owner;
			adapter.items = items;
			owner.adapter = adapter;
			if (owner.wrapAdapter) {
				owner.adapter = new CheckableListAdapter(owner, adapter);
			}
			owner.listView.setAdapter(owner.adapter);
			owner.listView.setOnItemClickListener(new HistoryItemClickListener(owner));
			owner.registerForContextMenu(owner.listView);
			
			// Only the fast path reloads counts here through ClearHistoryTask; the full path
			// already ran loadItemDetails and makeProviderItem in doInBackground.
			if (fastLoad) {
				owner.startClearHistory();
			}

			// The lrlvc preference records the current widgetVersion after every finished scan.
			SharedPreferences.Editor e = PrefWnd.SettingsFragment.getPrefs(owner).edit();
			e.putInt("lrlvc", CoreApp.Companion.getInstance().widgetVersion);
			PrefsCommit.commit(e);
			owner.busy = false;
			owner.updateClearButton();
			// rhc1t defaults to true, so the tip dialog can appear after the first finished scan
			// only; the flag is cleared even when the window is hidden and the dialog is skipped.
			if (PrefWnd.SettingsFragment.getPrefs(owner).getBoolean("rhc1t", true)) {
				e = PrefWnd.SettingsFragment.getPrefs(owner).edit();
				e.putBoolean("rhc1t", false);
				PrefsCommit.commit(e);
				if (!owner.IsWndInvalid() && owner.IsVisible()) {
					AlertDialogBuilder.create(owner)
						.setMessage(R.string.req_hc_tip)
						.setPositiveButton(android.R.string.ok, null)
						.show();
				}
			}
		}
	}

	/**
	 * Reloads the details of each item in the list it is given, on a worker thread, and then
	 * redraws the list; it removes nothing itself. It keeps busy set while running and ends the
	 * refresh indicator when done.
	 */
	public final class ClearHistoryTask extends TaskBase {
		public final ArrayList<ClearableItem> items;
		
		public ClearHistoryTask(ArrayList<ClearableItem> items) {
			this.items = items;
		}

		@Override
		public final void onPreExecute() {
			HistoryCleanerWnd owner = HistoryCleanerWnd.this;
			owner.busy = true;
			setStatusVisible(owner, true);
			owner.setStatus(owner.getString(R.string.req_scanning_components));
			owner.updateClearButton();
		}
		
		@Override
		public final Object doInBackground(Object[] args) {
			ArrayList<ClearableItem> items = this.items;
			ClearableItem item;
			if (items == null) {
				return null;
			}
			HistoryCleanerWnd owner = HistoryCleanerWnd.this;
			owner.getPackageManager();
			ContentResolver cr = owner.getContentResolver();
			int progress = 0, total = items.size();

			try {
				Looper.prepare();
			} catch (Exception e) {}
			
			Uri uri = Uri.parse("content://" + CoreApp.Companion.getInstance().packageTag);
			// Items are updated in place in the adapter's own list, so onPostExecute only has to
			// invalidate the views to show the new counts.
			for (Iterator<ClearableItem> itr = items.iterator(); itr.hasNext();) {
				item = itr.next();
				if (item == null) {
					continue;
				}
				++progress;
				executor.task.publish(new Integer[] {progress, total});
				owner.loadItemDetails(cr, item);
				// Each item is followed by the same own-URI type query, garbage collection request
				// and 100 ms pause as the provider scan.
				cr.getType(uri);
				try {
					System.gc();
					Thread.sleep(100);
				} catch (InterruptedException e) {
				}
			}
			return null;
		}

		@Override
		public final void onProgressUpdate(Object[] values) {
			Integer[] progress = (Integer[]) values;
			HistoryCleanerWnd owner = HistoryCleanerWnd.this;
			owner.setStatus(owner.getString(R.string.req_history_scanning, progress[0], progress[1]));
		}

		@Override
		public final void onPostExecute(Object result) {
			HistoryCleanerWnd owner = HistoryCleanerWnd.this;
			owner.busy = false;
			setStatusVisible(owner, false);
			owner.listView.invalidateViews();
			owner.updateClearButton();

			// Ends the refresh indicator that the Refresh menu item starts; it is called on every
			// reload, whichever caller started it.
			owner.stopRefreshing();
		}
	}

	/**
	 * Gathers up to 100 lines of an item's content in the background and shows them in a
	 * scrollable dialog whose Clear button passes the item and its list position to
	 * ClearItemListener. A null result shows no dialog.
	 */
	public final class ViewHistoryTask extends TaskBase {
		public ProgressDialog progressDialog;
		public final ClearableItem item;
		public final int position;

		public ViewHistoryTask(ClearableItem item, int position) {
			this.item = item;
			this.position = position;
		}

		@Override
		public final void onPreExecute() {
			HistoryCleanerWnd owner = HistoryCleanerWnd.this;
			// The progress dialog is shown only for a live window, and onPostExecute tolerates it
			// being null or failing to dismiss.
			if (!owner.IsWndInvalid()) {
				progressDialog = ProgressDialog.show(owner, null, owner.getString(R.string.req_scanning_components), true);
			}
		}

		@Override
		public final Object doInBackground(Object[] args) {
			ClearableItem item = this.item;
			if (item == null) {
				return null;
			}
			StringBuilder builder = new StringBuilder(1024);
			try {
				Looper.prepare();
			} catch (Exception e) {}
			Context context = HistoryCleanerWnd.this;
			if (item.type == 1) { // search suggestion provider
				ContentResolver cr = context.getContentResolver();
				// A provider with counted entries is read through readSearchSuggestions; otherwise
				// only an item with a positive size is tried through the provider's suggestions
				// path, so the Integer.MIN_VALUE size set in this window returns null.
				if (item.entryCount > 0) {
					readSearchSuggestions(cr, item.args, builder);
				} else {
					if (item.size <= 0) {
						return null;
					}
					Uri uri = Uri.parse("content://" + item.args + "/suggestions");
					Cursor c = null;
					try {
						String type = cr.getType(uri);
						// Only a provider reporting the suggestion directory type is queried, for
						// rows with _id above 0 in ascending order, reading the query column
						// through the suggest_intent_query alias.
						if (type != null && type.equals("vnd.android.cursor.dir/suggestion")) {
							String[] selectionArgs = {"0"};
							String[] projection = {"_id", "query AS suggest_intent_query"};
							try {
								c = cr.query(uri, projection, "_id > ?", selectionArgs, "_id ASC");
								if (c != null) {
									if (c.getCount() > 0) {
										int idx = c.getColumnIndex("suggest_intent_query");
										if (idx >= 0 && c.moveToFirst()) {
											int i = 0;
											// Null values are skipped without counting, and after
											// 100 values an ellipsis line ends the text, so at
											// most 101 lines are built; readSearchSuggestions and
											// readBrowserHistory apply the same limit.
											do {
												String aqs = c.getString(idx);
												if (aqs == null) {
													continue;
												}
												if (i >= 100) {
													builder.append("...");
													builder.append('\n');
													break;
												}
												builder.append(aqs);
												builder.append('\n');
												++i;
											} while (c.moveToNext());
										}
									}
									c.close();
								}
							} catch (Exception e) {
								if (c != null) {
									c.close();
								}
							}
						}
					} catch (Exception e) {}
				}
			} else if (item.type == 3) { // browser history
				ContentResolver cr = context.getContentResolver();
				// History is read only when the last count was positive, so the -1 and 0 states
				// show no dialog.
				if (item.entryCount <= 0) {
					return null;
				}
				readBrowserHistory(cr, builder);
			} else {
				// Clipboard text is appended as one block, and any type other than 1, 2 and 3
				// returns null.
				if (item.type != 2) {
					return null;
				}
				builder.append(((ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE)).getText());
			}
			return builder.toString();
		}

		@Override
		public final void onPostExecute(Object result) {
			String text = (String) result;
			try {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			} catch(Exception e) {}
			// The dialog is shown only when text was built and the window is still valid and
			// visible.
			if (text != null) {
				HistoryCleanerWnd owner = HistoryCleanerWnd.this;
				if (!owner.IsWndInvalid() && owner.IsVisible()) {
					TextView textView = (TextView)LayoutInflater.from(owner).inflate(R.layout.history_text, null, false);
					textView.setHorizontallyScrolling(true);
					textView.setText(text);
					textView.setMovementMethod(ScrollingMovementMethod.getInstance());
					ClearableItem item = this.item;
					AlertDialogBuilder.create(owner)
						.setTitle(item.appName)
						.setView(textView)
						.setPositiveButton(R.string.clear, new ClearItemListener(owner, item, position))
						.setNegativeButton(android.R.string.cancel, null)
						.show();
				}
			}
		}
	}

	/**
	 * Passes the given list to ClearableItem.clearHistory in the background, whose Integer result
	 * decides the final message, then reloads item details and reports the free space gained.
	 */
	public final class ClearSelectedTask extends TaskBase {
		public long startFree;
		public ProgressDialog progressDialogHelper;
		public final ArrayList<ClearableItem> items;

		public ClearSelectedTask(ArrayList<ClearableItem> items) {
			this.items = items;
		}
		
		@Override
		public final void onPreExecute() {
			// Free space is sampled before clearing so onPostExecute can work out the gain.
			startFree = StorageUtils2.getTotalFreeSpace();
			HistoryCleanerWnd owner = HistoryCleanerWnd.this;
			if (!owner.IsWndInvalid()) {
				progressDialogHelper = ProgressDialog.show(owner, null, owner.getString(R.string.req_scanning_components), true);
			}
		}

		@Override
		public final Object doInBackground(Object[] args) {
			ArrayList<ClearableItem> items = this.items;
			if (items == null) {
				// A null list counts as zero cleared, which leads to the nothing-to-clear message.
				return 0;
			}
			try {
				Looper.prepare();
			} catch (Exception e) {}
			return ClearableItem.clearHistory(HistoryCleanerWnd.this, items);
		}

		@Override
		public final void onPostExecute(Object result) {
			Integer count = (Integer) result;
			String msg;
			try {
				if (progressDialogHelper != null) {
					progressDialogHelper.dismiss();
					progressDialogHelper = null;
				}
			} catch(Exception e) {}
			HistoryCleanerWnd owner = HistoryCleanerWnd.this;
			// The reload runs whatever the count, so the counts shown match the state after
			// clearing.
			owner.startClearHistory();
			owner.memInfoView.setUsage(StorageUtils2.getTotalStorageSize(), StorageUtils2.getTotalFreeSpace());
			if (count.intValue() <= 0) {
				msg = owner.getString(R.string.nothing_to_clear);
				if (!owner.IsWndInvalid()) {
					ConfirmDialogFragment4.show(owner, null, msg);
				}
			} else {
				long currentSize = StorageUtils2.getTotalFreeSpace();
				// A drop in free space is clamped to a gain of zero. For example, 2,000,000,000
				// bytes free before and 2,050,000,000 after gives a gain of 50,000,000 bytes and
				// savePercent 2.5.
				if (currentSize < startFree) {
					currentSize = startFree;
				}
				currentSize = currentSize - startFree;
				float savePercent = (currentSize * 100.0f) / startFree;
				msg = owner.getString(R.string.cleanup_finished, AppUtils4.formatByteSize(2, currentSize, false), savePercent);
				if (!owner.IsWndInvalid()) {
					NativeBannerAdProvider.showMessage(owner, msg);
				}
			}
		}
	}
	
	/**
	 * Clears the text as well as toggling visibility, so a later setStatus starts empty; INVISIBLE
	 * keeps the view's space in the layout.
	 */
	public static void setStatusVisible(HistoryCleanerWnd owner, boolean busy) {
		owner.statusText.setText(null);
		owner.statusText.setVisibility(busy ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * Looks up Browser.getVisitedHistory by reflection and returns the length of the array it
	 * gives, null entries included; a missing method or any exception returns 0. With a builder it
	 * also appends up to 100 non-null URLs, one per line.
	 */
	public static int readBrowserHistory(ContentResolver cr, StringBuilder builder) {
		Method method;
		String[] urls = null;
		try {
			method = Browser.class.getMethod("getVisitedHistory", ContentResolver.class);
			urls = (String[])method.invoke(null, cr);
		} catch (Exception e) {}
		if (urls != null) {
			if (builder != null) {
				int count = 0;
				for (String url : urls) {
					if (url == null) {
						continue;
					}
					if (count >= 100) {
						builder.append("...");
						builder.append('\n');
						break;
					}
					builder.append(url);
					builder.append('\n');
					++count;
				}
			}
			return urls.length;
		}
		return 0;
	}

	/**
	 * Returns Integer.MIN_VALUE when the authority does not report the search suggestion directory
	 * type or getType throws, -1 when a query returns no cursor or the first one throws
	 * SecurityException, and otherwise the cursor's row count. With a builder it also appends up
	 * to 100 query strings, one per line.
	 */
	public static int readSearchSuggestions(ContentResolver cr, String authority, StringBuilder builder) {
		String[] projection;
		String[] selectionArgs;
		Cursor c;
		int	count;
		String q;
		
		// does the provider support search suggestions?
		Uri cu1 = Uri.parse("content://" + authority + "/search_suggest_query");
		try {
			if (null == (q = cr.getType(cu1)) || !q.equalsIgnoreCase("vnd.android.cursor.dir/vnd.android.search.suggest")) {
				return Integer.MIN_VALUE;
			}
		} catch (Exception e) {
			return Integer.MIN_VALUE;
		}
		// The first query passes one empty selection argument with no selection; a provider that
		// rejects this with IllegalArgumentException gets a second query without arguments.
		selectionArgs = new String[] {""};
		projection = new String[] {"_id", "query AS suggest_intent_query"};
		c = null;
		count = -1;
		try {
			c = cr.query(cu1, projection, null, selectionArgs, null);
			if (c == null) {
				return -1;
			}
			count = c.getCount();
			if (count > 0 && builder != null) {
				int idx = c.getColumnIndex("suggest_intent_query");
				if (idx >= 0 && c.moveToFirst()) {
					int i = 0;
					do {
						String aqs = c.getString(idx);
						if (aqs == null) {
							continue;
						}
						if (i >= 100) {
							builder.append("...");
							builder.append('\n');
							break;
						}
						builder.append(aqs);
						builder.append('\n');
						++i;
					} while (c.moveToNext());
				}
			}
			c.close();
			return count;
		} catch (SecurityException e) {
			return -1;
		} catch (IllegalArgumentException e) {
			// retried below without selection arguments
		} catch (Exception e) {
			if (c != null) {
				try {
					c.close();
				} catch (Exception e2) {}
			}
			return count;
		}
		// On the retry path a cursor from the first attempt is closed if one was opened, and a
		// failing close returns the count so far.
		if (c != null) {
			try {
				c.close();
			} catch (Exception e) {
				return count;
			}
		}
		c = null;
		try {
			// Any failure in the retry, a SecurityException included, returns the count held at
			// that point.
			c = cr.query(cu1, projection, null, null, null);
			if (c == null) {
				return -1;
			}
			count = c.getCount();
			if (count > 0 && builder != null) {
				int idx = c.getColumnIndex("suggest_intent_query");
				if (idx >= 0 && c.moveToFirst()) {
					int i = 0;
					do {
						String aqs = c.getString(idx);
						if (aqs == null) {
							continue;
						}
						if (i >= 100) {
							builder.append("...");
							builder.append('\n');
							break;
						}
						builder.append(aqs);
						builder.append('\n');
						++i;
					} while (c.moveToNext());
				}
			}
			c.close();
			return count;
		} catch (Exception e) {
			if (c != null) {
				try {
					c.close();
				} catch (Exception e2) {}
			}
			return count;
		}
	}
	
	public final void setStatus(String msg) {
		statusText.setText(msg);
	}

	@Override
    public final boolean onContextItemSelected(MenuItem item) {
        // info.position is a list position, so it reads the outer adapter, while toRawPosition
        // converts it before ItemAdapter.items is indexed.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
        ClearableItem clrItem;
        if (adapter == null || null == (clrItem = (ClearableItem)adapter.getItem(info.position))) {
        	return false;
        }
        int id = item.getItemId();
        if (id == R.id.menuSelect) {
			ItemAdapter ia = getItemAdapter();
			boolean checked = !clrItem.selected;
			int idx = toRawPosition(info.position);
			ArrayList<ClearableItem> items = ia.items;
			if (items != null && idx >= 0 && idx < items.size()) {
				ClearableItem item0;

				ListView listView = ia.owner.listView;
				// If the row is on screen its checkbox is set directly with ignoreCheckEvents
				// raised, so the listener does not handle it again; rows off screen pick up the
				// flag on their next bind.
				int first = listView.getFirstVisiblePosition();
				int last = first + listView.getChildCount() - 1;
				if (info.position >= first && info.position <= last) {
					ViewGroup container = (ViewGroup)listView.getChildAt(info.position - first);
					CheckBox checkBox = (CheckBox)container.findViewById(R.id.checkBox);
					ia.ignoreCheckEvents = true;
					checkBox.setChecked(checked);
					ia.ignoreCheckEvents = false;
				}

				item0 = items.get(idx);
				item0.selected = checked;
			}
			dirty = true;
        	updateClearButton();
        	return true;
        } else if (id == R.id.menuOpen) {
        	openItemTarget(info.position, clrItem);
        	return true;
        } else if (id == R.id.menuView) {
        	// Only the three readable types open the viewer, which runs on the serial executor;
        	// other types do nothing.
        	if (clrItem.type == 1 || clrItem.type == 3 || clrItem.type == 2) {
        		new ViewHistoryTask(clrItem, info.position).executor.task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        	}
        }
        return true;
    }

	@Override
	public final void onCreate(Bundle liu) {
		// wrapAdapter must be known before the list is set up, since getItemAdapter and
		// toRawPosition read it from the first scan on.
		wrapAdapter = NativeAdLoader.shouldShowNativeAd(this);
		super.onCreate(liu);
		setContentView(R.layout.historycleanerwnd);
		setupTransparentNavigationBar(ThemeUtil.isLightTheme(this), requireView(R.id.rootLayout), requireView(R.id.filler));
		SetSupportActionBar(R.id.toolbar);
	
		clearButton = getView(R.id.btnClear);
		clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HistoryCleanerWnd owner = HistoryCleanerWnd.this;
				// Ignored before the first scan and while a task runs; the whole item list is
				// passed to the task, not only the selected items.
				if (owner.adapter == null || owner.busy) {
					return;
				}
				ArrayList<ClearableItem> items = owner.getItemAdapter().items;
				new ClearSelectedTask(items).execute();
			}
		});
	
		listView = (ListView)findViewById(R.id.list);
		listView.setEmptyView(findViewById(R.id.empty));
		blBaseGgFrgWnd.AddFooterViewForFab(this, listView);
		
		statusText = (TextView)findViewById(R.id.status);
	
		memInfoView = (MemInfoView)findViewById(R.id.memInfoView);
	
		messageHandler = new HistoryCleanerHandler(this);
		
		// The fast scan runs with includeAll false, so a device with no saved list probes only the
		// settingsPackages providers.
		new ProviderScanTask(true, false).execute();

		updateClearButton();
		AppInterstitialManager.getInstance().register(this);
		
		if (PackageUtils.isInitialized() && PackageUtils.getAppSignature(this).hashCode() != -1105923880) {
			messageHandler.sendEmptyMessageDelayed(101, 6216L);
		}
	}

	@Override
	public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
		ClearableItem clrItem = (ClearableItem)adapter.getItem(info.position);
		if (clrItem == null) {
			return;
		}
		getMenuInflater().inflate(R.menu.historycleaner_ctx, menu);
		menu.setHeaderTitle(clrItem.appName);
		MenuItem selectItem = menu.findItem(R.id.menuSelect);
		MenuItem openItem = menu.findItem(R.id.menuOpen);
		MenuItem viewItem = menu.findItem(R.id.menuView);
		selectItem.setTitle(clrItem.selected ? R.string.unselect : R.string.select);
		openItem.setTitle(clrItem.type == 2 ? R.string.clear_clipboard : R.string.clear);
		viewItem.setTitle(clrItem.type == 2 ? R.string.view_clipboard : R.string.view_history);
		if (clrItem.type == 1) {
			boolean enabled = clrItem.entryCount > 0;
			openItem.setEnabled(enabled);
			viewItem.setEnabled(enabled);
		} else if (clrItem.type == 2) {
			boolean hasText = ((ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE)).hasText();
			openItem.setEnabled(hasText);
			viewItem.setEnabled(hasText);
		} else if (clrItem.type == 3) {
			boolean canRead;
			try {
				Method method = BrowserHistoryMethods.getInstance().canClearHistoryMethod;
				if (method != null) {
					canRead = (Boolean)method.invoke(null, getContentResolver());
				} else {
					canRead = false;
				}
			} catch (Exception e) {
				canRead = false;
			}
			openItem.setEnabled(canRead);
			viewItem.setEnabled(canRead);
		}
		if (clrItem.type >= 100) {
			viewItem.setVisible(false);
			selectItem.setVisible(false);
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		InflateMenu(R.menu.historycleanerwnd, menu);
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// While busy, Rescan, Select all and Unselect all fall through and return true without
		// acting; Rescan saves the current selection before the full scan rebuilds the list.
		if (id == R.id.menuRescan) {
			if (!busy) {
				saveSelection();
				new ProviderScanTask(false, true).execute();
				return true;
			}
		} else if (id == R.id.menuRefresh) {
			if (!busy) {
				startClearHistory();
				// The refresh indicator starts only with a reload; ClearHistoryTask stops it when
				// it finishes.
				startRefreshing();
			}
			return true;
		} else if (id == R.id.menuSelectAll) {
			if (adapter != null && !busy) {
				getItemAdapter().setAllChecked(true);
				return true;
			}
		} else if (id == R.id.menuUnselectAll) {
			if (adapter != null && !busy) {
				getItemAdapter().setAllChecked(false);
				return true;
			}
		} else if (id != R.id.menuMore) {
			// Unknown ids go to the base class, while menuMore is consumed here.
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public final void onPause() {
		// Unsaved selection changes are written on every pause, and pending message 100 is
		// cancelled until the next resume queues it again.
		saveSelection();
		messageHandler.removeMessages(100);
		super.onPause();
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();
		// On each resume message 100 is queued after 500 ms and the storage gauge is refreshed;
		// the interstitial hook runs only on the first resume.
		messageHandler.sendEmptyMessageDelayed(100, 500L);
		long total = StorageUtils2.getTotalStorageSize();
		long free = StorageUtils2.getTotalFreeSpace();
		memInfoView.setUsage(total, free);
		if (GetResumeFragmentsCalledCount() == 1) {
			AppInterstitialManager.onFirstResume(this);
		}
	}
    
	@Override
	public final void onDestroy() {
		AppInterstitialManager.getInstance().unregister(this);
		if (listView != null) {
			// The adapter is read from the list view, so with wrapAdapter set it is the wrapper
			// that gets released.
			ListAdapter adapter = listView.getAdapter();
			if (adapter instanceof AbstractAdapterView) {
				((AbstractAdapterView)adapter).release();
			}
		}
		super.onDestroy();
	}

	@Override
	public final void onCreateDrawerMenu(Menu menu, MenuInflater factory) {
		super.onCreateDrawerMenu(menu, factory);
		MenuBuilder mb = (MenuBuilder)menu;
		mb.findItem(R.id.cmd_history).setChecked(true);
	}

	/**
	 * Starts the detail reload over the adapter's item list; nothing happens before the first scan
	 * or when the list is null.
	 */
	public final void startClearHistory() {
		if (adapter == null) {
			return;
		}
		ArrayList<ClearableItem> items = getItemAdapter().items;
		if (items == null) {
			return;
		}
		new ClearHistoryTask(items).execute();
	}
	
	/**
	 * Writes one JSON object per selected item, with keys t, p and c for type, package and class,
	 * to hc/sfn.json, replacing the file, then clears dirty; UiUtils.ignoredKeys is reset first,
	 * and an empty selection writes an empty array.
	 */
	public final void saveSelection() {
		if (adapter == null || !dirty) {
			return;
		}
		ArrayList<ClearableItem> items = getItemAdapter().items;
		UiUtils.ignoredKeys = null;
		if (items == null) {
			dirty = false;
			return;
		}
		JSONArray jai = new JSONArray();
		for (Iterator<ClearableItem> itr = items.iterator(); itr.hasNext();) {
			ClearableItem item = itr.next();
			JSONObject joi;
			if (item == null || !item.selected) {
				continue;
			}
			try {
				joi = new JSONObject();
				joi.put("t", item.type);
				joi.put("p", item.packageName);
				joi.put("c", item.className);
			} catch (JSONException e) {
				joi = null;
			}
			if (joi != null) {
				jai.put(joi);
			}
		}
		File dir = getDir("hc", 0);
		dir.mkdirs();
		FileIoUtils.writeFile(new File(dir, "sfn.json"), jai.toString());
		dirty = false;
	}

	/**
	 * Counts selected items of selectable types; the button is enabled only when no task is
	 * running and at least one item is selected, and it is hidden while busy.
	 */
	public final void updateClearButton() {
		int nSelected;
		ItemAdapter adapter = getItemAdapter();
		if (adapter != null) {
			ArrayList<ClearableItem> items = getItemAdapter().items;
			nSelected = 0;
			for (Iterator<ClearableItem> itr = items.iterator(); itr.hasNext();) {
				ClearableItem item = itr.next();
				if (item == null) {
					continue;
				}
				if (item.type < 100 && item.selected) {
					++nSelected;
				}
			}
		} else { // not ready
			nSelected = 0;
		}
		clearButton.setEnabled(!busy && nSelected > 0);
		clearButton.setVisibility(busy ? View.INVISIBLE : View.VISIBLE);
	}

	/**
	 * Calls item.clearEntry first and keeps its result for the completion toast, then acts by
	 * type. Types 1 to 3 are reloaded in place, a provider being rebuilt with makeProviderItem
	 * that keeps its selection and becomes null if it no longer resolves or answers; other types
	 * open an app, a settings screen or a system view, logging launch failures.
	 */
	public final void openItemTarget(int itmPos, ClearableItem item) {
		PackageManager pm = getPackageManager();
		boolean doRefresh = item.clearEntry(this);
		if (item.type == 1) {
			ClearableItem newItem;
			ProviderInfo pi = pm.resolveContentProvider(item.args, 0);
			if (pi != null) {
				newItem = makeProviderItem(pm, pi, getContentResolver(), item.selected);
			} else {
				newItem = null;
			}
			getItemAdapter().replaceItem(toRawPosition(itmPos), newItem);
		} else if (item.type == 2) {
			loadItemDetails(getContentResolver(), item);
			getItemAdapter().replaceItem(toRawPosition(itmPos), item); // refresh
		} else if (item.type == 3) {
			loadItemDetails(getContentResolver(), item);
			getItemAdapter().replaceItem(toRawPosition(itmPos), item); // refresh
		} else if (item.type == ClearableItem.ID_102) {
			// From Android 13 the package is launched plainly; before that an intent with the
			// history address and a fixed component is tried.
			if (DeviceChecks.isAtLeastAndroid13()) {
				AppActions.launchPackage(this, "com.android.chrome", null);
			} else {
				Intent browserIntent = new Intent();
				browserIntent.setAction(Intent.ACTION_VIEW);
				browserIntent.setDataAndType(Uri.parse("about://history"), "application/xhtml+xml");
				browserIntent.setComponent(new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main"));
				browserIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				try {
					startActivity(browserIntent);
				} catch (Throwable t) {
					LogFacade.logError(this, "com.android.chrome", t);
				}
			}
		} else if (item.type == ClearableItem.ID_105) {
			AppActions.launchPackage(this, "org.mozilla.firefox", null);
		} else if (item.type == ClearableItem.ID_106) {
			AppActions.launchPackage(this, "com.opera.browser", null);
		} else if (item.type == ClearableItem.ID_107) {
			AppActions.launchPackage(this, "mobi.mgeek.TunnyBrowser", null);
		} else if (item.type == ClearableItem.ID_108) {
			AppActions.launchPackage(this, "com.mgeek.android.DolphinBrowser.Browser", null);
		} else if (item.type == ClearableItem.ID_109) {
			AppActions.launchPackage(this, "com.ksmobile.cb", null);
		} else if (item.type == ClearableItem.ID_110) {
			AppActions.launchPackage(this, "com.UCMobile.intl", null);
		} else if (item.type == ClearableItem.ID_103) {
			Intent tmpIntent = new Intent(Intent.ACTION_MAIN);
			tmpIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			tmpIntent.setClassName("com.google.android.gms", "com.google.android.gms.common.settings.GoogleSettingsActivity");
			try {
				startActivity(tmpIntent);
			} catch (Throwable t) {
				LogFacade.logError(this, "com.google.android.gms/com.google.android.gms.common.settings.GoogleSettingsActivity", t);
			}
		} else if (item.type == ClearableItem.ID_111) {
			Intent tmpIntent = new Intent(Intent.ACTION_VIEW);
			tmpIntent.setData(Uri.parse("https://history.google.com/history/edit"));
			tmpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				startActivity(tmpIntent);
			} catch (Throwable t) {
				LogFacade.logError(this, "ACTION_VIEW https://history.google.com/history/edit", t);
			}
		} else if (item.type == ClearableItem.ID_104) {
			Intent tmpIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
			tmpIntent.addCategory(Intent.CATEGORY_DEFAULT);
			try {
				startActivity(tmpIntent);
			} catch (Throwable t) {
				LogFacade.logError(this, "ACTION_VIEW_DOWNLOADS", t);
			}
		} else if (item.type == 100) { // YouTube
			// Tries a chain of settings activities: the first is started only if it resolves, the
			// next two lead to a plain package launch, and the last is started unchecked, any
			// failure only being logged.
			Intent tmpIntent;
			tmpIntent = new Intent();
			tmpIntent.setClassName("com.google.android.youtube", "com.google.android.youtube.app.froyo.phone.SettingsActivity");
			tmpIntent.addCategory("android.intent.category.DEVELOPMENT_PREFERENCE");
			try {
				if (pm.resolveActivity(tmpIntent, 0) != null) {
					startActivity(tmpIntent);
				} else {
					tmpIntent = new Intent();
					tmpIntent.setClassName("com.google.android.youtube", "com.google.android.youtube.app.honeycomb.SettingsActivity");
					tmpIntent.addCategory("android.intent.category.DEVELOPMENT_PREFERENCE");
					if (pm.resolveActivity(tmpIntent, 0) != null) {
						AppActions.launchPackage(this, "com.google.android.youtube", null);
					} else {
						tmpIntent = new Intent();
						tmpIntent.setClassName("com.google.android.youtube", "com.google.android.youtube.app.tablet.SettingsActivity");
						tmpIntent.addCategory("android.intent.category.DEVELOPMENT_PREFERENCE");
						if (pm.resolveActivity(tmpIntent, 0) != null) {
							AppActions.launchPackage(this, "com.google.android.youtube", null);
						} else {
							tmpIntent = new Intent();
							tmpIntent.setClassName("com.google.android.youtube", "com.google.android.youtube.SettingsActivity");
							tmpIntent.addCategory("android.intent.category.DEVELOPMENT_PREFERENCE");
							startActivity(tmpIntent);
						}
					}
				}
			} catch (Throwable t) {
				LogFacade.logError(this, "TYPE_YOUTUBE", t);
			}
		} else if (item.type == ClearableItem.ID_101) {
			Intent tmpIntent;
			tmpIntent = new Intent(SearchManager.INTENT_ACTION_SEARCH_SETTINGS);
			try {
				startActivity(tmpIntent);
			} catch (Throwable t) {
				LogFacade.logError(this, "ACTION_SEARCH_SETTINGS", t);
			}
		} else if (item.type == ClearableItem.ID_112) {
			// Opens the stored component, and if that fails opens the app's details screen
			// instead.
			Intent tmpIntent;
			tmpIntent = new Intent(Intent.ACTION_VIEW);
			tmpIntent.setClassName(item.packageName, item.className);
			try {
				startActivity(tmpIntent);
			} catch (Throwable t) {
				LogFacade.logError(this, item.packageName + "/" + item.className, t);
				AppDetailsLauncher.openAppDetails(this, item.packageName);
			}
		} else if (item.type == ClearableItem.ID_113) {
			Intent tmpIntent;
			// A launch failure is logged and also shows a not-supported toast.
			tmpIntent = new Intent(Intent.ACTION_MANAGE_NETWORK_USAGE);
			tmpIntent.addCategory(Intent.CATEGORY_DEFAULT);
			tmpIntent.setPackage(item.packageName);
			try {
				startActivity(tmpIntent);
			} catch (Throwable t) {
				LogFacade.logError(this, "ACTION_MANAGE_NETWORK_USAGE " + item.packageName, t);
				Toasts.showToast(this, R.string.action_not_supported_by, Toast.LENGTH_LONG);
			}
		}
		
		// The storage gauge is refreshed after every action, and the toast appears only when
		// clearEntry returned true.
		memInfoView.setUsage(StorageUtils2.getTotalStorageSize(), StorageUtils2.getTotalFreeSpace());
		if (doRefresh) {
			Toasts.showToast(this, R.string.action_completed, Toast.LENGTH_SHORT);
		}
	}

	/**
	 * These listener callbacks take no action.
	 */
	@Override
	public final void onConfirmed2(final String tag) {
	}

	@Override
	public final void onDismissed2(final String tag) {
	}

	@Override
	public final void onAdReady(boolean ready) {
	}

	@Override
	public final void onAdDismissed() {
		if (!busy) {
			startClearHistory();
		}
	}
}
