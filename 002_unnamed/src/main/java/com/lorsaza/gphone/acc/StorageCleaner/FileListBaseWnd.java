/*
 * Lays out a list of scanned files with storage summaries for up to two volumes, and tracks which
 * entries are selected. It hands the selected files to a delete confirmation. Scans run between
 * beginScan and finishScan, and loadFiles fills the adapter from the scan result. Selection lives
 * in each entry's visible flag and only counts for writable entries. That flag drives the
 * selection counter, the clean button and saved state. Delete progress arrives as events: the
 * start event snapshots free space on each volume, and the finish event compares against it,
 * reports the space gained and rescans.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.MemInfoView;
import com.lorsaza.gphone.acc.misc.AdInterstitialManager;
import com.lorsaza.gphone.base.content.blFileProvider;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.Callback;
import unnamed.HostActivity;
import unnamed.ActionBar2;
import unnamed.JunkScanTask;
import unnamed.ValueHolder3;
import unnamed.SuspendLambda2;
import unnamed.FileMetadata;
import unnamed.BaseSelector;
import unnamed.AppUtils4;
import unnamed.TextFieldOptions;
import unnamed.AppComponents2;
import unnamed.ItemClickHandler;
import unnamed.NativeBannerAdProvider;
import unnamed.DeleteConfirmDialog;
import unnamed.DisplayPermissionUtils;
import unnamed.LogHolder;
import unnamed.MessageHandler;
import unnamed.ScanStartEvent;
import unnamed.InterleavedAdapter;
import unnamed.OpenHashSet;
import unnamed.StorageInfo;
import unnamed.FragmentOpRecord;
import unnamed.ScanFinishedEvent;
import unnamed.ServiceLocator;
import unnamed.CleanerSettings;
import unnamed.FileListAdapter;
import unnamed.AnalyticsHelper;
import unnamed.Callbacks2;
import unnamed.Collector2;
import unnamed.FragmentDialogs;
import unnamed.StateListener;
import unnamed.AdInterstitialController;
import unnamed.ColorUtils2;
import unnamed.StringCallback;
import unnamed.SharedHelpers;

public abstract class FileListBaseWnd extends HostActivity implements Callback, StringCallback, StateListener, View.OnClickListener {
    /**
     * Extra key for the allSelected flag, read in onCreate from saved state and returned to the
     * caller by finish.
     */
    public static final String KEY_ALL_SELECTED =
            FileListBaseWnd.class.getSimpleName() + ".std";
    /**
     * Saved-state key for the names (entry subtitles) of selected entries, restored through
     * adapter.pendingSelection.
     */
    public static final String KEY_SELECTED_PATHS =
            FileListBaseWnd.class.getSimpleName() + ".as";
    /**
     * Extra holding the launching component, which onCreate checks to decide whether to register
     * with the interstitial manager.
     */
    public static final String KEY_CALLER =
            FileListBaseWnd.class.getSimpleName() + ".cr";
    public MessageHandler handler;
    public FileListAdapter adapter;
    public TextView statusText, summaryText;
    public View cleanButton;
    public TextView emptyView, selectionText;
    public ListView listView;
    public TextView firstPathText, secondPathText;
    /**
     * When true, loadFiles puts each file's parent directory path in the entry title; onCreate
     * always sets it to true.
     */
    public boolean showParentPath;
    public MemInfoView firstInfoView, secondInfoView;
    /**
     * Set by beginScan and cleared by finishScan; while true, startScan, beginScan, clicks and
     * option items are ignored or passed to super.
     */
    public boolean scanning;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Set by the scan-start event and cleared by the scan-finished event; blocks clicks, options
     * and a second delete confirmation meanwhile.
     */
    public boolean deleting;
    /**
     * Storage volumes from BaseSelector; index 0 and 1 feed the two summary rows, and the order
     * must match previousSizes.
     */
    public ArrayList volumes;
    /**
     * Available bytes per volume captured at the scan-start event, index-aligned with volumes, so
     * the finish event can compute the space freed.
     */
    public ArrayList previousSizes;
    public boolean allSelected;

    public FileListBaseWnd() {
    }

    public void onScanEmpty() {
    }

    /**
     * Records the calling activity's component so the new window knows who opened it.
     */
    public static Intent createIntent(Context from, final Class clz) {
        Intent i = new Intent(from, clz);
        ComponentName cn = new ComponentName(from, from.getClass());
        i.putExtra(KEY_CALLER, cn);
        return i;
    }

    @CallSuper
    @Override
    public final void finish() {
        // Always reports RESULT_OK and carries the allSelected flag back to the caller, whichever
        // way the window closes.
        Intent i = new Intent();
        i.putExtra(KEY_ALL_SELECTED, allSelected);
        setResult(RESULT_OK, i);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // Clicks on the clean button do nothing while a scan or delete is in progress.
        if (scanning || deleting) {
            return;
        }

        if (null != handler) {
            // Posts message 101 to the handler; the handler is created at the end of onCreate and
            // emptied in onDestroy.
            handler.sendEmptyMessage(101);
        }
    }

    @Override
    public final boolean onContextItemSelected(@NonNull MenuItem item) {

        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        if (acmi == null) {
            return false;
        }

        final TextFieldOptions tfo = adapter.getOptionsAt(acmi.position);
        if (tfo == null) {
            return false;
        }

        final int itemId = item.getItemId();
        // Toggles the selection flag, but only for writable (enabled) entries; the item is still
        // consumed for disabled ones.
        if (itemId == R.id.mi_selected) {
            if (tfo.enabled) {
                tfo.visible = !tfo.visible;
                updateSelectionCount();
            }
            return true;
        }

        if (itemId != R.id.mi_open) {
            return true;
        }

        if (tfo.icon == null) {
            return true;
        }

        // The content URI comes from the file provider under the authority package name plus
        // ".FileProvider". If it can't be built, an error dialog is shown and nothing is
        // opened.
        final File f = tfo.icon.file;
        final Context context = ServiceLocator.getAppContext();
        final String authority = context.getPackageName() + ".FileProvider";
        Uri uri = null;
        try {
            uri = blFileProvider.getPathStrategy(context, authority).getUriForFile(f);
        } catch (Exception e) {
            // the file has no content uri, so it can't be handed to a viewer
            FragmentDialogs.newInstance(this, getString(R.string.error),
                    getString(R.string.can_not_open_file));
            return true;
        }
        String mimeType;
        // Directories get the document-directory MIME type. Files resolve it from the file URI
        // once, and the result is cached on the FileMetadata for later opens.
        if (f.isDirectory()) {
            mimeType = DocumentsContract.Document.MIME_TYPE_DIR;
            tfo.icon.mimeType = mimeType;
        } else {
            mimeType = tfo.icon.mimeType;
            if (mimeType == null) {
                mimeType = FileMetadata.getMimeType(Uri.fromFile(f).toString());
                tfo.icon.mimeType = mimeType;
            }
        }

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(uri, mimeType);
        // A new task plus read-URI permission lets the external viewer read the content URI; when
        // no app can handle it, an error dialog is shown instead.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(i);
        } catch (final ActivityNotFoundException e) {
            FragmentDialogs.newInstance(this, getString(R.string.error),
                    getString(R.string.can_not_open_file));
        }

        return true;
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_file_list);
        // Starts collecting a flow for this window through Collector2; the work done lies in
        // SuspendLambda2 with mode 3.
        Collector2.collect(this, new SuspendLambda2(this, null, (byte) 3));

        SetSupportActionBar(R.id.tool_bar);
        final Intent i = getIntent();
        final ComponentName cn = (ComponentName) Callbacks2.getExtra(i, KEY_CALLER, ComponentName.class);
        showParentPath = true;
        allSelected = false;

        // allSelected survives recreation through the saved bundle; otherwise it starts false.
        if (null != savedInstanceState) {
            allSelected = savedInstanceState.getBoolean(KEY_ALL_SELECTED, false);
        }
        final ActionBar2 ab = getSupportActionBar();
        if (null != ab) {
            selectionText = (TextView) blBaseGgFrgWnd.SetActionBarCustomView(ab, R.layout.abc_file_list, Gravity.END | Gravity.CENTER_VERTICAL);
            ab.show();
        }

        adapter = new FileListAdapter(this, this);

        emptyView = (TextView) getView(R.id.empty);

        listView = (ListView) requireView(R.id.list);
        listView.setEmptyView(emptyView);
        // Adds a spacer footer to the list before the adapter is attached.
        ColorUtils2.addFooterSpacer(this, listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickHandler(this, (byte) 2));
        registerForContextMenu(listView);

        summaryText = (TextView) requireView(R.id.txt_summary);
        final View pathLayout0 = requireView(R.id.path_layout0);
        pathLayout0.setVisibility(View.GONE);
        firstPathText = (TextView) requireView(R.id.txt_path0);
        secondPathText = (TextView) requireView(R.id.txt_path1);
        firstInfoView = (MemInfoView) requireView(R.id.srs_path0);
        secondInfoView = (MemInfoView) requireView(R.id.srs_path1);

        volumes = BaseSelector.getVolumes();
        previousSizes = new ArrayList(volumes.size());

        statusText = (TextView) requireView(R.id.txt_status);
        cleanButton = requireView(R.id.btn_clean);
        cleanButton.setOnClickListener(this);

        swipeRefresh = (SwipeRefreshLayout) getView(R.id.swipe_refresh);
        if (null != swipeRefresh) {
            swipeRefresh.setDistanceToTriggerSync(DisplayPermissionUtils.dpToPxRounded(100));
            swipeRefresh.setOnRefreshListener(this);
            // Swipe-to-refresh starts disabled; onResumeFragments enables it according to the user
            // setting.
            swipeRefresh.setEnabled(false);
        }

        if (null != adapter && null != savedInstanceState) {
            // Restores the saved selection by name. On a fresh adapter the item list is usually
            // empty, so pendingSelection stays set and loadFiles applies it once the files arrive.
            adapter.pendingSelection = savedInstanceState.getStringArrayList(KEY_SELECTED_PATHS);
            if (null != adapter.pendingSelection) {
                // set checked states
                OpenHashSet selectedPaths = new OpenHashSet(null);
                selectedPaths.addAll(adapter.pendingSelection);
                for (Object o : adapter.items) {
                    TextFieldOptions tfo = (TextFieldOptions) o;
                    // An entry is selected only if it is writable and its name was saved, so
                    // entries with the same name in different folders restore together.
                    tfo.visible = tfo.enabled && selectedPaths.contains(tfo.subtitle);
                }
                adapter.owner.updateSelectionCount();
            }
        }

        handler = new MessageHandler(this);

        // Only windows opened from SdCleanerWnd register with the interstitial manager.
        if (AdInterstitialManager.Companion.isComponentOf(cn, SdCleanerWnd.class)) {
            AdInterstitialManager aim = AdInterstitialManager.GetInstance();
            aim.registerFragment(this);
        }
    }

    @CallSuper
    @Override
    public void onDestroy() {
        AdInterstitialController.unregisterWindow(this);
        if (null != handler) {
            // Drops pending handler messages so none are delivered after destruction, and releases
            // an interleaved adapter if the list holds one.
            handler.removeCallbacksAndMessages(null);
        }

        if (null != listView) {
            ListAdapter ada = listView.getAdapter();
            if (ada instanceof InterleavedAdapter) {
                ((InterleavedAdapter) ada).release();
            }
        }

        super.onDestroy();
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) menuInfo;
        TextFieldOptions tfo = adapter.getOptionsAt(acmi.position);
        if (tfo == null) {
            return;
        }

        MenuInflater mi = getMenuInflater();
        mi.inflate(R.menu.menu_context_file, menu);
        final String title;
        // The header shows the file name, or the subtitle when the entry has no FileMetadata.
        if (null == tfo.icon) {
            title = tfo.subtitle;
        } else {
            title = tfo.icon.file.getName();
        }
        menu.setHeaderTitle(title);

        MenuItem miSelected = menu.findItem(R.id.mi_selected);
        MenuItem miOpen = menu.findItem(R.id.mi_open);
        miSelected.setTitle(tfo.visible ? R.string.unselect : R.string.select);
        boolean openEnable = true;
        // Open is disabled for entries without FileMetadata and for anything that is not a regular
        // file, such as directories.
        if (null == tfo.icon) {
            openEnable = false;
        } else if (!tfo.icon.file.isFile()) {
            openEnable = false;
        }
        if (!openEnable) {
            miOpen.setEnabled(false);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        InflateMenu(R.menu.menu_file_list, menu);
        return true;
    }

    public void onEventMainThread(LogHolder lh) {
        if (!IsVisible()) {
            return;
        }
        // Shows the pooled log holder's text as status. The tag is cleared before the holder goes
        // back to the pool, so the pool keeps no string. When the window is not visible, the
        // method returns before either step.
        setStatusText(lh.tag);
        lh.tag = null;// clear, lh is pooled.
        ValueHolder3 pool = LogHolder.pool;
        if (null != pool) {
            pool.release(lh);
        }
    }

    public void onEventMainThread(ScanStartEvent event) {
        // Marks the start of a delete: everything counts as selected for the caller, and deleting
        // blocks further actions until the finish event.
        allSelected = true;
        deleting = true;
        if (null != swipeRefresh) {
            if (!swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(true);
            }
        }
        statusText.setText(R.string.scanning);
        statusText.setVisibility(View.VISIBLE);
        updateCleanButton();

        // get before-delete data
        previousSizes.clear();
        // Refreshes each volume and records its free bytes in volume order; the finish event reads
        // previousSizes by the same index.
        for (Object o : volumes) {
            StorageInfo storageVolume = (StorageInfo) o;
            storageVolume.refresh();
            previousSizes.add(storageVolume.availableBytes);
        }
    }

    @CallSuper
    public void onEventMainThread(ScanFinishedEvent event) {
        final String error = event.message;
        // An empty or null message means success, which also runs the onScanEmpty hook that
        // subclasses may override.
        boolean success = TextUtils.isEmpty(error);
        if (success) {
            onScanEmpty();
        }

        deleting = false;
        if (null != swipeRefresh) {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }
        statusText.setVisibility(View.INVISIBLE);
        updateCleanButton();

        // Rescans after every delete attempt; startScan does nothing if a scan is already running.
        startScan();

        // Space results and warnings are only shown while the window is valid and visible.
        if (IsWndInvalid() || !IsVisible()) {
            return;
        }

        if (success) {
            ArrayList<String> paths = new ArrayList(previousSizes.size());
            ArrayList<Long> finalSizes = new ArrayList<Long>(previousSizes.size());

            // get after-delete data
            for (Object o : volumes) {
                StorageInfo storageVolume = (StorageInfo) o;
                storageVolume.refresh();
                paths.add(storageVolume.dir.getPath());
                finalSizes.add(storageVolume.availableBytes);
            }

            StringBuilder msg = new StringBuilder();
            for (int i = 0; i < paths.size(); ++i) {
                long before = (Long) previousSizes.get(i);
                long after = finalSizes.get(i);

                long subtracted;
                // Freed space is how much the available bytes grew, floored at zero. For example,
                // before 1,000 MB and after 1,250 MB gives 250 MB and a percent of 25.0.
                if (after < before) {
                    subtracted = 0;
                } else {
                    subtracted = after - before;
                }

                // The percent is relative to the earlier free space; because the math is float, a
                // before value of zero yields a non-finite result rather than an exception.
                float percent = (subtracted * 100.0f) / before;
                if (0 != i) {
                    msg.append("\n\n");
                }

                msg.append(paths.get(i));
                msg.append('\n');
                msg.append(getString(R.string.free_percent,
                        AppUtils4.formatByteSize(2, subtracted, false), percent));
            }

            // On success, the per-volume summary is shown in a dialog, and the method returns
            // before the warning dialog.
            NativeBannerAdProvider.showErrorDialog(this, msg.toString());
            return;
        }

        FragmentDialogs.newInstance(this, getString(R.string.warning),
                error);
    }

    @CallSuper
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // While a scan or delete runs, refresh and selection items fall through to the base
        // handler.
        if (scanning || deleting) {
            return super.onOptionsItemSelected(item);
        }

        final int itemId = item.getItemId();
        if (itemId == R.id.mi_refresh) {
            startScan();
            return true;
        }

        if (itemId == R.id.mi_clear_all_selections) {
            setAllSelected(false);
            return true;
        }

        if (itemId != R.id.mi_set_all_as_selections) {
            return super.onOptionsItemSelected(item);
        }

        setAllSelected(true);
        return true;
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();

        if (null != swipeRefresh) {
            // Re-reads the swipe setting on every resume, so a change made in settings takes
            // effect on return.
            swipeRefresh.setEnabled(CleanerSettings.isSwipeRefreshEnabled());
        }

        updateSummaryViews();

        // The interstitial is posted only on the first resume of this window, not on later returns
        // to it.
        if (GetResumeFragmentsCalledCount() != 1) {
            return;
        }
        AdInterstitialManager.Companion.postShowInterstitial(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_ALL_SELECTED, allSelected);

        // save checked paths
        final FileListAdapter fileAdapter = adapter;
        if (null == fileAdapter) {
            return;
        }

        // Selected names are saved only when the list has entries; otherwise the key is absent and
        // onCreate restores nothing.
        final int count = fileAdapter.items.size();
        if (0 >= count) {
            return;
        }

        ArrayList<String> selectedPaths = new ArrayList<String>(count);
        for (Object o : fileAdapter.items) {
            TextFieldOptions fe = (TextFieldOptions) o;
            if (fe.enabled && fe.visible) {
                selectedPaths.add(fe.subtitle);
            }
        }
        outState.putStringArrayList(KEY_SELECTED_PATHS, selectedPaths);
    }

    @Override
    public final void onStop() {
        super.onStop();

        AppComponents2.getInstance();
        // Flushes pending analytics whenever the window stops.
        AnalyticsHelper.flush();
    }

    /**
     * Brackets the start of a scan: spinner on, status visible, clean button disabled and
     * action-bar subtitle cleared until finishScan sets the total.
     */
    public final void beginScan() {
        if (scanning) {
            return;
        }

        scanning = true;
        if (null != swipeRefresh) {
            if (!swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(true);
            }
        }
        statusText.setText(R.string.scanning);
        statusText.setVisibility(View.VISIBLE);
        updateCleanButton();

        final ActionBar2 ab = getSupportActionBar();
        if (null != ab) {
            ab.setSubtitle(null);
        }

        updateSummaryViews();
    }

    @Override
    public final void onSuccess2(String caller) {
        // Reacts only to the confirmation from "DelFilesConfirmDlg", and not while a delete is
        // running or the window is invalid.
        if (!"DelFilesConfirmDlg".equals(caller)
                || deleting || IsWndInvalid()) {
            return;
        }
        final FileListAdapter fileAdapter = adapter;
        if (null == fileAdapter) {
            return;
        }

        boolean find = false;
        // First pass only checks whether any writable entry is selected, so the user gets a
        // nothing-chosen error instead of an empty dialog.
        for (Object o : fileAdapter.items) {
            TextFieldOptions tfo = (TextFieldOptions) o;
            if (!tfo.enabled || !tfo.visible) {
                continue;
            }
            find = true;
            break;
        }
        if (!find) {
            FragmentDialogs.newInstance(this, getString(R.string.error2),
                    getString(R.string.nothing_chosen));
            return;
        }

        ArrayList<FileMetadata> seletedfe = new ArrayList(fileAdapter.items.size());
        for (Object o : fileAdapter.items) {
            TextFieldOptions tfo = (TextFieldOptions) o;
            if (!tfo.enabled || !tfo.visible) {
                continue;
            }

            seletedfe.add(tfo.icon);
        }

        DeleteConfirmDialog existing = (DeleteConfirmDialog) getSupportFragmentManager().findFragmentByTag(DeleteConfirmDialog.TAG);
        // If a delete dialog is already attached under its tag, no second one is added.
        if (0 == seletedfe.size() || null != existing) {
            return;
        }

        // The dialog receives absolute paths rather than FileMetadata, so they travel in the
        // fragment arguments as strings.
        ArrayList<String> paths = new ArrayList<String>(seletedfe.size());
        for (FileMetadata fe : seletedfe) {
            paths.add(fe.file.getAbsolutePath());
        }
        Bundle args = new Bundle();
        args.putStringArrayList(DeleteConfirmDialog.ARG_PATHS, paths);
        Fragment dialog = new DeleteConfirmDialog();
        dialog.setArguments(args);
        FragmentManager manager = getSupportFragmentManager();
        FragmentOpRecord op = new FragmentOpRecord(manager);
        op.addOp(0, dialog, DeleteConfirmDialog.TAG, 1);
        // The add operation is committed through commitSafely rather than a direct commit.
        SharedHelpers.commitSafely(this, op);
    }

    @Override
    public final void onFailure2(String caller) {
    }

    @Override
    public final void setEnabled2(boolean enabled) {
    }

    @Override
    public final void execute() {
        // Asks for a new scan, which startScan skips while scanning is set.
        startScan();
    }

    public void startScan() {
        if (scanning) {
            return;
        }

        // Launches the junk scan task for this window with a fixed set of flags.
        JunkScanTask.show(this, false, false, false, false, true, true);
    }

    public final void loadFiles(long total, List<FileMetadata> files) {
        final FileListAdapter fileAdapter = adapter;
        if (null == fileAdapter) {
            return;
        }

        final FileListBaseWnd owner = fileAdapter.owner;
        // Replaces the whole item list on every load; a null list is treated as empty, and total
        // becomes the size shown by finishScan.
        fileAdapter.total = total;
        final int count = null == files ? 0 : files.size();
        fileAdapter.items = new ArrayList(count);
        if (0 < count) {
            for (FileMetadata fm : files) {
                final File f = fm.file;
                final File parent = f.getParentFile();
                final TextFieldOptions fe = new TextFieldOptions();
                // Writable files start selected; non-writable ones are disabled and can never
                // become selected.
                fe.enabled = f.canWrite();
                fe.visible = fe.enabled;
                fe.subtitle = f.getName();
                if (owner.showParentPath && null != parent) {
                    fe.title = parent.getPath();
                } else {
                    fe.title = null;
                }

                String info = AppUtils4.wrapBidiIsolate(AppUtils4.formatByteSize(2, fm.size, false));
                long lastModified = f.lastModified();
                // File.lastModified returns 0 when the time is unknown, in which case the label
                // holds only the formatted size.
                if (0 != lastModified) {
                    info = new StringBuilder(info)
                            .append(", ")
                            .append(AppUtils4.wrapBidiIsolate(DateUtils.getRelativeTimeSpanString(lastModified)))
                            .toString();
                }
                fe.label = info;
                fe.icon = fm;

                boolean checked;
                if (f.isDirectory()) {
                    String[] children = null;
                    try {
                        children = f.list();
                    } catch (Throwable t) {
                        // a directory that can't be listed counts as empty
                    }
                    // A directory is marked checked when it has no children or can't be listed;
                    // regular files never are.
                    checked = null == children || 0 == children.length;
                } else {
                    checked = false;
                }
                fe.checked = checked;

                fileAdapter.items.add(fe);
            }
        }

        // set checked states
        if (null != fileAdapter.pendingSelection) {
            OpenHashSet selectedPaths = new OpenHashSet(null);
            selectedPaths.addAll(fileAdapter.pendingSelection);
            for (Object o : fileAdapter.items) {
                TextFieldOptions tfo = (TextFieldOptions) o;
                tfo.visible = tfo.enabled && selectedPaths.contains(tfo.subtitle);
            }
            fileAdapter.pendingSelection = null;
        }
        owner.updateSelectionCount();

        owner.adapter.notifyDataSetChanged();
    }

    public boolean isSelectable(FileMetadata fe) {
        return false;
    }

    /**
     * Ends a scan. The action-bar subtitle shows the formatted total, or nothing when no files
     * were found, and the list is redrawn.
     */
    public final void finishScan() {
        scanning = false;
        if (null != swipeRefresh) {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }
        statusText.setVisibility(View.INVISIBLE);
        updateCleanButton();

        final FileListAdapter fileAdapter = adapter;
        final ActionBar2 ab = getSupportActionBar();
        if (null != fileAdapter && null != ab) {
            final String subt;
            if (0 == fileAdapter.items.size()) {
                subt = null;
            } else {
                subt = AppUtils4.formatByteSize(2, fileAdapter.total, false);
            }
            ab.setSubtitle(subt);
        }

        updateSummaryViews();
        listView.invalidateViews();
    }

    public final void setStatusText(String text) {
        if (null == statusText) {
            return;
        }
        statusText.setText(text);
    }

    public final void setAllSelected(boolean value) {
        final FileListAdapter fileAdapter = adapter;
        if (null == fileAdapter) {
            return;
        }

        for (Object o : fileAdapter.items) {
            TextFieldOptions tfo = (TextFieldOptions) o;
            // Only writable entries can be selected; passing false clears every entry.
            tfo.visible = tfo.enabled && value;
        }

        fileAdapter.owner.updateSelectionCount();
    }

    public final void updateSummaryViews() {
        // Only the first two volumes are shown. Each is refreshed before its path and total and
        // free bytes are read, and a missing row is hidden.
        if (!volumes.isEmpty()) {
            StorageInfo primary = (StorageInfo) volumes.get(0);
            primary.refresh();

            firstPathText.setVisibility(View.VISIBLE);
            firstInfoView.setVisibility(View.VISIBLE);
            firstPathText.setText(primary.dir.getPath());
            firstInfoView.setInfo(primary.totalBytes, primary.availableBytes);
        } else {
            firstPathText.setVisibility(View.GONE);
            firstInfoView.setVisibility(View.GONE);
        }

        if (2 <= volumes.size()) {
            StorageInfo secondary = (StorageInfo) volumes.get(1);
            secondary.refresh();

            secondPathText.setVisibility(View.VISIBLE);
            secondInfoView.setVisibility(View.VISIBLE);
            secondPathText.setText(secondary.dir.getPath());
            secondInfoView.setInfo(secondary.totalBytes, secondary.availableBytes);
        } else {
            secondPathText.setVisibility(View.GONE);
            secondInfoView.setVisibility(View.GONE);
        }
    }

    public boolean loadThumbnail(ImageView imageView, FileMetadata fm) {
        return false;
    }

    public final void updateCleanButton() {
        final FileListAdapter fileAdapter = adapter;
        if (null == fileAdapter) {
            return;
        }

        final int checked = fileAdapter.getSelectedCount();
        // Enabled only when idle and at least one entry is selected; hidden entirely when the list
        // is empty.
        cleanButton.setEnabled(!deleting && !scanning && 0 < checked);
        cleanButton.setVisibility(0 == fileAdapter.items.size() ? View.GONE : View.VISIBLE);
    }

    public final void updateSelectionCount() {
        final FileListAdapter fileAdapter = adapter;
        if (null == fileAdapter) {
            return;
        }

        final int checked = fileAdapter.getSelectedCount();
        // Locale.US keeps ASCII digits in the counter, for example 3 of 10 selected shows "3/10".
        final String txt = String.format(Locale.US, "%d/%d", checked, fileAdapter.items.size());
        selectionText.setText(txt);

        // Redraws visible rows so their selection marks match the flags before the clean button is
        // updated.
        listView.invalidateViews();

        updateCleanButton();
    }
}
