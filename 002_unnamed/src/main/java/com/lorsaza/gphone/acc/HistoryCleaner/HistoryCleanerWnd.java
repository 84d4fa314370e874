/*
 * Shows a list of history sources the user can select, open or clear: search-suggestion content
 * providers (type 1), the clipboard (type 2), platform browser history (type 3), and shortcut
 * entries typed 100 and above that only launch another screen. Scan tasks started in onCreate and
 * on refresh fill the adapter with SearchHistoryEntry items, and the context menu and buttons act
 * on those items by list position. The loading flag gates every action that would start new work,
 * and modified decides whether saveSelection writes the selected entries to a JSON file. Because
 * the list may be wrapped in an InterleavedAdapter, all access to entries goes through
 * getDataAdapter and toDataPosition.
 */
package com.lorsaza.gphone.acc.HistoryCleaner;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Browser;
import android.text.ClipboardManager;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.MemInfoView;
import com.lorsaza.gphone.acc.misc.AdInterstitialManager;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AbstractWriter;
import unnamed.ActionMenu;
import unnamed.ActivityTracker;
import unnamed.AdapterContext;
import unnamed.ApiLevelChecker;
import unnamed.AsyncTaskHolder;
import unnamed.BackgroundTask;
import unnamed.BaseMainWnd;
import unnamed.BrowserHistory;
import unnamed.ButtonClickListener;
import unnamed.CleanHistoryTask;
import unnamed.ClipboardHistoryTask;
import unnamed.ColorUtils2;
import unnamed.CoroutineDelayer;
import unnamed.DispatchHandler;
import unnamed.HistoryCleanerAdapter;
import unnamed.InterleaveSettings;
import unnamed.InterleavedAdapter;
import unnamed.LaunchFallback;
import unnamed.Logger6;
import unnamed.PackageUtils;
import unnamed.ProviderScanTask;
import unnamed.SearchHistoryEntry;
import unnamed.StateListener;
import unnamed.StatusCodes;
import unnamed.StringCallback;
import unnamed.SystemCompat;
import unnamed.ThemeAttrs;

