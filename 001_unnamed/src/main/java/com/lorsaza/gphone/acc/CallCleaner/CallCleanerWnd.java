/*
 * Shows two fixed shortcut rows above a storage usage gauge, lets the user mark item kinds, and
 * runs CallRemover on the marked kinds. The selection lives in selectedIds as item kinds; row
 * checkboxes, the context menu and setAllSelected each edit it, set prefsDirty and call
 * updateButtonState, and onPause saves it to preferences. reload starts a ScanTask whose pre and
 * post steps toggle scanning and canClean, and those flags gate cleaning and the row checkboxes.
 * CallRemover reports back through handler: message 100 shows a failure toast, and message 101
 * shows the freed space and calls reload again.
 */
package com.lorsaza.gphone.acc.CallCleaner;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.text.format.DateUtils;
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.MemInfoView;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.text.DateFormat;
import java.util.HashSet;

import unnamed.AbstractAdapterView;
import unnamed.AlertDialogBuilder;
import unnamed.AutoClearCallLogDialog;
import unnamed.BaseApplication;
import unnamed.BaseDialogFragment2;
import unnamed.BaseMainActivity;
import unnamed.CallRemover;
import unnamed.CheckableListAdapter;
import unnamed.Toasts;
import unnamed.ScreenUtils;
import unnamed.AppInterstitialManager;
import unnamed.InterstitialAdManager;
import unnamed.NativeAdLoader;
import unnamed.PrefsCommit;
import unnamed.AppUtils4;
import unnamed.StorageUtils2;
import unnamed.TaskBase;
import unnamed.ThemeUtil;

/**
 * Registers with AppInterstitialManager in onCreate and unregisters in onDestroy; of the ad and
 * dialog callbacks it implements, only onRefresh does anything, which is to reload.
 */
