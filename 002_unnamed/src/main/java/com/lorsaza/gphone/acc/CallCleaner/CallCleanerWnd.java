/*
 * Shows a list of call-log cleanup entries with check boxes, a storage usage bar and a clear
 * button, and lets the user select entries, view their text or run a CallCleanerTask on one
 * through the context menu. onCreate builds two fixed filter items, the list adapter (wrapped in
 * an InterleavedAdapter when useSimpleAdapter is set) and a main-looper handler, then calls
 * reloadData. reloadData starts a WindowUpdateTask unless loading is set, and refreshes the usage
 * view. Selection lives in selectedIds, which the context menu, setAllSelected and getSelectedIds
 * share. The selection changes made in this class set dirty and re-evaluate whether the clear
 * button is enabled.
 */
package com.lorsaza.gphone.acc.CallCleaner;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract.Contacts;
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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.MemInfoView;
import com.lorsaza.gphone.acc.misc.AdInterstitialManager;
import com.lorsaza.gphone.acc.pref.PrefsWnd;

import java.text.DateFormat;
import java.util.HashSet;
import java.util.Iterator;

import unnamed.BaseApplication;
import unnamed.ActionMenu;
import unnamed.CallCleanerItem;
import unnamed.AdUnitProvider;
import unnamed.WindowUpdateTask;
import unnamed.InterstitialController;
import unnamed.EncoderBase;
import unnamed.WndHandler;
import unnamed.DialogClickDispatcher;
import unnamed.BaseWnd;
import unnamed.ClickHandler;
import unnamed.StartupHelper;
import unnamed.ItemClickDispatcher;
import unnamed.InterleavedAdapter;
import unnamed.CallCleanerAdapter;
import unnamed.DeviceUtils;
import unnamed.CallCleanerTask;
import unnamed.ColorPickListener;
import unnamed.StringCallback2;
import unnamed.AppUtils3;
import unnamed.AlertDialogBuilder;
import unnamed.StyleableIds;

public class CallCleanerWnd extends BaseWnd implements ColorPickListener, StringCallback2
{
	public static final int zero;

	static
	{
		zero = 0;
	}

	public ListView listView;
	public TextView summaryText;
	public MemInfoView memInfoView;
	/**
	 * Fixed entries that setAllSelected walks, so select-all adds exactly these ids and no others.
	 */
	public CallCleanerItem[] filterItems;
	public View clearButton;
	/**
	 * Holds the ids of checked items as boxed Integers; getSelectedIds unboxes each element, so
	 * only Integer values may be put here.
	 */
	public HashSet selectedIds;
	/**
	 * Set on each selection change made here; onPause clears it after gathering the selected ids.
	 */
	public boolean dirty;
	/**
	 * Fixed in onCreate; when true the adapter field holds an InterleavedAdapter whose delegate is
	 * the CallCleanerAdapter, and every cast to either type in this class depends on that pairing.
	 */
	public boolean useSimpleAdapter;
	public WndHandler mainHandler;
	/**
	 * loading stops reloadData from starting another WindowUpdateTask; selectionEnabled gates the
	 * select-all and remove-mark menu actions.
	 */
	public boolean loading, selectionEnabled;
	public long lastTime;
	public BaseAdapter adapter;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		// Decided before super.onCreate and not changed afterwards in this class.
		useSimpleAdapter = AdUnitProvider.shouldShowNativeAd();
		super.onCreate(savedInstanceState);

		setContentView(R.layout.call_cleaner_wnd);
		initHeader(StyleableIds.resolveAttr(this, R.attr.colorPrimary, true),
				requireView(R.id.red), requireView(R.id.green));
		SetSupportActionBar(R.id.toolbar);

		clearButton = requireView(R.id.clear);
		clearButton.setOnClickListener(new ClickHandler(this, (byte)5));
		// The button starts hidden; updateClearButton only toggles its enabled state, never its
		// visibility.
		clearButton.setVisibility(View.GONE);