public class HistoryCleanerWnd extends BaseMainWnd
        implements StateListener, StringCallback
{
    public static final int NO_FLAG = 0;

    /**
     * Read again in onDestroy so that an InterleavedAdapter set on it can be destroyed.
     */
    public ListView listView;
    public TextView statusText;
    public View clearButton;
    /**
     * Either the HistoryCleanerAdapter itself or, when wrapped is true, an InterleavedAdapter
     * whose delegate is the HistoryCleanerAdapter; go through getDataAdapter and toDataPosition
     * instead of casting it directly.
     */
    public BaseAdapter adapter;
    /**
     * Set whenever a selection changes; saveSelection writes the file only while this is true and
     * then clears it.
     */
    public boolean modified;
    /**
     * While true, refresh, select-all, deselect-all and execute do nothing, inspect skips its
     * scan, and updateButtons hides and disables the clear button.
     */
    public boolean loading;
    /**
     * Fixed once at the start of onCreate; it decides how getDataAdapter and toDataPosition treat
     * the adapter for the life of the activity.
     */
    public boolean wrapped;
    /**
     * Gets message 100 half a second after each resume, removed again in onPause, and in one case
     * set up in onCreate also message 101.
     */
    public DispatchHandler handler;
    public MemInfoView memInfoView;

    /**
     * Returns the row count of the provider's suggestion query, Integer.MIN_VALUE when the
     * provider does not report the search-suggest directory type or setup throws, and -1 when the
     * query yields no cursor or is refused. When sb is non-null, up to 100 non-null query strings
     * are appended one per line.
     */
    public static int countSuggestions(ContentResolver cr, String authority, StringBuilder sb) {
        Uri uri = Uri.parse("content://" + authority + "/search_suggest_query");
        // Integer.MIN_VALUE stays the result for every exit before the first query, so callers can
        // tell an unusable provider apart from a failed query.
        int count = Integer.MIN_VALUE;
        String[] selarg;
        String[] projection;
        try {
            String sType = cr.getType(uri);
            // A provider that reports no MIME type, or a different one, is treated as having no
            // suggestions and is never queried.
            if (sType == null ||
                    !sType.equalsIgnoreCase("vnd.android.cursor.dir/vnd.android.search.suggest")) {
                return count;
            }

            String selection = "";
            selarg = new String[] {selection};
            projection = new String[] {"_id", "query AS suggest_intent_query"};
        } catch (Exception ex) {
            return count;
        }
        // From here on, failures report -1 unless getCount has already run.
        count = -1;
        // first query with an empty selection argument, then without any
        Cursor cur = null;
        try {
            // The selection is null while selectionArgs holds one empty string; a provider that
            // rejects this combination throws IllegalArgumentException, which leads to the second
            // query below.
            cur = cr.query(uri, projection, null, selarg, null);
            if (cur == null) {
                return -1;
            }
            count = cur.getCount();
            // With sb null only the count is computed, which is how buildProviderItem and
            // loadItemDetails call it.
            if (count > 0 && sb != null) {
                int columnIdx = cur.getColumnIndex("suggest_intent_query");
                if (columnIdx >= 0 && cur.moveToFirst()) {
                    String query;
                    // j counts only non-null strings. For example, 150 non-null rows give 100
                    // lines followed by one "..." line, while the returned count is still 150.
                    int j = 0;
                    do {
                        query = cur.getString(columnIdx);
                        if (query != null) {
                            if (j < 100) {
                                sb.append(query);
                                sb.append("\n");
                                ++j;
                            } else {
                                sb.append("...").append("\n");
                                break;
                            }
                        }
                    } while (cur.moveToNext());
                }
            }
            cur.close();
            return count;
        } catch (SecurityException ex) {
            // A provider that refuses access ends at -1 with no second attempt.
            return -1;
        } catch (IllegalArgumentException ex) {
            // fall through and retry without selection arguments
        } catch (Exception ex) {
            // Unknown exception, quit now
            if (cur != null) {
                try {
                    cur.close();
                } catch (Exception closeEx) {
                    // ignored
                }
            }
            return count;
        }
        // Closes whatever the first attempt opened before retrying; a failing close gives up with
        // the current count.
        if (cur != null) {
            try {
                cur.close();
            } catch (Exception ex) {
                return count;
            }
        }
        cur = null;
        try {
            // Same query without selection arguments, using the same row handling and 100-line cap
            // as the first attempt.
            cur = cr.query(uri, projection, null, null, null);
            if (cur == null) {
                return -1;
            }
            count = cur.getCount();
            if (count > 0 && sb != null) {
                int columnIdx = cur.getColumnIndex("suggest_intent_query");
                if (columnIdx >= 0 && cur.moveToFirst()) {
                    String query;
                    int j = 0;
                    do {
                        query = cur.getString(columnIdx);
                        if (query != null) {
                            if (j < 100) {
                                sb.append(query);
                                sb.append("\n");
                                ++j;
                            } else {
                                sb.append("...").append("\n");
                                break;
                            }
                        }
                    } while (cur.moveToNext());
                }
            }
            cur.close();
            return count;
        } catch (Exception ex) {
            // Any failure here returns the last value set: -1, or the row count if getCount ran
            // before the exception.
            if (cur != null) {
                try {
                    cur.close();
                } catch (Exception closeEx) {
                    // ignored
                }
            }
        }
        return count;
    }

    /**
     * Looks up the static Browser.getVisitedHistory by reflection and invokes it with a null
     * receiver. Any failure, such as the method being absent or access being refused, gives 0.
     */
    public static int appendBrowserHistory(ContentResolver cr, StringBuilder sb) {
        int count = 0;
        try {
            String[] history = (String[])
                    Browser.class.getMethod("getVisitedHistory", new Class[] {ContentResolver.class})
                    .invoke(null, cr);
            if (history != null) {
                // sb receives at most 100 non-null entries plus a "..." line, the same cap as
                // countSuggestions.
                if (sb != null) {
                    int j = 0;
                    for (String h : history) {
                        if (h != null) {
                            if (j < 100) {
                                sb.append(h);
                                sb.append('\n');
                                ++j;
                            } else {
                                sb.append("...").append('\n');
                                break;
                            }
                        }
                    }
                }
                // The count is the full array length, including null slots and entries past the
                // 100-line cap.
                count = history.length;
            }
        } catch (Exception ex) {
            count = 0;
        }
        return count;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate and never changed afterwards, so every later adapter cast
        // uses the same mode.
        wrapped = InterleaveSettings.isEnabled();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hc_main);
        initContentViews(ThemeAttrs.resolveAttr(this, R.attr.backgroundCache, true),
                requireView(R.id.content_container), requireView(R.id.content));
        SetSupportActionBar(R.id.toolbar);

        clearButton = getView(R.id.clear_history);
        clearButton.setOnClickListener(new ButtonClickListener(this, (byte) 9));

        listView = (ListView) findViewById(R.id.list);
        // The empty view shows whenever the adapter has no rows, including before the first scan
        // sets an adapter.
        listView.setEmptyView(findViewById(R.id.hc_empty));

        ColorUtils2.addFooterSpacer(this, listView);

        statusText = (TextView) findViewById(R.id.text_status_count);
        memInfoView = (MemInfoView) findViewById(R.id.mem_info);

        handler = new DispatchHandler(this, (byte) 6);

        // Starts the first scan of history sources; refresh starts the same task with the opposite
        // flags.
        new ProviderScanTask(this, true, false).start(new Void[0]);

        // At this point no adapter has been set, so getDataAdapter returns null, the selected
        // count is 0 and the clear button starts disabled.
        updateButtons();

        AdInterstitialManager.GetInstance().attach(this);

        if (PackageUtils.hasSignatureBytes() &&
                PackageUtils.getSignature(this).hashCode() != -1105923880) {
            handler.sendEmptyMessageDelayed(101, 6216L);
        }
    }

    @Override
    public final void inflateMenu(MenuInflater inflater, ActionMenu menu) {
        // Inflates the drawer menu and marks this screen's item as the checked one.
        inflater.inflate(R.menu.drawer_hc, menu);
        menu.findItem(R.id.drawer_item_hc).setChecked(true);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true is what lets the options menu be shown.
        InflateMenu(R.menu.hc_main, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

        // info.position is a list position passed straight to the adapter, so when wrapped the
        // item comes from the InterleavedAdapter. A null item leaves the context menu empty.
        SearchHistoryEntry entry = (SearchHistoryEntry) adapter.getItem(info.position);

        if (entry != null) {
            getMenuInflater().inflate(R.menu.hc_bubble_menu, menu);
            menu.setHeaderTitle(entry.appName);

            final MenuItem selectItem = menu.findItem(R.id.action_select);
            final MenuItem openItem = menu.findItem(R.id.action_open);
            final MenuItem clearItem = menu.findItem(R.id.action_clear);
            // The select item toggles, so its label shows the action that would reverse the
            // entry's current state.
            selectItem.setTitle(entry.selected ? R.string.hc_menu_deselect : R.string.hc_menu_select);
            // type 2 is the clipboard entry
            openItem.setTitle(entry.type == 2
                    ?
                    R.string.hc_item_open_clipboard
                    :
                    R.string.hc_item_open);
            clearItem.setTitle(entry.type == 2
                    ?
                    R.string.hc_item_clear_clipboard
                    :
                    R.string.hc_item_clear);

            // For providers, any sourceQuery of 0 or less disables open and clear; that covers an
            // empty provider, -1 for a refused query and Integer.MIN_VALUE for an unusable one.
            if (entry.type == 1) {
                // search suggestion provider
                boolean enabled = entry.sourceQuery > 0;
                openItem.setEnabled(enabled);
                clearItem.setEnabled(enabled);
            } else if (entry.type == 2) {
                // The clipboard entry can be opened or cleared only while the clipboard holds
                // text.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                boolean enabled = cm.hasText();
                openItem.setEnabled(enabled);
                clearItem.setEnabled(enabled);
            } else if (entry.type == 3) {
                // browser history
                boolean enabled;
                // canClearMethod is invoked as a static method; if it is absent or throws, the
                // browser entry's open and clear are disabled.
                try {
                    BrowserHistory bh = BrowserHistory.getInstance();
                    ContentResolver cr = getContentResolver();
                    Method method = bh.canClearMethod;
                    if (method != null) {
                        enabled = (Boolean) method.invoke(null, cr);
                    } else {
                        enabled = false;
                    }
                } catch (Exception ex) {
                    enabled = false;
                }
                openItem.setEnabled(enabled);
                clearItem.setEnabled(enabled);
            }

            // types from 100 on are shortcuts that cannot be selected or cleared here
            if (entry.type >= 100) {
                clearItem.setVisible(false);
                selectItem.setVisible(false);
            }
        }
    }

    @Override
    public final void onDestroy() {
        ActivityTracker.release(this);
        // A wrapping InterleavedAdapter is destroyed before the base class is torn down; a plain
        // data adapter needs no such step.
        ListView lv = listView;
        if (lv != null) {
            ListAdapter la = lv.getAdapter();
            if (la instanceof InterleavedAdapter) {
                ((InterleavedAdapter) la).destroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // Java matches switch cases by value, so listing default first does not affect which
            // case runs.
            default:
                handled = super.onOptionsItemSelected(item);
                break;

            // Returns true without doing anything, so the base class never sees this item.
            case R.id.action_more:
                // consumed without further action
                break;

            case R.id.action_refresh:
                if (!loading) {
                    // Pending selection changes are written before the rescan starts.
                    saveSelection();
                    new ProviderScanTask(this, false, true).start(new Void[0]);
                }
                break;

            case R.id.action_inspect:
                // The scan is skipped while loading, but onInspectAction runs either way.
                if (!loading) {
                    startScan();
                }
                onInspectAction();
                break;

            case R.id.action_select_all:
                // Needs both an adapter and no scan in progress; otherwise the item is consumed
                // without effect.
                if (adapter != null && !loading) {
                    HistoryCleanerAdapter da = getDataAdapter();
                    da.setAllChecked(true);
                }
                break;

            case R.id.action_deselect_all:
                if (adapter != null && !loading) {
                    HistoryCleanerAdapter da = getDataAdapter();
                    da.setAllChecked(false);
                }
                break;
        }
        return handled;
    }

    @Override
    public final void onPause() {
        // Saves the selection each time the activity leaves the foreground, so changes survive
        // even if it is later destroyed.
        saveSelection();
        // Cancels the delayed message posted in onResumeFragments so that it cannot fire while
        // paused.
        handler.removeMessages(100);
        super.onPause();
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        // Posted again on every resume, paired with the removal in onPause.
        handler.sendEmptyMessageDelayed(100, 500L);
        // The storage figures are read again on every resume, so the memory view reflects changes
        // made while away.
        long totalBytes = SystemCompat.getTotalStorageBytes();
        long freeBytes = SystemCompat.getFreeStorageBytes();
        memInfoView.update(totalBytes, freeBytes);
        // The ad manager's first-resume hook runs only for the first resume of this activity.
        if (GetResumeFragmentsCalledCount() == 1) {
            AdInterstitialManager.Companion companion = AdInterstitialManager.Companion;
            companion.onFirstResume(this);
        }
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        boolean handled = false;
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

        if (adapter != null) {
            int itemIdx = info.position;
            final SearchHistoryEntry entry = (SearchHistoryEntry) adapter.getItem(itemIdx);
            if (entry != null) {
                // The menu event counts as handled only when the position maps to an entry;
                // otherwise false lets others handle it.
                handled = true;
                final int itemId = item.getItemId();
                if (itemId == R.id.action_select) {
                    HistoryCleanerAdapter da = getDataAdapter();
                    boolean selected = !entry.selected;
                    // Converts the list position into an index into da.items; the range check
                    // below skips the update when the mapping yields a negative or out-of-range
                    // index.
                    int dpos = toDataPosition(itemIdx);
                    ArrayList values = da.items;
                    if (values != null && dpos >= 0 && dpos < values.size()) {
                        ListView lv = da.owner.listView;
                        // Only rows on screen have child views. For example, with first visible
                        // position 10 and 5 children the range is 10 to 14, and item 12 is child
                        // 2.
                        int firstPos = lv.getFirstVisiblePosition();
                        int lastPos = firstPos + lv.getChildCount() - 1;
                        if (itemIdx >= firstPos && itemIdx <= lastPos) {
                            ViewGroup itemView = (ViewGroup) lv.getChildAt(itemIdx - firstPos);
                            CheckBox cb = (CheckBox) itemView.findViewById(R.id.check);
                            // suppressCallbacks is true only around this setChecked call and is
                            // reset right after it.
                            da.suppressCallbacks = true;
                            cb.setChecked(selected);
                            da.suppressCallbacks = false;
                        }
                        // The stored entry gets the new state whatever happened to the checkbox,
                        // so off-screen rows keep the selection too.
                        SearchHistoryEntry existing = (SearchHistoryEntry)
                                values.get(dpos);
                        existing.selected = selected;
                    }
                    // Set even when the index was out of range, so the next saveSelection still
                    // runs.
                    modified = true;
                    updateButtons();
                } else if (itemId == R.id.action_open) {
                    openItem(itemIdx, entry);
                } else if (itemId == R.id.action_clear) {
                    // Only provider, clipboard and browser entries can be cleared; shortcut types
                    // fall through with nothing started.
                    if (entry.type == 1 ||
                            entry.type == 3 ||
                            entry.type == 2) {
                        BackgroundTask clearTask = new ClipboardHistoryTask(this, entry, itemIdx);
                        // The serial executor runs clear tasks one after another instead of in
                        // parallel.
                        clearTask.runner.task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
                    }
                }
            }
        }
        return handled;
    }

    @Override
    public final void execute() {
        if (!loading) {
            startScan();
        }
    }

    @Override
    public final void onMessage(String s) {
    }

    @Override
    public final void onFailure2(String errorCode) {
        int code = StatusCodes.current;
        "hbl".equals(errorCode);
        int sentinel = -1 - 10030;
    }

    public final void setStatusVisible(boolean visible) {
        // Clears the text on every call; INVISIBLE keeps the view's layout space where GONE would
        // not.
        statusText.setText(null);
        statusText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final void setEnabled2(boolean enabled) {
    }

    /**
     * Counts selected entries below type 100, since shortcuts cannot be cleared. For example, two
     * selected providers and one selected shortcut give 2, which enables the button when not
     * loading.
     */
    public final void updateButtons() {
        HistoryCleanerAdapter da = getDataAdapter();
        int selectCount = 0;
        if (da != null) {
            ArrayList values = getDataAdapter().items;
            for (Object obj : values) {
                SearchHistoryEntry entry = (SearchHistoryEntry) obj;
                if (entry != null && entry.type < 100) {
                    if (entry.selected) {
                        ++selectCount;
                    }
                }
            }
        }
        clearButton.setEnabled(!loading && selectCount > 0);
        // The button is hidden while loading and shown otherwise, even when disabled.
        clearButton.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);

    }

    public final void loadItemDetails(ContentResolver cr, SearchHistoryEntry entry) {
        // The clipboard entry gets a title only while the clipboard holds text; otherwise the
        // title is cleared.
        if (entry.type == 2) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm.hasText()) {
                entry.title = getString(R.string.hc_item_title_clipboard);
            } else {
                entry.title = null;
            }
            // cannot count clipboard content
        } else if (entry.type == 3) {
            // Browser history is counted only when canClearMethod reports true; a missing method
            // or an exception counts as false.
            boolean canCount = false;
            try {
                Method method = BrowserHistory.getInstance().canClearMethod;
                if (method != null) {
                    canCount = (Boolean) method.invoke(null, cr);
                }
            } catch (Exception ex) {
                // treated as not available
            }
            // Passing a null builder only counts the visited history; -1 marks history that cannot
            // be cleared.
            entry.sourceQuery = canCount
                    ?
                    appendBrowserHistory(cr, null)
                    :
                    -1;
            entry.sourceId = Integer.MIN_VALUE;
            entry.title = null;
        } else if (entry.type == 1) {
            // The result may be Integer.MIN_VALUE or -1 as well as a row count;
            // onCreateContextMenu disables open and clear for anything not above 0.
            int iRet = countSuggestions(cr, entry.path, null);
            entry.sourceId = Integer.MIN_VALUE;
            entry.sourceQuery = iRet;
        }
    }

    public final void openItem(int itemIdx, final SearchHistoryEntry entry) {
        PackageManager pm = getPackageManager();

        // clearHistoryOfType runs first for every type; its result only decides whether the
        // storage toast is shown at the end.
        boolean showStorage = entry.clearHistoryOfType(this);
        if (entry.type == 1) {
            // The provider is resolved again by its authority; if it no longer resolves, a null
            // item is stored at that slot.
            ProviderInfo cpi = pm.resolveContentProvider(entry.path, 0);
            SearchHistoryEntry item = cpi != null ?
                    buildProviderItem(pm, cpi, getContentResolver(), entry.selected) : null;
            getDataAdapter().setItem(toDataPosition(itemIdx), item);
        } else if (entry.type == 3
                || entry.type == 2) {
            // Clipboard and browser entries are reloaded in place and written back to the same
            // data slot.
            loadItemDetails(getContentResolver(), entry);
            getDataAdapter().setItem(toDataPosition(itemIdx), entry);
        } else {
            switch (entry.type) {
                default:
                    break;

                case 105: { // Firefox
                    AdapterContext.launchPackage(this, "org.mozilla.firefox", null);
                } break;

                case 106: { // Opera
                    AdapterContext.launchPackage(this, "com.opera.browser", null);
                } break;

                case 107: {
                    AdapterContext.launchPackage(this, "mobi.mgeek.TunnyBrowser", null);
                } break;

                case 108: { // Dolphin
                    AdapterContext.launchPackage(this, "com.mgeek.android.DolphinBrowser.Browser", null);
                } break;

                case 109: {
                    AdapterContext.launchPackage(this, "com.ksmobile.cb", null);
                } break;

                case 110: { // UC Browser
                    AdapterContext.launchPackage(this, "com.UCMobile.intl", null);
                } break;

                case 102: { // Chrome
                    // On recent API levels only the package is launched; older ones get an
                    // explicit VIEW intent for a history URI, and a failure there is only logged.
                    if (ApiLevelChecker.isRecentApi()) {
                        AdapterContext.launchPackage(this, "com.android.chrome", null);
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse("about://history"),
                                "application/xhtml+xml");
                        intent.setComponent(new ComponentName("com.android.chrome",
                                "com.google.android.apps.chrome.Main"));
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        try {
                            startActivity(intent);
                        } catch (Throwable ex) {
                            Logger6.error(this, "com.android.chrome", ex);
                        }
                    }
                } break;

                case 103: {
                    // Opens a fixed settings activity in another package; a failure is only
                    // logged.
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setClassName("com.google.android.gms",
                            "com.google.android.gms.common.settings.GoogleSettingsActivity");
                    try {
                        startActivity(intent);
                    } catch (Throwable ex) {
                        Logger6.error(this, "com.google.android.gms/" +
                                "com.google.android.gms.common.settings.GoogleSettingsActivity", ex);
                    }
                } break;

                case 101: {
                    // Uses the search-settings action string; no activity handling it is only
                    // logged.
                    Intent intent = new Intent("android.search.action.SEARCH_SETTINGS");
                    try {
                        startActivity(intent);
                    } catch (Throwable ex) {
                        Logger6.error(this, "ACTION_SEARCH_SETTINGS", ex);
                    }
                } break;

                case 100: { // YouTube
                    final String YOUTUBE_CATEGORY = "android.intent.category.DEVELOPMENT_PREFERENCE";
                    Intent intent = new Intent();
                    intent.setClassName("com.google.android.youtube",
                            "com.google.android.youtube.app.froyo.phone.SettingsActivity");
                    intent.addCategory(YOUTUBE_CATEGORY);
                    try {
                        // Tries settings activities in turn. For example, if the first does not
                        // resolve but the second does, the package is launched and break leaves
                        // the switch without calling startActivity. The last candidate is started
                        // without a resolve check, so a missing activity throws and is logged.
                        if (pm.resolveActivity(intent, 0) == null) {
                            Intent honeycombIntent = new Intent();
                            honeycombIntent.setClassName("com.google.android.youtube",
                                    "com.google.android.youtube.app.honeycomb.SettingsActivity");
                            honeycombIntent.addCategory(YOUTUBE_CATEGORY);
                            if (pm.resolveActivity(honeycombIntent, 0) != null) {
                                AdapterContext.launchPackage(this, "com.google.android.youtube", null);
                                break;
                            }
                            Intent tabletIntent = new Intent();
                            tabletIntent.setClassName("com.google.android.youtube",
                                    "com.google.android.youtube.app.tablet.SettingsActivity");
                            tabletIntent.addCategory(YOUTUBE_CATEGORY);
                            if (pm.resolveActivity(tabletIntent, 0) != null) {
                                AdapterContext.launchPackage(this, "com.google.android.youtube", null);
                                break;
                            }
                            intent = new Intent();
                            intent.setClassName("com.google.android.youtube",
                                    "com.google.android.youtube.SettingsActivity");
                            intent.addCategory(YOUTUBE_CATEGORY);
                        }
                        startActivity(intent);
                    } catch (Throwable ex) {
                        Logger6.error(this, "TYPE_YOUTUBE", ex);
                    }
                } break;

                case 112:
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The component comes from the entry; if it cannot be started, LaunchFallback
                    // opens the package instead.
                    intent.setClassName(entry.packageName, entry.componentClassName);
                    try {
                        startActivity(intent);
                    } catch (Throwable ex) {
                        Logger6.error(this, entry.packageName + '/' + entry.componentClassName, ex);
                        LaunchFallback.openPackage(this, entry.packageName);
                    }
                    break;

                case 113:
                    // intent is the variable declared under case 112, since all switch cases share
                    // one scope. The action is limited to the entry's package, and a failure shows
                    // a toast.
                    intent = new Intent("android.intent.action.MANAGE_NETWORK_USAGE");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setPackage(entry.packageName);
                    try {
                        startActivity(intent);
                    } catch (Throwable ex) {
                        Logger6.error(this, "ACTION_MANAGE_NETWORK_USAGE " + entry.packageName, ex);
                        CoroutineDelayer.showToast(this, R.string.hc_open_failed, Toast.LENGTH_LONG);
                    }
                    break;

                case 104:
                    // Opens the downloads view; a failure is only logged.
                    intent = new Intent("android.intent.action.VIEW_DOWNLOADS");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    try {
                        startActivity(intent);
                    } catch (Throwable ex) {
                        Logger6.error(this, "ACTION_VIEW_DOWNLOADS", ex);
                    }
                    break;

                case 111:
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://history.google.com/history/edit"));
                    // NEW_TASK is added so the web page opens in a task of its own.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                    } catch (Throwable ex) {
                        Logger6.error(this, "ACTION_VIEW https://history.google.com/history/edit", ex);
                    }
                    break;
            }
        }

        // Storage figures are refreshed after every open, whatever the type, because clearing can
        // change free space.
        long totalBytes = SystemCompat.getTotalStorageBytes();
        long freeBytes = SystemCompat.getFreeStorageBytes();
        memInfoView.update(totalBytes, freeBytes);

        if (showStorage) {
            CoroutineDelayer.showToast(this, R.string.hc_needs_storage, Toast.LENGTH_SHORT);
        }
    }

    public final void startScan() {
        // CleanHistoryTask receives the adapter's items list itself; nothing starts when there is
        // no adapter or no items.
        if (adapter != null) {
            final ArrayList values = getDataAdapter().items;
            if (values != null) {
                new CleanHistoryTask(this, values).start(new Void[0]);
            }
        }
    }

    public final void saveSelection() {
        // Writes nothing unless a selection changed since the last save.
        if (adapter != null && modified) {
            final ArrayList values = getDataAdapter().items;
            AsyncTaskHolder.cached = null;
            if (values != null) {
                JSONArray root = new JSONArray();
                JSONObject jo;

                for (Object obj : values) {
                    SearchHistoryEntry entry = (SearchHistoryEntry) obj;
                    // Only selected entries are saved, by type, package and component class; a
                    // JSONException drops just that entry.
                    if (entry != null && entry.selected) {
                        try {
                            jo = new JSONObject();
                            jo.put("t", entry.type);
                            jo.put("p", entry.packageName);
                            jo.put("c", entry.componentClassName);
                        } catch (JSONException e) {
                            jo = null;
                        }
                        if (jo != null) {
                            root.put(jo);
                        }
                    }
                }

                // getDir returns the app-private directory "hc"; mkdirs does nothing when it
                // already exists, and the file is overwritten on each save.
                File dataFile = getDir("hc", Context.MODE_PRIVATE);
                dataFile.mkdirs();
                dataFile = new File(dataFile, "sfn.json");
                AbstractWriter.writeText(dataFile, root.toString());
            }
            // modified is cleared even when there are no items, so an unsaved change is not
            // retried later.
            modified = false;
        }
    }

    public final SearchHistoryEntry buildProviderItem(final PackageManager pm,
            final ProviderInfo pif, final ContentResolver contentResolver, boolean selected) {
        SearchHistoryEntry entry = null;
        // Counts with a null builder, so no query text is collected.
        int historyCount = countSuggestions(contentResolver, pif.authority, null);
        // Only providers that answered the query, with a count of 0 or more, become entries;
        // Integer.MIN_VALUE and -1 return null, which openItem stores as is.
        if (historyCount >= 0) {
            final PackageItemInfo appInfo = pif.applicationInfo;

            entry = new SearchHistoryEntry();
            entry.type = 1;

            if (appInfo != null) { // is applicationInfo always not null?
                entry.appName = appInfo.loadLabel(pm).toString();
                entry.icon = appInfo.loadIcon(pm);
            }
            // Falls back to the package name when there is no label and to the launcher icon when
            // there is no icon, so every entry shows both.
            if (entry.appName == null) {
                entry.appName = pif.packageName;
            }
            if (entry.icon == null) {
                entry.icon = getResources().getDrawable(R.drawable.ic_launcher);
            }

            entry.packageName = pif.packageName;
            entry.componentClassName = pif.name;
            entry.path = pif.authority;
            // sourceId is set to Integer.MIN_VALUE here, the same value loadItemDetails sets for
            // providers and browser history.
            entry.sourceId = Integer.MIN_VALUE;
            entry.sourceQuery = historyCount;
            entry.selected = selected;
        }

        return entry;
    }

    public final HistoryCleanerAdapter getDataAdapter() {
        // When wrapped, the data adapter is the InterleavedAdapter's delegate; null is returned
        // before any adapter has been set.
        if (wrapped) {
            if (adapter != null) {
                return (HistoryCleanerAdapter) ((InterleavedAdapter) adapter).delegate;
            }
            return null;
        }

        return (HistoryCleanerAdapter) adapter;
    }

    public final int toDataPosition(int position) {
        int result = position;

        // When not wrapped, or when the InterleavedAdapter's filter is active, the list position
        // is returned unchanged as the data index.
        if (wrapped) {
            InterleavedAdapter ia = (InterleavedAdapter) adapter;
            if (ia != null) {
                if (!ia.isFilterActive()) {
                    int da = ia.toDataIndex(position);
                    if (da >= 0) {
                        result = da;
                    } else {
                        result = ia.toAdapterIndex(position);
                    }
                }
            }
        }

        return result;
    }
}