public class CallCleanerWnd extends BaseMainActivity implements InterstitialAdManager.AdListener2,
		BaseDialogFragment2.DialogResultListener {
	public static final int DEFAULT_ID = 0;

	public BaseAdapter adapter;
	/**
	 * Free bytes sampled just before a clean started from the button; handler message 101 measures
	 * the freed space against this value.
	 */
	public long startFree;
	public View cleanButton;
	public ListView listView;
	public TextView loadingView;
	public Handler handler;
	/**
	 * Holds CleanerItem.kind values, not list positions, so the same kind is never counted twice
	 * however it gets selected.
	 */
	public HashSet<Integer> selectedIds;
	public MemInfoView memInfoView;
	public CleanerItem[] items;
	/**
	 * Set by every selection change; onPause writes the selection only while this is true and then
	 * clears it.
	 */
	public boolean prefsDirty;
	/**
	 * When true the list adapter is a CheckableListAdapter wrapping the CleanerAdapter, so code
	 * that needs the CleanerAdapter must unwrap it first; it also skips the ad in
	 * onResumeFragments.
	 */
	public boolean legacyMode;
	/**
	 * False while a ScanTask runs; it gates the clean button, select and deselect all, and whether
	 * row checkboxes are enabled.
	 */
	public boolean canClean;
	/**
	 * Stops reload from starting a second ScanTask while one is still running.
	 */
	public boolean scanning;

	@Override
	public final boolean onContextItemSelected(MenuItem item) {
		final AdapterView.AdapterContextMenuInfo adi = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		final int pos = adi.position;
		// CleanerAdapter.getItem returns null outside the items range, and that case returns
		// false.
		final CleanerItem cleanerItem = (CleanerItem) adapter.getItem(pos);
		if (null == cleanerItem) {
			return false;
		}
		final int id = item.getItemId();
		if (R.id.scct_select_item == id) {
			final boolean selected = selectedIds.contains(cleanerItem.kind);
			final CleanerAdapter cleanAdapter;
			// The toggle needs the CleanerAdapter itself to reach suppressListener, so a wrapping
			// CheckableListAdapter is unwrapped through its wrapped field.
			if (legacyMode) {
				final CheckableListAdapter cla = (CheckableListAdapter) adapter;
				cleanAdapter = (CleanerAdapter) (null != cla ? cla.wrapped
						: null);
			} else {
				cleanAdapter = (CleanerAdapter) adapter;
			}
			final CleanerItem citem = (CleanerItem) adapter.getItem(pos);
			final boolean sel = !selected;
			final CallCleanerWnd wnd = cleanAdapter.getWnd();
			if (null != citem) {
				final View v = wnd.listView;
				final int firstVisPos = ((ListView) v).getFirstVisiblePosition();
				// Only on-screen rows have a checkbox to update: with first visible position 3 and
				// 5 children, rows 3 to 7 are shown and position 5 is child 5 - 3 = 2.
				final int lastVisPos = ((ListView) v).getChildCount() + firstVisPos - 1;
				if (pos >= firstVisPos && pos <= lastVisPos) {
					final View panel = ((ViewGroup) ((ListView) v).getChildAt(pos
							- firstVisPos)).findViewById(R.id.cct_selected);
					final CheckBox check = (CheckBox) panel;
					// Muting checkListener keeps the programmatic setChecked from editing
					// selectedIds a second time; the set is updated explicitly below.
					cleanAdapter.suppressListener = true;
					check.setChecked(sel);
					cleanAdapter.suppressListener = false;
				}
				if (sel) {
					wnd.selectedIds.add(citem.kind);
				} else {
					wnd.selectedIds.remove(citem.kind);
				}
				wnd.prefsDirty = true;
				wnd.updateButtonState();
			}
		} else if (R.id.scct_clean_kill_item == id) {
			// Cleans this single kind at once without a confirmation dialog, unlike the clean
			// button, which cleans every selected kind.
			final int[] kinds = new int[] { cleanerItem.kind };
			final CallRemover cleaner = new CallRemover(this, kinds, handler);
			cleaner.execute();
		} else if (R.id.scct_view_log_item == id) {
			final StringBuilder sb = new StringBuilder(1024);
			// Kinds 1 to 3 let CallRemover.appendType fill the log text for that kind; kind 10
			// instead lists frequently contacted contacts that are not starred.
			if (1 == cleanerItem.kind) {
				CallRemover.appendType(this, 1, sb);
			} else if (2 == cleanerItem.kind) {
				CallRemover.appendType(this, 2, sb);
			} else if (3 == cleanerItem.kind) {
				CallRemover.appendType(this, 3, sb);
			} else if (10 == cleanerItem.kind) {
				try {
					final String[] projection = new String[] {
							ContactsContract.Contacts._ID,
							ContactsContract.Contacts.DISPLAY_NAME,
							ContactsContract.CommonDataKinds.Phone.TIMES_CONTACTED,
							ContactsContract.CommonDataKinds.Phone.LAST_TIME_CONTACTED };
					final String selection = "starred = 0";
					// Most contacted first, and ties are ordered by display name.
					final String sortOrder = ContactsContract.CommonDataKinds.Phone.TIMES_CONTACTED
							+ " DESC, "
							+ ContactsContract.Contacts.DISPLAY_NAME
							+ " ASC";

					final ContentResolver cr = this.getContentResolver();
					final Uri uri = Uri
							.withAppendedPath(
									ContactsContract.Contacts.CONTENT_URI,
									"frequent");
					final Cursor cursor = cr.query(uri, projection, selection,
							null, sortOrder);
					if (null != cursor) {
						cursor.getCount();
						if (cursor.moveToFirst()) {
							final int nameIdx = cursor
									.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
							final int timesContactedIdx = cursor
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TIMES_CONTACTED);
							final int lastTimeContactedIdx = cursor
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LAST_TIME_CONTACTED);
							String name;
							int timesContacted;
							long lastTimeContacted;
							CharSequence lastTimeContactedText;
							// Caps the listing: with 250 matching contacts the text holds 100
							// lines followed by a line with "...".
							final int MAX_COUNT = 100;
							int index = 0;
							do {
								name = cursor.getString(nameIdx);
								timesContacted = cursor
										.getInt(timesContactedIdx);
								// A null last-contacted value becomes the Long.MIN_VALUE marker,
								// so the line leaves out the time part instead of formatting a
								// timestamp of zero.
								if (cursor.isNull(lastTimeContactedIdx)) {
									lastTimeContacted = Long.MIN_VALUE;
								} else {
									lastTimeContacted = cursor
											.getLong(lastTimeContactedIdx);
								}
								if (lastTimeContacted != Long.MIN_VALUE) {
									// formatSameDayTime shows only the time for a timestamp from
									// today and only the date otherwise.
									lastTimeContactedText = DateUtils
											.formatSameDayTime(
													lastTimeContacted,
													System.currentTimeMillis(),
													DateFormat.SHORT,
													DateFormat.MEDIUM);
								} else {
									lastTimeContactedText = null;
								}
								++index;
								// Each line reads name, " - ", the contact count, then ", " and
								// the formatted time when known, for example "Ann - 12, 10:15 AM".
								sb.append(name);
								sb.append(" - ");
								sb.append(timesContacted);
								if (null != lastTimeContactedText) {
									sb.append(", ");
									sb.append(lastTimeContactedText);
								}
								sb.append("\n");
								if (index >= MAX_COUNT) {
									sb.append("...");
									sb.append("\n");
									break;
								}
							} while (cursor.moveToNext());
						}
						cursor.close();
					}
				} catch (final Exception e) {
					// A failure here is reported, and the dialog below still opens with whatever
					// text was gathered.
					BaseApplication.AppHolder.reportError("failed to get freq. contacts", e);
				}
			}
			// The text goes into a scrollable TextView inside a dialog whose positive button
			// cleans this item's kind through CleanConfirmListener.
			final LayoutInflater inflater = LayoutInflater.from(this);
			final TextView log = (TextView) inflater.inflate(R.layout.log_viewer,
					null, false);
			log.setText(sb.toString());
			log.setMovementMethod(ScrollingMovementMethod.getInstance());
			final AlertDialogBuilder dlgBuilder = AlertDialogBuilder
					.create(this);
			dlgBuilder.setTitle(cleanerItem.label).setView(log)
					.setPositiveButton(R.string.clean_label,
							new CleanConfirmListener(this, cleanerItem))
					.setNegativeButton(android.R.string.cancel, null).show();
		}

		return true;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Decides both the adapter wrapping further down and whether onResumeFragments shows the
		// ad.
		legacyMode = NativeAdLoader.shouldShowNativeAd(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.call_cleaner_wnd);

		final boolean useSoftKey = ThemeUtil.isLightTheme(this);
		final View coordinator = requireView(R.id.lorsaza_coordinator);
		final View content = requireView(R.id.content);
		setupTransparentNavigationBar(useSoftKey, coordinator, content);

		SetSupportActionBar(R.id.lorsaza_toolbar);
		cleanButton = getView(R.id.cct_clean);
		cleanButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public final void onClick(View v) {
				final CallCleanerWnd wnd = CallCleanerWnd.this;
				// Clicks during a scan do nothing; an empty selection shows an error dialog rather
				// than starting CallRemover.
				if (wnd.canClean) {
					if (wnd.selectedIds.size() == 0) {
						final AlertDialogBuilder dlgBuilder = AlertDialogBuilder
								.create(wnd);
						dlgBuilder.setTitle(R.string.bad_act).setMessage(
								R.string.err_nothing_to_be_cleaned);
						dlgBuilder.setPositiveButton(android.R.string.ok, null);
						dlgBuilder.show();
						return;
					}
					// Sampled before the remover starts so that message 101 can report the
					// difference.
					wnd.startFree = StorageUtils2.getTotalFreeSpace();
					final int[] ids = wnd.getSelectedIds();
					final CallRemover cleaner = new CallRemover(wnd, ids,
							wnd.handler);
					cleaner.execute();
				}
			}
		});
		cleanButton.setVisibility(View.GONE);

		selectedIds = new HashSet<Integer>(4);

		// The two fixed rows have kinds -2 and -1, which CleanerItemClickListener turns into
		// launching the dialer and the SMS app; a callCount of -1 hides their count label.
		items = new CleanerItem[2];
		items[0] = new CleanerItem();
		items[0].label = getString(R.string.title_act_open_phone_tab);
		// opens the default dialer
		items[0].kind = -2;
		items[0].iconRes = R.drawable.ic_action_settings_phone;
		items[0].callCount = -1;

		items[1] = new CleanerItem();
		items[1].label = getString(R.string.title_act_open_sms_tab);
		// opens the default SMS app
		items[1].kind = -1;
		items[1].iconRes = R.drawable.ic_action_talk;
		items[1].callCount = -1;

		selectedIds.clear();
		// With the selection empty, the clean button starts disabled.
		updateButtonState();

		final CleanerAdapter cleanAdapter = new CleanerAdapter(this);
		adapter = cleanAdapter;
		if (legacyMode) {
			adapter = new CheckableListAdapter(this, cleanAdapter);
		}
		listView = (ListView) findViewById(R.id.listview);
		blBaseGgFrgWnd.AddFooterViewForFab(this, listView);
		listView.setAdapter(adapter);
		// A plain tap launches the row's app; long presses go to the context menu registered next.
		listView.setOnItemClickListener(new CleanerItemClickListener(this));
		registerForContextMenu(listView);

		loadingView = (TextView) findViewById(R.id.cct_loading);
		memInfoView = (MemInfoView) findViewById(R.id.cct_mem_info);

		// Created in onCreate with no explicit looper, so messages are handled on the UI thread
		// that owns the views.
		handler = new Handler() {
			@Override
			public final void handleMessage(Message msg) {
				final int what = msg.what;
				if (100 == what) {
					Toasts
							.showToast(CallCleanerWnd.this,
									R.string.failed_to_clean, Toast.LENGTH_SHORT);
				} else if (101 == what) {
					final CallCleanerWnd wnd = CallCleanerWnd.this;
					if (!wnd.IsWndInvalid()) {
						final long endFree = StorageUtils2.getTotalFreeSpace();
						final long startFree = wnd.startFree;
						final long freedSize;
						if (endFree < startFree) {
							// never report a negative freed size
							freedSize = 0;
						} else {
							freedSize = endFree - startFree;
						}
						// Example: 1,000,000,000 free bytes before and 1,050,000,000 after give
						// freedSize 50,000,000 and percent 5.0.
						final float percent = freedSize * 100.0f / startFree;
						final String msgText = wnd
								.getString(
										R.string.app_act_cache_cleared,
										AppUtils4.formatByteSize(
												2,
												freedSize, false), percent);
						Toasts.showToast(Toast.LENGTH_LONG, wnd, msgText);
					}
					// Runs even when the window is invalid, so scan flags and the gauge refresh
					// after each successful clean.
					wnd.reload();
				}
			}
		};

		final AppInterstitialManager eventBus = AppInterstitialManager.getInstance();
		eventBus.register(this);

		reload();

		// The auto-clear dialog is offered only on a fresh creation, not after the activity is
		// re-created.
		if (!IsReCreated()) {
			AutoClearCallLogDialog.show(this);
		}
	}

	@Override
	public final void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		final AdapterView.AdapterContextMenuInfo adi = (AdapterView.AdapterContextMenuInfo) menuInfo;
		// no context menu entries are added for the listed items
		adapter.getItem(adi.position);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Adds this screen's menu items before the base class handles the menu.
		InflateMenu(R.menu.call_cleaner_options, menu);
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public final void onDestroy() {
		final AppInterstitialManager eventBus = AppInterstitialManager.getInstance();
		eventBus.unregister(this);
		if (null != listView) {
			final ListAdapter adapter = listView.getAdapter();
			// Adapters that are AbstractAdapterView instances hold resources that must be released
			// when the window goes away.
			if (adapter instanceof AbstractAdapterView) {
				((AbstractAdapterView) adapter).release();
			}
		}
		super.onDestroy();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();
		if (R.id.scct_refresh == id) {
			reload();
			// Refresh reloads immediately and starts the refreshing indicator, which
			// ScanTask.onPostExecute stops.
			startRefreshing();
		} else if (R.id.scct_select_all == id) {
			// Select and deselect all are ignored during a scan, matching the clean button.
			if (canClean) {
				setAllSelected(true);
			}
		} else if (R.id.scct_deselect_all == id) {
			if (canClean) {
				setAllSelected(false);
			}
		} else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public final void onPause() {
		if (prefsDirty) {
			final int[] ids = getSelectedIds();
			final SharedPreferences prefs = PrefWnd.SettingsFragment
					.getPrefs(this);
			final SharedPreferences.Editor editor = prefs.edit();
			final String selText;
			if (null != ids && ids.length != 0) {
				final int size = ids.length;
				final String[] strValues = new String[size];
				for (int ii = 0; ii < ids.length; ++ii) {
					strValues[ii] = Integer.toString(ids[ii]);
				}
				// Kinds are joined with ':' in HashSet iteration order, so {1, 3} may be stored as
				// "1:3"; a null or empty selection stores an empty string under "scct".
				selText = TextUtils.join(":", strValues);
			} else {
				selText = "";
			}
			editor.putString("scct", selText);
			PrefsCommit.commit(editor);
			prefsDirty = false;
		}
		super.onPause();
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();

		// The storage gauge is refreshed on every resume, since free space may have changed while
		// the window was in the background.
		final long totalSize = StorageUtils2.getTotalStorageSize();
		final long freeSize = StorageUtils2.getTotalFreeSpace();
		memInfoView.setUsage(totalSize, freeSize);

		final int resumeFragmentCount = GetResumeFragmentsCalledCount();
		// The ad and the first-resume hook run only on the first resume of this instance.
		if (resumeFragmentCount == 1) {
			if (!legacyMode) {
				showAd("/Ad/Cleaner/Call");
			}
			AppInterstitialManager.onFirstResume(this);
		}
	}

	/**
	 * The clean button is enabled only while at least one kind is selected.
	 */
	public final void updateButtonState() {
		cleanButton.setEnabled(null != selectedIds && selectedIds.size() > 0);
	}

	@Override
	public final void onAdReady(boolean fromCache) {

	}

	/**
	 * Binds items to rows; its checkbox listener is the path by which row taps on the checkbox
	 * change the window's selection.
	 */
	public final class CleanerAdapter extends BaseAdapter {
		public final LayoutInflater inflater;
		public boolean suppressListener;

		public CleanerAdapter(CallCleanerWnd wnd) {
			inflater = LayoutInflater.from(wnd);
		}

		@Override
		public final int getCount() {
			return items.length;
		}

		@Override
		public final Object getItem(int position) {
			// Positions outside items give null, which callers use to ignore stale positions.
			return position < 0 || position >= items.length ? null
					: items[position];
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(final int position, View convertView,
				ViewGroup parent) {
			View row = convertView;
			// The checkbox listener and the 32dp icon size are set only when a row is first
			// inflated; recycled rows keep them.
			if (null == row) {
				row = inflater.inflate(R.layout.call_cleaner_wnd_item, parent,
						false);
				final CheckBox selected = (CheckBox) row
						.findViewById(R.id.cct_selected);
				selected.setOnCheckedChangeListener(checkListener);
				StorageUtils2.expandTouchArea(selected);
				final ImageView actIcon = (ImageView) row
						.findViewById(R.id.act_icon);
				if (null != actIcon) {
					final int size = ScreenUtils.dpToPx(32);
					final ViewGroup.LayoutParams params = actIcon
							.getLayoutParams();
					if (null != params) {
						params.width = size;
						params.height = size;
						actIcon.requestLayout();
					}
				}
			}
			final CallCleanerWnd wnd = getWnd();
			final CleanerItem cleanerItem = (CleanerItem) getItem(position);
			if (null == cleanerItem) {
				return row;
			}

			final CheckBox cb = (CheckBox) row.findViewById(R.id.cct_selected);
			// The tag lets the single shared checkListener find the item bound to a recycled row.
			cb.setTag(cleanerItem);
			cb.setVisibility(View.INVISIBLE);
			cb.setVisibility(View.GONE);
			// Follows canClean, so listView.invalidateViews in ScanTask rebinds rows to enable or
			// disable their checkboxes.
			cb.setEnabled(wnd.canClean);

			TextView label = (TextView) row.findViewById(R.id.label);
			label.setText(cleanerItem.label);
			label = (TextView) row.findViewById(R.id.call_count);
			// A negative callCount hides the label but keeps its space, because INVISIBLE is used
			// rather than GONE.
			if (cleanerItem.callCount >= 0) {
				label.setVisibility(View.VISIBLE);
				label.setText(wnd.getString(R.string.call_entry_x,
						cleanerItem.callCount));
			} else {
				label.setVisibility(View.INVISIBLE);
			}

			final ImageView imageView = (ImageView) row.findViewById(R.id.act_icon);
			imageView.setImageResource(cleanerItem.iconRes);

			return row;
		}

		final CallCleanerWnd getWnd() {
			return CallCleanerWnd.this;
		}

		public final CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public final void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Set while onContextItemSelected changes a checkbox in code, so that change does
				// not edit the selection again.
				if (suppressListener) {
					return;
				}
				final CleanerItem cleanerItem = (CleanerItem) buttonView
						.getTag();
				if (null == cleanerItem) {
					return;
				}
				final CallCleanerWnd wnd = getWnd();
				if (isChecked) {
					wnd.selectedIds.add(cleanerItem.kind);
				} else {
					wnd.selectedIds.remove(cleanerItem.kind);
				}
				wnd.prefsDirty = true;
				wnd.updateButtonState();
			}
		};
	}

	/**
	 * Marks the window as scanning, so cleaning is blocked and the loading text shows, then
	 * re-enables cleaning and stops the refresh indicator; invalidateViews makes rows pick up the
	 * new canClean.
	 */
	public final class ScanTask extends TaskBase<Void, Void, Void> {
		@Override
		public final void onPreExecute() {
			scanning = true;
			canClean = false;
			loadingView.setVisibility(View.VISIBLE);
			listView.invalidateViews();
		}

		@Override
		public final Void doInBackground(Void... params) {
			return null;
		}

		@Override
		public final void onPostExecute(Void arg0) {
			scanning = false;
			canClean = true;
			loadingView.setVisibility(View.INVISIBLE);
			listView.invalidateViews();
			stopRefreshing();
		}
	}

	/**
	 * Works on the unwrapped CleanerAdapter's window; deselect empties selectedIds, and both cases
	 * mark the selection dirty, update the button and rebind the rows.
	 */
	public final void setAllSelected(boolean select) {
		final CleanerAdapter cleanAdapter;
		if (legacyMode) {
			final CheckableListAdapter cla = (CheckableListAdapter) adapter;
			cleanAdapter = (CleanerAdapter) (null != cla ? cla.wrapped : null);
		} else {
			cleanAdapter = (CleanerAdapter) adapter;
		}
		final CallCleanerWnd wnd = cleanAdapter.getWnd();
		if (!select) {
			wnd.selectedIds.clear();
		}
		wnd.prefsDirty = true;
		wnd.updateButtonState();
		listView.invalidateViews();
	}

	public final void reload() {
		// The scan starts only when none is running, but the gauge is refreshed on every call.
		if (!scanning) {
			final ScanTask task = new ScanTask();
			task.execute();
		}

		final long totalSize = StorageUtils2.getTotalStorageSize();
		final long freeSize = StorageUtils2.getTotalFreeSpace();
		memInfoView.setUsage(totalSize, freeSize);
	}

	/**
	 * Returns null rather than an empty array when nothing is selected; the click handler checks
	 * the size first and onPause handles the null.
	 */
	public final int[] getSelectedIds() {
		if (selectedIds.size() == 0) {
			return null;
		}
		final int[] selected = new int[selectedIds.size()];
		int index = 0;
		for (final int id : selectedIds) {
			selected[index++] = id;
		}
		return selected;
	}

	/**
	 * One list row: kind identifies it in selectedIds, CallRemover and the item click listener;
	 * iconRes and label fill the row; a negative callCount hides the count.
	 */
	public static final class CleanerItem {
		public int kind;
		public int iconRes;
		public String label;
		public int callCount;
	}

	@Override
	public final void onDismissed2(String tag) {
	}

	@Override
	public final void onRefresh() {
		reload();
	}

	@Override
	public final void onConfirmed2(String tag) {

	}

	@Override
	public final void onCreateDrawerMenu(Menu menu, MenuInflater inflater) {
		super.onCreateDrawerMenu(menu, inflater);
		((MenuBuilder) menu).findItem(R.id.cmd_call_logs).setChecked(true);
	}
}