		selectedIds = new HashSet(4);
		// Two fixed entries with negative ids, -2 and -1, and a count of -1 before any data is
		// loaded.
		filterItems = new CallCleanerItem[2];
		filterItems[0] = new CallCleanerItem();
		filterItems[0].title = getString(R.string.incoming_call);
		filterItems[0].id = -2;
		filterItems[0].iconRes = R.mipmap.ic_call_received;
		filterItems[0].count = -1;
		filterItems[1] = new CallCleanerItem();
		filterItems[1].title = getString(R.string.outgoing_call);
		filterItems[1].id = -1;
		filterItems[1].iconRes = R.mipmap.ic_call_made;
		filterItems[1].count = -1;

		selectedIds.clear();
		final String prefName = PrefsWnd.PREFS_NAME;
		updateClearButton();

		// When useSimpleAdapter is true the adapter is wrapped, so code that needs the
		// CallCleanerAdapter must unwrap delegate first.
		adapter = new CallCleanerAdapter(this, this);
		if(useSimpleAdapter)
			adapter = new InterleavedAdapter(this, (CallCleanerAdapter)adapter);

		listView = findViewById(R.id.list);
		AppUtils3.setupListView(this, listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickDispatcher(this, (byte)3));
		// Long-pressing a row opens the context menu that onContextItemSelected handles.
		registerForContextMenu(listView);

		summaryText = findViewById(R.id.summary);
		memInfoView = findViewById(R.id.usage);
		// Passed to each CallCleanerTask started from the context menu.
		mainHandler = new WndHandler(this, Looper.getMainLooper(), (byte)3);

		final AdInterstitialManager im = AdInterstitialManager.GetInstance();
		im.attach(this);
		reloadData();
		// Skipped when the window is re-created, so the first-create helper runs once per fresh
		// start.
		if(!IsReCreated())
			StartupHelper.onFirstCreate(this);
	}

	@Override
	public final void onCreateNavMenu(MenuInflater inflater, ActionMenu main)
	{
		inflater.inflate(R.menu.call_cleaner_wnd, main);

		// Marks the list entry of the navigation menu as the current screen.
		final MenuItem item = main.findItem(R.id.m_list);
		item.setChecked(true);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu)
	{
		InflateMenu(R.menu.call_cleaner_esitem, menu);
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public final void onDestroy()
	{
		InterstitialController.unregister(this);
		// Guards against listView not having been assigned; only the wrapper adapter needs an
		// explicit destroy.
		if(listView != null)
		{
			ListAdapter la = listView.getAdapter();
			if(la instanceof InterleavedAdapter)
				((InterleavedAdapter)la).destroy();
		}
		super.onDestroy();
	}

	@Override
	public final void onPause()
	{
		// Clearing dirty means later pauses without new selection changes skip this step.
		if(dirty)
		{
			getSelectedIds();
			final String prefName = PrefsWnd.PREFS_NAME;
			dirty = false;
		}
		super.onPause();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
	{
		final int id = item.getItemId();
		if(id == R.id.m_refresh)
		{
			reloadData();
			startRefresh();
			return true;
		}else if(id == R.id.select_all)
		{
			// Select-all and remove-mark consume the event even when selection is disabled, so
			// they never fall through to the base class.
			if(selectionEnabled)
				setAllSelected(true);
			return true;
		}else if(id == R.id.remove_mark)
		{
			if(selectionEnabled)
				setAllSelected(false);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
	{
		AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo)menuInfo;
		// Ends early when the pressed position maps to no item.
		CallCleanerItem ai = (CallCleanerItem)adapter.getItem(acmi.position);
		if(null == ai)
			return;
	}

	@Override
	public final boolean onContextItemSelected(MenuItem item)
	{
		AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
		// Items are read through the adapter field, which may be the wrapper, so acmi.position is
		// a list position.
		CallCleanerItem ai = (CallCleanerItem)adapter.getItem(acmi.position);
		if(ai == null)
			return false;
		final int id = item.getItemId();
		if(id == R.id.check_mark)
		{
			final boolean checked = selectedIds.contains(ai.id);
			// Unwraps the InterleavedAdapter to reach the CallCleanerAdapter that owns the
			// ignoreCheckedChange flag.
			final BaseAdapter selectedAdapter = useSimpleAdapter ? (BaseAdapter)((InterleavedAdapter)adapter).delegate : adapter;
			final CallCleanerAdapter al = (CallCleanerAdapter)selectedAdapter;
			final CallCleanerItem selItem = (CallCleanerItem)adapter.getItem(acmi.position);
			final boolean newState = !checked;
			final CallCleanerWnd wnd = al.owner;
			if(selItem != null)
			{
				// update the visible check box without triggering its listener
				final ListView lv = wnd.listView;
				// Only on-screen rows have a child view; e.g. first 10 with 6 children covers
				// positions 10 to 15, so position 12 is child index 2.
				final int first = lv.getFirstVisiblePosition();
				final int last = lv.getChildCount() + first - 1;
				if(acmi.position >= first && acmi.position <= last)
				{
					final CompoundButton cb = (CheckBox)((ViewGroup)lv.getChildAt(acmi.position - first))
							.findViewById(2131297680);
					al.ignoreCheckedChange = true;
					cb.setChecked(newState);
					al.ignoreCheckedChange = false;
				}
				// The set is updated even when the row is off screen, because only visible rows
				// get their check box changed above.
				if(!checked)
					wnd.selectedIds.add(selItem.id);
				else
					wnd.selectedIds.remove(selItem.id);
				wnd.dirty = true;
				wnd.updateClearButton();
				return true;
			}
		}else if(id == R.id.zap)
		{
			// Runs a CallCleanerTask on this one item's id, with mainHandler for its results.
			final int[] ids = new int[]{ ai.id };
			new CallCleanerTask(this, ids, mainHandler).execute();
			return true;
		}else if(id == R.id.view)
		{
			// Collects the dialog text; for ids matching no branch below it stays empty and the
			// dialog shows no text.
			final StringBuilder buf = new StringBuilder(1024);
			// Item ids are compared with the CallLog call-type constants, so each type branch
			// dumps the call log of that type.
			if(ai.id == CallLog.Calls.INCOMING_TYPE)
				CallCleanerTask.dumpCallLog(this, CallLog.Calls.INCOMING_TYPE, buf);
			else if(ai.id == CallLog.Calls.OUTGOING_TYPE)
				CallCleanerTask.dumpCallLog(this, CallLog.Calls.OUTGOING_TYPE, buf);
			else if(ai.id == CallLog.Calls.MISSED_TYPE)
				CallCleanerTask.dumpCallLog(this, CallLog.Calls.MISSED_TYPE, buf);
			// frequently contacted
			else if(ai.id == 10)
			{
				try
				{
					final ContentResolver cr = getContentResolver();
					// Queries the provider's frequent-contacts path without starred contacts, most
					// contacted first and ties by name.
					final Uri ctsUri = Contacts.CONTENT_URI.buildUpon().appendPath("frequent").build();
					String[] proj = new String[]{ Contacts._ID, Contacts.DISPLAY_NAME,
							Contacts.TIMES_CONTACTED, Contacts.LAST_TIME_CONTACTED };
					String whereClause = Contacts.STARRED + " = 0";
					String secondarySort = Contacts.TIMES_CONTACTED + " DESC, " +
							Contacts.DISPLAY_NAME + " ASC";
					final Cursor cur = cr.query(ctsUri, proj, whereClause, null, secondarySort);
					if(cur != null)
					{
						cur.getCount();
						int nrShow = 0;
						if(cur.moveToFirst())
						{
							int idxName = cur.getColumnIndex(Contacts.DISPLAY_NAME);
							int idxTimes = cur.getColumnIndex(Contacts.TIMES_CONTACTED);
							int idxLast = cur.getColumnIndex(Contacts.LAST_TIME_CONTACTED);
							do
							{
								final String display_name = cur.getString(idxName);
								final int times_contacted = cur.getInt(idxTimes);

								// A missing last-contact time becomes Long.MIN_VALUE, which
								// suppresses the date part below.
								long last_time_contacted = cur.isNull(idxLast) ? Long.MIN_VALUE : cur.getLong(idxLast);
								// formatSameDayTime shows the medium time for a contact reached
								// today and the short date otherwise.
								CharSequence last = (last_time_contacted != Long.MIN_VALUE) ?
										DateUtils.formatSameDayTime(last_time_contacted, System.currentTimeMillis(),
												DateFormat.SHORT, DateFormat.MEDIUM) : null;

								nrShow++;
								buf.append(display_name).append(" - ").append(times_contacted);
								if(last != null)
									buf.append(", ").append(last);
								buf.append("\n");
								// Stops after 100 rows and adds an ellipsis line, so the dialog
								// text stays bounded.
								if(nrShow >= 100)
								{
									buf.append("...").append("\n");
									break;
								}
							}while(cur.moveToNext());
						}
						cur.close();
					}
				}catch(Exception e)
				{
					final BaseApplication app = BaseApplication.instance;
					// A query failure is logged and the dialog still opens with whatever text was
					// collected.
					EncoderBase.logError("failed to get freq. contacts", e);
				}
			}
			final TextView tv = (TextView)LayoutInflater.from(this).inflate(R.layout.text_box_sv, null, false);
			tv.setText(buf.toString());
			tv.setMovementMethod(ScrollingMovementMethod.getInstance());
			// OK hands the item to DialogClickDispatcher; cancel only dismisses.
			AlertDialogBuilder.from(this)
					.setTitle(ai.title)
					.setView(tv)
					.setPositiveButton(R.string.ok_sc, new DialogClickDispatcher(this, ai, (byte)0))
					.setNegativeButton(android.R.string.cancel, null)
					.show();
		}
		// Returns true for unrecognized ids too, and when check_mark finds no item.
		return true;
	}

	public final void setAllSelected(boolean selected)
	{
		final BaseAdapter selectedAdapter = useSimpleAdapter ? (BaseAdapter)((InterleavedAdapter)adapter).delegate : adapter;
		final CallCleanerAdapter al = (CallCleanerAdapter)selectedAdapter;
		final CallCleanerWnd wnd = al.owner;
		// The labeled block lets the select branch skip the clear; both paths then mark dirty,
		// refresh the button and invalidate visible rows so their check boxes redraw.
		list:
		{
			if(selected)
			{
				for(CallCleanerItem ai : wnd.filterItems)
					wnd.selectedIds.add(ai.id);
				break list;
			}
			wnd.selectedIds.clear();
		}
		wnd.dirty = true;
		wnd.updateClearButton();
		listView.invalidateViews();
	}

	public final void updateClearButton()
	{
		// Enabled only when at least one id is selected.
		clearButton.setEnabled((selectedIds != null) && (!selectedIds.isEmpty()));
	}
	public final void reloadData()
	{
		// A new WindowUpdateTask is skipped while loading is set, but the usage view is always
		// refreshed.
		if(!loading)
			new WindowUpdateTask(this).execute();

		final long total = DeviceUtils.getTotalStorageSpace();
		final long avail = DeviceUtils.getFreeStorageSpace();
		memInfoView.setUsage(total, avail);
	}
	@Override
	public final void onDataChanged()
	{
		reloadData();
	}
	@Override
	public final void onTaskFinished(boolean success)
	{
	}
	public final int[] getSelectedIds()
	{
		// Returns null rather than an empty array when nothing is selected; otherwise the ids come
		// in HashSet iteration order, which is unspecified.
		if(selectedIds.isEmpty())
			return null;
		final int[] rc = new int[selectedIds.size()];
		int idx = 0;
		Iterator it = selectedIds.iterator();
		while(it.hasNext())
			rc[idx++] = (Integer)it.next();
		return rc;
	}

	@Override
	public final void onResumeFragments()
	{
		super.onResumeFragments();

		final long total = DeviceUtils.getTotalStorageSpace();
		final long avail = DeviceUtils.getFreeStorageSpace();
		memInfoView.setUsage(total, avail);

		final int nrRF = GetResumeFragmentsCalledCount();
		// Ad placement and interstitial scheduling run only on the first resume; e.g. a count of 2
		// after returning from another screen skips them.
		if(nrRF == 1)
		{
			// The banner placement is skipped when ads are interleaved into the list instead.
			if(!useSimpleAdapter)
				showAdPlacement("/Ad/Cleaner/Call");

			final AdInterstitialManager.Companion companion = AdInterstitialManager.Companion;
			companion.scheduleShow(this);
		}
	}

	@Override
	public final void onMessage(String msg)
	{
	}
	@Override
	public final void onError(String msg)
	{
	}
}
