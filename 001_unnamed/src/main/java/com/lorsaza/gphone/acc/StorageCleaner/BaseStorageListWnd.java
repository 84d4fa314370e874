/*
 * Shows a checkable list of files or folders found on storage, deletes the checked ones, and
 * reports how much free space each storage root gained. Items enter through setItems, which turns
 * each MimeFileInfo into a StorageItem, while showLoading and onLoadFinished set and clear the
 * loading state around a scan that subclasses start in reloadItems. Deletion runs in two dialog
 * steps: the delete button posts a message to ConfirmHandler, which shows a yes/cancel dialog, and
 * onConfirmed2 then hands the checked paths to DelFilesConfirmDlg. The deletion's Started,
 * progress and Result events arrive through the onEventMainThread methods. The loading and pending
 * flags are shared by all of these, and either one blocks toggling, menu actions and deletion.
 */
package com.lorsaza.gphone.acc.StorageCleaner;

import unnamed.ScreenAnalytics;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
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

import androidx.appcompat.app.ActionBar;
import androidx.collection.MutableScatterSet;
import androidx.core.content.IntentCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.main.MemInfoView;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.base.content.blFileProvider;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestHandler;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdBaseFragment;
import unnamed.InterstitialAdManager;
import unnamed.Analytics;
import unnamed.ApkArchiveFile;
import unnamed.AppUtils4;
import unnamed.BaseDialogFragment2;
import unnamed.DelFilesConfirmDlg;
import unnamed.StorageUtils2;
import unnamed.ScreenUtils;
import unnamed.ConfirmDialogFragment4;
import unnamed.AppInterstitialManager;
import unnamed.ObjectPool;
import unnamed.LifecycleOwnerLaunchKt;
import unnamed.MimeFileInfo;
import unnamed.NativeBannerAdProvider;
import unnamed.AbstractAdapterView;
import unnamed.RequestHandlers;
import unnamed.DeleteFilesEvents;
import unnamed.DeleteProgressEvent;
import unnamed.ShowTransparentNavigationBarCoroutine;
import unnamed.LocaleTextUtils;
import unnamed.StorageVolumeStats;
import unnamed.BuilderUtils;
import unnamed.UiUtils;
import unnamed.ViewUtils;

/**
 * 각종 파일/쓰래기 리스트 윈도.
 */
public abstract class BaseStorageListWnd extends AdBaseFragment
        implements View.OnClickListener, BaseDialogFragment2.DialogResultListener,
        SwipeRefreshLayout.OnRefreshListener, InterstitialAdManager.AdListener2 {
    /**
     * Storage volumes read once in onCreate. updatePathViews shows at most the first two, and the
     * deletion report walks all of them in this order.
     */
    public ArrayList<StorageVolumeStats> storageRoots;
    /**
     * Bundle key for the names of checked items. onSaveInstanceState writes it, and onCreate
     * restores it into adapter.pendingSelected.
     */
    public static final String SELECTED_KEY = BaseStorageListWnd.class.getSimpleName() + ".as";
    /**
     * Key for dataChanged, used both in the saved state and in the result intent built by finish.
     */
    public static final String FLAG_KEY = BaseStorageListWnd.class.getSimpleName() + ".std";
    /**
     * Intent extra holding the ComponentName of the screen that opened this one. createIntent
     * fills it from the calling context's class.
     */
    public static final String COMPONENT_KEY = BaseStorageListWnd.class.getSimpleName() + ".cr";
    public ListView listView;
    public TextView messageView;
    public View deleteButton;
    public TextView summaryView;
    public TextView firstPathView;
    /**
     * Set to true in onCreate. When false, setItems leaves parentPath null, so non-APK rows hide
     * their detail line.
     */
    public boolean showParentPath;
    public TextView secondPathView;
    public TextView selectionView;
    public MemInfoView firstMemInfoView;
    public MemInfoView secondMemInfoView;
    public FileListAdapter adapter;
    /**
     * True between showLoading and onLoadFinished. While it is set, checkboxes, menu actions and
     * the delete button are disabled.
     */
    public boolean loading;
    /**
     * True from a deletion's Started event until its Result event. It blocks the same actions as
     * loading and also makes onConfirmed2 return early.
     */
    public boolean pending;
    public TextView emptyView;
    /**
     * Set as soon as a deletion starts and kept across recreation. finish returns it to the
     * caller, so the caller can tell that files may have been removed.
     */
    public boolean dataChanged;
    public ComponentName callerComponent;
    /**
     * Free bytes of each storage root, captured when deletion starts. The list is index-aligned
     * with storageRoots and serves as the baseline for the freed-space report.
     */
    public ArrayList<Long> previousSizes;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Runs on the main looper. onClick posts to it, and onDestroy clears its queue.
     */
    public ConfirmHandler uiHandler;

    /**
     * Main-thread handler that shows the delete confirmation dialog for message codes 100 and 101.
     * The window is held through a weak reference, so a queued message does not keep a destroyed
     * window alive; once the reference is cleared, handleMessage just returns.
     */
    public static final class ConfirmHandler extends Handler {
        public WeakReference<BaseStorageListWnd> activityRef;

        public ConfirmHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            BaseStorageListWnd activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 100:
                case 101:
                    // The tag passed here is the one onConfirmed2 checks before it collects the
                    // checked files.
                    NativeBannerAdProvider dlg = (NativeBannerAdProvider) BaseDialogFragment2.show(activity,
                            "DelFilesConfirmDlg",
                            activity.getString(R.string.confirm), activity.getString(R.string.delete_confirm),
                            activity.getString(R.string.yes), activity.getString(android.R.string.cancel));
                    break;
            }
        }
    }

    /**
     * Views of one file_item row, stored as the row's tag so recycled rows skip the lookups.
     * iconSize is the thumbnail edge in pixels, set to 32dp when the row is built.
     */
    public static final class ViewHolder {
        public CheckBox checkBox;
        public TextView nameText;
        public TextView detailText;
        public TextView infoText;
        public ImageView iconView;
        public ImageView extraIcon;
        public int iconSize;
    }

    /**
     * One list row. name is the file name and also the key for saved selection, so two items with
     * the same name in different folders share one checked state on restore. emptyDir is true for
     * a folder with no entries or whose listing failed.
     */
    public static final class StorageItem {
        public MimeFileInfo fileInfo;
        public String name;
        public String parentPath;
        public String infoText;
        public boolean checked;
        public boolean emptyDir;
    }

    /**
     * Builds the intent that opens a subclass and records the calling context's own class under
     * COMPONENT_KEY. onCreate reads it back to decide whether to register with
     * AppInterstitialManager.
     */
    public static Intent createIntent(Context context, Class<? extends BaseStorageListWnd> cls) {
        Intent intent = new Intent(context, cls);
        ComponentName cr = new ComponentName(context, context.getClass());
        intent.putExtra(COMPONENT_KEY, cr);
        return intent;
    }

    /**
     * Implemented by subclasses to start a fresh scan. It is called from the refresh menu item,
     * from pull-to-refresh and after every deletion result.
     */
    public abstract void reloadItems();
    /**
     * Called only after a deletion that reported no error message, just before the list is
     * rescanned.
     */
    public abstract void resetResults();

    /**
     * Backs the ListView with items. totalSize is shown only as the action bar subtitle, and
     * pendingSelected holds the names restored from saved state until setItems applies them.
     */
    public final class FileListAdapter extends BaseAdapter {
        public final LayoutInflater inflater;
        public long totalSize;
        public ArrayList<StorageItem> items;
        /**
         * Set while getView pushes item.checked into a recycled checkbox. checkListener then
         * ignores that programmatic change instead of writing it back and recounting.
         */
        public boolean binding;
        public ArrayList<String> pendingSelected;

        public FileListAdapter(BaseStorageListWnd activity) {
            inflater = LayoutInflater.from(activity);
            items = new ArrayList<StorageItem>();
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final StorageItem getItem(int position) {
            // Out-of-range positions give null rather than throwing, and every caller in this
            // class checks for that.
            if (position < 0 || position >= items.size()) {
                return null;
            }
            return items.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // Ids are plain positions, so they change whenever setItems replaces the list.
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder h;
            // For a new row, its views are looked up once, the shared checkListener is attached,
            // and the icon frame is fixed to a 32dp square so thumbnails and type icons share one
            // size.
            if (convertView == null) {
                View retView = inflater.inflate(R.layout.file_item, parent, false);
                h = new ViewHolder();
                h.nameText = (TextView)ViewUtils.findViewSafe(retView, R.id.name);
                h.detailText = (TextView)ViewUtils.findViewSafe(retView, R.id.detail_info);
                h.infoText = (TextView)ViewUtils.findViewSafe(retView, R.id.info);
                h.iconView = (ImageView)ViewUtils.findViewSafe(retView, R.id.icon);
                h.extraIcon = (ImageView)ViewUtils.findViewSafe(retView, R.id.extra_icon);
                h.checkBox = (CheckBox)ViewUtils.findViewSafe(retView, R.id.check_box);
                retView.setTag(h);
                convertView = retView;

                // Names wrap over as many lines as they need instead of being cut off.
                h.nameText.setMaxLines(Integer.MAX_VALUE);
                h.checkBox.setOnCheckedChangeListener(checkListener);
                StorageUtils2.expandTouchArea(h.checkBox);

                int size = ScreenUtils.dpToPx(32);
                h.iconSize = size;
                View frame = ViewUtils.findViewSafe(retView, R.id.frame);
                ViewGroup.LayoutParams params = frame.getLayoutParams();
                // The size is applied only when the inflated frame already has layout params.
                if (params != null) {
                    params.width = size;
                    params.height = size;
                    frame.requestLayout();
                }
            } else {
                h = (ViewHolder)convertView.getTag();
            }
            StorageItem item = getItem(position);
            // A row with no matching item is returned as it is, without binding.
            if (item == null) {
                return convertView;
            }
            boolean isApk = (item.fileInfo instanceof ApkArchiveFile);
            CheckBox chkBox = h.checkBox;
            // The tag tells checkListener which item a toggle belongs to. It is set on every bind
            // because rows are recycled.
            chkBox.setTag(item);
            // The binding flag marks this setChecked as programmatic, so the listener does not
            // treat it as a user tap.
            binding = true;
            chkBox.setChecked(item.checked);
            binding = false;
            // Rows cannot be toggled during a scan or a deletion. onLoadFinished and
            // updateSelectionCount rebind the rows to re-enable them.
            chkBox.setEnabled(!loading && !pending);

            TextView nameText = h.nameText;
            String nameStr;
            // APK rows use the app's displayName as the title, which is null when the archive has
            // no app info, and move the file name into the detail text.
            if (isApk) {
                nameStr = null;
                if (item.fileInfo instanceof ApkArchiveFile) {
                    ApkArchiveFile splitInfo = (ApkArchiveFile)item.fileInfo;
                    if (splitInfo.app != null) {
                        nameStr = splitInfo.app.displayName;
                    }
                }
            } else {
                nameStr = item.name;
            }
            nameText.setText(nameStr);

            TextView detailText = h.detailText;
            String detailStr;
            if (isApk) {
                // For an APK, the detail is the file name, its folder and, when known, a version
                // label. For example, name "a.apk", parent "/sdcard/Download" and versionName
                // "1.2" give "a.apk\n/sdcard/Download\nv1.2".
                detailStr = item.parentPath == null ? "" : item.name + "\n" + item.parentPath;
                String label = null;
                if (item.fileInfo instanceof ApkArchiveFile) {
                    ApkArchiveFile splitInfo = (ApkArchiveFile)item.fileInfo;
                    label = splitInfo.label;
                    // The version label is built once and cached in splitInfo.label for later
                    // binds. A version that already starts with v or V is kept as it is; otherwise
                    // "v" is prefixed.
                    if (label == null && splitInfo.pi != null) {
                        if (!android.text.TextUtils.isEmpty(splitInfo.pi.versionName)) {
                            String ver = splitInfo.pi.versionName;
                            if (!ver.startsWith("v") && !ver.startsWith("V")) {
                                ver = "v" + ver;
                            }
                            label = splitInfo.label = ver;
                        }
                    }
                }
                if (label != null) {
                    detailStr += "\n" + label;
                }
                detailText.setText(detailStr);
                detailText.setVisibility(detailStr.length() != 0 ? View.VISIBLE : View.GONE);
            } else {
                detailStr = item.parentPath;
                detailText.setText(detailStr);
                // Non-APK rows hide the detail line when parentPath is null, which happens when
                // showParentPath was false or the file had no parent.
                detailText.setVisibility(detailStr != null ? View.VISIBLE : View.GONE);
            }

            h.infoText.setText(item.infoText);

            // Anything that is not a regular file, including an item with no fileInfo, gets a
            // folder icon: closed when emptyDir is set, open otherwise.
            boolean isFile = item.fileInfo != null && item.fileInfo.file.isFile();
            int iconId;
            if (isFile) {
                iconId = R.drawable.ic_file_white;
            } else if (item.emptyDir) {
                iconId = R.drawable.ic_folder_white;
            } else {
                iconId = R.drawable.ic_open_folder_white;
            }
            h.iconView.setImageResource(iconId);

            // Thumbnails are tried only for regular files. The mime type is worked out from the
            // file URI the first time and cached on fileInfo, so later binds skip that lookup.
            if (isFile && h.iconSize > 0) {
                MimeFileInfo fileInfo = item.fileInfo;
                File file = fileInfo.file;
                String mimeType = null;
                if (file != null) {
                    if (file.isDirectory()) {
                        mimeType = "vnd.android.document/directory";
                        fileInfo.mimeType = "vnd.android.document/directory";
                    } else {
                        mimeType = fileInfo.mimeType;
                        if (mimeType == null) {
                            mimeType = MimeFileInfo.getMimeType(Uri.fromFile(file).toString());
                            fileInfo.mimeType = mimeType;
                        }
                    }
                }
                // Only images, videos and APK packages get a Picasso thumbnail. The type icon
                // serves as the placeholder while it loads and stays in place for every other
                // type.
                if (mimeType != null
                        && (mimeType.startsWith("image/") || mimeType.startsWith("video/")
                            || mimeType.equals("application/vnd.android.package-archive"))) {
                    CoreApp ga = CoreApp.Companion.getInstance();
                    // The shared RequestHandlers instance is built on first need, with extra
                    // handlers for APK and video files. Its Picasso then loads the file URI,
                    // scaled and center-cropped to iconSize.
                    if (RequestHandlers.instance == null) {
                        synchronized (RequestHandlers.class) {
                            RequestHandler[] handlers = {
                                    new RequestHandlers.ApkRequestHandler(),
                                    new RequestHandlers.VideoRequestHandler()
                            };
                            RequestHandlers.instance = new RequestHandlers(ga, handlers);
                        }
                    }
                    Picasso picasso = RequestHandlers.instance.picasso;
                    picasso.load(Uri.fromFile(item.fileInfo.file))
                            .placeholder(iconId).resize(h.iconSize, h.iconSize).centerCrop()
                            .into(h.iconView);
                }
            }

            // Subclasses decide this through isExtraIconVisible. INVISIBLE rather than GONE keeps
            // the icon's space, so row layouts stay aligned.
            boolean extraVisible = isExtraIconVisible(h.extraIcon, item.fileInfo);
            h.extraIcon.setVisibility(extraVisible ? View.VISIBLE : View.INVISIBLE);

            return convertView;
        }

        /**
         * A user toggle writes the new state to the tagged item and recounts through
         * updateSelectionCount, which also refreshes the delete button.
         */
        public final CompoundButton.OnCheckedChangeListener checkListener =
                new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding) {
                    return;
                }
                StorageItem item = (StorageItem)buttonView.getTag();
                if (item == null) {
                    return;
                }
                item.checked = isChecked;
                updateSelectionCount();
            }
        };
    }

    /**
     * Wires up the list, the storage path views, the delete button and pull-to-refresh. The
     * summary box stays hidden, and swipe refresh starts disabled until onResumeFragments reads
     * its preference.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.storage_list_wnd);
        LifecycleOwnerLaunchKt.launchWhen(this, Lifecycle.State.STARTED,
                new ShowTransparentNavigationBarCoroutine(this, null));
        SetSupportActionBar(R.id.toolbar);

        Intent intent = getIntent();
        // callerComponent is null when the intent was not built by createIntent. In that case the
        // interstitial check below gets null.
        callerComponent = IntentCompat.getParcelableExtra(intent, COMPONENT_KEY, ComponentName.class);

        showParentPath = true;

        dataChanged = false;
        if (savedInstanceState != null) {
            // Restoring dataChanged lets finish still report a deletion that happened before the
            // window was recreated.
            dataChanged = savedInstanceState.getBoolean(FLAG_KEY, false);
        }

        ActionBar ab = getSupportActionBar();
        selectionView = (TextView)blBaseGgFrgWnd.SetActionBarCustomView(ab, R.layout.action_view,
                Gravity.END | Gravity.CENTER_VERTICAL);
        ab.setDisplayShowCustomEnabled(true);

        adapter = new FileListAdapter(this);
        emptyView = (TextView)getView(R.id.empty_view);
        listView = (ListView)getView(R.id.list_view);
        listView.setEmptyView(emptyView);
        blBaseGgFrgWnd.AddFooterViewForFab(this, listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FileItemClickListener(this));
        registerForContextMenu(listView);

        summaryView = (TextView)requireView(R.id.summary);
        View summaryBox = requireView(R.id.summary_box);
        summaryBox.setVisibility(View.GONE);

        firstPathView = (TextView)requireView(R.id.first_path);
        secondPathView = (TextView)requireView(R.id.second_path);
        firstMemInfoView = (MemInfoView)requireView(R.id.first_mem_info);
        secondMemInfoView = (MemInfoView)requireView(R.id.second_mem_info);
        storageRoots = StorageVolumeStats.getStorageList();
        // previousSizes starts empty and is filled in onEventMainThread for
        // DeleteFilesEvents.Started.
        previousSizes = new ArrayList<Long>(storageRoots.size());

        messageView = (TextView)requireView(R.id.message);
        deleteButton = requireView(R.id.del_button);
        deleteButton.setOnClickListener(this);

        swipeRefresh = (SwipeRefreshLayout)getView(R.id.swipeContainer);
        if (swipeRefresh != null) {
            swipeRefresh.setDistanceToTriggerSync(ScreenUtils.dpToPx(100));
            swipeRefresh.setOnRefreshListener(this);
            swipeRefresh.setEnabled(false);
        }

        // Restore selection
        if (savedInstanceState != null
                && (adapter.pendingSelected = savedInstanceState.getStringArrayList(SELECTED_KEY)) != null) {
            // The adapter was just created with an empty item list, so the restored names matter
            // through pendingSelected, which setItems applies once items arrive.
            MutableScatterSet<String> selected = new MutableScatterSet<>();
            selected.addAll(adapter.pendingSelected);
            for (StorageItem item : adapter.items) {
                item.checked = selected.contains(item.name);
            }
            updateSelectionCount();
        }

        // The handler runs on the main thread and holds this window only weakly, through
        // activityRef.
        uiHandler = new ConfirmHandler(Looper.getMainLooper());
        uiHandler.activityRef = new WeakReference<BaseStorageListWnd>(this);

        // The window registers for the interstitial only when the caller matches SdCleanerWnd.
        // onDestroy unregisters it either way.
        if (AppInterstitialManager.matches(callerComponent, SdCleanerWnd.class)) {
            AppInterstitialManager.getInstance().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored during a scan or a deletion. Otherwise the tap posts message 101, which
        // ConfirmHandler turns into the confirmation dialog.
        if (loading || pending) {
            return;
        }
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(101);
        }
    }

    @Override
    public void onDestroy() {
        AppInterstitialManager.getInstance().unregister(this);
        if (uiHandler != null) {
            // Clearing the queue drops any confirmation message still waiting, so no dialog is
            // requested after the window is gone.
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (listView != null) {
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter instanceof AbstractAdapterView) {
                ((AbstractAdapterView) listAdapter).release();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        if (swipeRefresh != null) {
            // The preference is read again on every resume, with off as the default, so a change
            // made in settings applies on return.
            swipeRefresh.setEnabled(PrefWnd.SettingsFragment.getPrefs(this)
                    .getBoolean("swipe_refresh", false));
        }
        updatePathViews();
        // The interstitial manager is notified only on the first resume of this window.
        if (GetResumeFragmentsCalledCount() == 1) {
            AppInterstitialManager.onFirstResume(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        ScreenAnalytics.getInstance();
        // The analytics session ends each time the window stops.
        ScreenAnalytics.endSession();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(FLAG_KEY, dataChanged);
        // Only the names of checked items are saved, and only when the list is not empty. With an
        // empty list no key is written, so after restore pendingSelected is null and setItems
        // keeps its default of all items checked.
        int size = adapter.items.size();
        if (size > 0) {
            ArrayList<String> selected = new ArrayList<String>(size);
            for (StorageItem item : adapter.items) {
                if (item.checked) {
                    selected.add(item.name);
                }
            }
            outState.putStringArrayList(SELECTED_KEY, selected);
        }
    }

    @Override
    public final void finish() {
        // The result is always RESULT_OK. The caller reads FLAG_KEY from it to learn whether a
        // deletion started.
        Intent doneIntent = new Intent();
        doneIntent.putExtra(FLAG_KEY, dataChanged);
        setResult(RESULT_OK, doneIntent);
        super.finish();
    }

    /**
     * Ends a scan: it clears loading and the spinner, hides the message and shows totalSize as the
     * subtitle, or no subtitle for an empty list. invalidateViews rebinds the rows so their
     * checkboxes are enabled again.
     */
    public final void onLoadFinished() {
        loading = false;
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        messageView.setVisibility(View.INVISIBLE);
        updateDeleteButton();
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setSubtitle(adapter.items.isEmpty()
                    ? null
                    : AppUtils4.formatByteSize(2, adapter.totalSize, false));
        }
        updatePathViews();
        listView.invalidateViews();
    }

    /**
     * Shows the path and usage for up to two storage roots, refreshing their stats first. Views
     * for a missing root are hidden, so a device with one volume shows only the first pair.
     */
    public final void updatePathViews() {
        if (storageRoots.size() >= 1) {
            StorageVolumeStats pathInfo = storageRoots.get(0);
            pathInfo.updateStats();
            firstPathView.setVisibility(View.VISIBLE);
            firstMemInfoView.setVisibility(View.VISIBLE);
            firstPathView.setText(pathInfo.storageRoot.getPath());
            firstMemInfoView.setUsage(pathInfo.totalBytes, pathInfo.freeBytes);
        } else {
            firstPathView.setVisibility(View.GONE);
            firstMemInfoView.setVisibility(View.GONE);
        }
        if (storageRoots.size() >= 2) {
            StorageVolumeStats pathInfo = storageRoots.get(1);
            pathInfo.updateStats();
            secondPathView.setVisibility(View.VISIBLE);
            secondMemInfoView.setVisibility(View.VISIBLE);
            secondPathView.setText(pathInfo.storageRoot.getPath());
            secondMemInfoView.setUsage(pathInfo.totalBytes, pathInfo.freeBytes);
        } else {
            secondPathView.setVisibility(View.GONE);
            secondMemInfoView.setVisibility(View.GONE);
        }
    }

    /**
     * Enters the scan state, and calls while already loading return at once. It does not touch the
     * list, so rows keep their old state until setItems and onLoadFinished run.
     */
    public final void showLoading() {
        if (loading) {
            return;
        }
        loading = true;
        if (swipeRefresh != null && !swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
        }
        messageView.setText(R.string.pls_wait);
        messageView.setVisibility(View.VISIBLE);
        updateDeleteButton();
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setSubtitle(null);
        }
        updatePathViews();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // While loading or pending, these menu actions are skipped and the item falls through to
        // super.
        if (!loading && !pending) {
            switch (item.getItemId()) {
                case R.id.refresh:
                    reloadItems();
                    return true;
                case R.id.complete_all:
                    setAllChecked(true);
                    return true;
                case R.id.complete_clear:
                    setAllChecked(false);
                    return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Changes only the flags; updateSelectionCount then redraws the rows and refreshes the counter
     * and the delete button.
     */
    public final void setAllChecked(boolean checked) {
        for (StorageItem item : adapter.items) {
            item.checked = checked;
        }
        updateSelectionCount();
    }

    /**
     * Counts the checked items and shows "checked/total" in the action bar view, so 3 checked out
     * of 10 shows "3/10". The rows are then rebound and the delete button state recomputed.
     */
    public final void updateSelectionCount() {
        int checkedCount = 0;
        for (StorageItem item : adapter.items) {
            if (item.checked) {
                checkedCount++;
            }
        }

        String sel = checkedCount + "/" + adapter.items.size();
        selectionView.setText(sel);
        listView.invalidateViews();
        updateDeleteButton();
    }

    public final void updateDeleteButton() {
        boolean enabled = false;
        int checkedCount = 0;
        for (StorageItem item : adapter.items) {
            if (item.checked) {
                checkedCount++;
            }
        }
        // Delete is enabled only when at least one item is checked and no scan or deletion is
        // running. The button is hidden entirely when the list is empty.
        enabled = checkedCount > 0 && !pending && !loading;

        deleteButton.setEnabled(enabled);
        deleteButton.setVisibility(adapter.items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public final void setMessageText(String val) {
        if (messageView != null) {
            // Used for deletion progress text, and does nothing when the view was never set.
            messageView.setText(val);
        }
    }

    /**
     * Marks the data as changed and enters the pending state. It snapshots each root's free bytes
     * into previousSizes, in storageRoots order, as the baseline for the report built in the
     * Result handler.
     */
    public void onEventMainThread(DeleteFilesEvents.Started evt) {
        dataChanged = true;
        pending = true;
        if (swipeRefresh != null && !swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
        }
        messageView.setText(R.string.pls_wait);
        messageView.setVisibility(View.VISIBLE);
        updateDeleteButton();

        previousSizes.clear();
        for (StorageVolumeStats stats : storageRoots) {
            stats.updateStats();
            previousSizes.add(stats.freeBytes);
        }
    }

    /**
     * Ignored while the window is not visible. Otherwise the text is shown, then cleared, and the
     * event goes back to DeleteProgressEvent.pool for reuse, so evt must not be touched after
     * release.
     */
    public void onEventMainThread(DeleteProgressEvent evt) {
        if (!IsVisible()) {
            return;
        }
        setMessageText(evt.message);
        evt.message = null;

        ObjectPool<DeleteProgressEvent> waiter = DeleteProgressEvent.pool;
        if (waiter != null) {
            waiter.release(evt);
        }
    }

    /**
     * An empty or null message means success. Either way pending is cleared and the list is
     * rescanned, but the report or error dialog appears only while the window is still valid and
     * visible.
     */
    public void onEventMainThread(DeleteFilesEvents.Result evt) {
        boolean succeeded = android.text.TextUtils.isEmpty(evt.message);
        if (succeeded) {
            resetResults();
        }
        pending = false;
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        messageView.setVisibility(View.INVISIBLE);
        updateDeleteButton();
        reloadItems();

        if (IsWndInvalid() || !IsVisible()) {
            return;
        }
        if (succeeded) {
            ArrayList<String> mountPoints = new ArrayList<String>(previousSizes.size());
            ArrayList<Long> freeSizes = new ArrayList<Long>(previousSizes.size());
            for (StorageVolumeStats stats : storageRoots) {
                stats.updateStats();
                mountPoints.add(stats.storageRoot.getPath());
                freeSizes.add(stats.freeBytes);
            }
            StringBuilder msgBuilder = new StringBuilder();
            // Each root's index must match the index used when DeleteFilesEvents.Started filled
            // previousSizes. storageRoots is only assigned in onCreate, so the order stays the
            // same.
            for (int i = 0; i < mountPoints.size(); ++i) {
                long previousSize = previousSizes.get(i);
                long freeSize = freeSizes.get(i);
                // cleanSize is the gain in free bytes, floored at zero if free space shrank, and
                // percent is taken relative to the earlier free space. For example, 2,000,000,000
                // bytes free before and 2,500,000,000 after give cleanSize 500,000,000 and percent
                // 25.0.
                long cleanSize = freeSize >= previousSize
                        ? freeSize - previousSize : 0;
                float percent = (cleanSize * 100.f) / previousSize;
                if (i != 0) {
                    msgBuilder.append("\n\n");
                }
                // Each root adds a block: its path on one line, then the formatted freed-space
                // message. Blocks are separated by a blank line.
                msgBuilder.append(mountPoints.get(i)).append('\n');
                msgBuilder.append(getString(R.string.msg_ext_wipe_done,
                        AppUtils4.formatByteSize(2, cleanSize, false)
                        , percent));
            }
            NativeBannerAdProvider.showMessage(this, msgBuilder.toString());
        } else {
            // On failure the event's own message is shown as the body of the error dialog.
            ConfirmDialogFragment4.show(this, getString(R.string.errMsg),
                    evt.message);
        }
    }

    @Override
    public final void onDismissed2(String tag) {
    }

    /**
     * Second deletion step. After the user says yes, it collects the absolute paths of the checked
     * items and adds a DelFilesConfirmDlg carrying them. Nothing is added if a fragment with that
     * tag already exists, so only one such dialog exists at a time.
     */
    @Override
    public final void onConfirmed2(String tag) {
        if ("DelFilesConfirmDlg".equals(tag)) {
            if (pending || IsWndInvalid()) {
                return;
            }
            boolean selected = false;
            for (StorageItem item : adapter.items) {
                if (item.checked) {
                    selected = true;
                    break;
                }
            }
            // With nothing checked, an informational dialog says so and no deletion dialog opens.
            if (!selected) {
                ConfirmDialogFragment4.show(this, getString(R.string.confirm),
                        getString(R.string.no_item_selected));
                return;
            }

            ArrayList<MimeFileInfo> files = new ArrayList<MimeFileInfo>(adapter.items.size());
            for (StorageItem item : adapter.items) {
                if (item.checked) {
                    files.add(item.fileInfo);
                }
            }

            DelFilesConfirmDlg dlg = (DelFilesConfirmDlg)
                    getSupportFragmentManager().findFragmentByTag(DelFilesConfirmDlg.TAG);
            if (files.size() == 0 || dlg != null) {
                return;
            }

            ArrayList<String> fileNames = new ArrayList<String>(files.size());
            for (MimeFileInfo file : files) {
                fileNames.add(file.file.getAbsolutePath());
            }
            Bundle data = new Bundle();
            data.putStringArrayList(DelFilesConfirmDlg.KEY_PATHS, fileNames);

            dlg = new DelFilesConfirmDlg();
            dlg.setArguments(data);
            FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
            tr.add(0, dlg, DelFilesConfirmDlg.TAG);
            UiUtils.commitSafely(this, tr);
        }
    }

    @Override
    public final void onAdReady(boolean success) {
        // Do nothing
    }

    @Override
    public final void onRefresh() {
        reloadItems();
    }

    /**
     * The menu title is the file's own name, or the item name when there is no fileInfo. The
     * select entry's label follows the item's checked state, and the extra entry is disabled
     * unless the item is a regular file.
     */
    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
        StorageItem item = adapter.getItem(info.position);
        if (item == null) {
            return;
        }
        getMenuInflater().inflate(R.menu.std_ctx, menu);
        String title = item.fileInfo == null
                ? item.name
                : item.fileInfo.file.getName();
        menu.setHeaderTitle(title);

        MenuItem selectItem = menu.findItem(R.id.select);
        MenuItem extraItem = menu.findItem(R.id.extra);
        selectItem.setTitle(item.checked ? R.string.unmark_select : R.string.mark_select);
        if (item.fileInfo == null || !item.fileInfo.file.isFile()) {
            extraItem.setEnabled(false);
        }
    }

    /**
     * The select entry toggles one item. The extra entry opens the file in another app with
     * ACTION_VIEW, giving that app read access to the URI.
     */
    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
        StorageItem appItem = adapter.getItem(info.position);
        if (appItem == null) {
            return false;
        }
        switch (item.getItemId()) {
            case R.id.select:
                appItem.checked = !appItem.checked;
                updateSelectionCount();
                break;
            case R.id.extra: {
                MimeFileInfo fileInfo = appItem.fileInfo;
                if (fileInfo == null || fileInfo.file == null) {
                    break;
                }
                File file = fileInfo.file;
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Context context = CoreApp.Companion.getInstance();
                    String authority = context.getPackageName() + ".FileProvider";
                    uri = null;
                    // A file outside the provider's paths has no content uri; the error dialog is
                    // shown and no viewer is started.
                    try {
                        uri = blFileProvider.getUriForFile(context, authority, file);
                    } catch (Exception e) {
                        ConfirmDialogFragment4.show(this, getString(2131886215), getString(2131886251));
                        break;
                    }
                } else {
                    uri = Uri.fromFile(file);
                }
                String mimeType;
                // The mime type is resolved the same way as in getView, and the result is cached
                // on fileInfo.
                if (file.isDirectory()) {
                    mimeType = "vnd.android.document/directory";
                    fileInfo.mimeType = "vnd.android.document/directory";
                } else {
                    mimeType = fileInfo.mimeType;
                    if (mimeType == null) {
                        mimeType = MimeFileInfo.getMimeType(Uri.fromFile(file).toString());
                        fileInfo.mimeType = mimeType;
                    }
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, mimeType);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ConfirmDialogFragment4.show(this, getString(2131886215), getString(2131886251));
                }
                break;
            }
        }
        // True is returned whatever happened, so the menu event is always marked as handled.
        return true;
    }

    /**
     * Hook for subclasses. The base returns false, which keeps every row's extra icon invisible.
     */
    public boolean isExtraIconVisible(ImageView imgView, MimeFileInfo fileInfo) {
        return false;
    }

    /**
     * Hook for subclasses. The base opens nothing and returns false.
     */
    public boolean openSubfolder(MimeFileInfo item) {
        return false;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        InflateMenu(R.menu.storage_list_wnd, menu);
        return true;
    }

    /**
     * Replaces the adapter's list with a new one built from list, a List of MimeFileInfo. A null
     * or empty list gives an empty adapter. When a saved selection is pending, it overrides the
     * default check state and is then cleared, so it applies only once.
     */
    @SuppressWarnings("unchecked")
    public final void setItems(long totalSize, List list) {
        adapter.totalSize = totalSize;
        int count = list == null ? 0 : list.size();
        adapter.items = new ArrayList<>(count);

        if (count > 0) {
            for (MimeFileInfo info : (List<MimeFileInfo>) list) {
                final File file = info.file;
                File parentFile = file.getParentFile();

                StorageItem item = new StorageItem();
                item.checked = true; // 초기엔 모두 선택
                item.name = file.getName();
                // The folder path is kept only when showParentPath is set and the file has a
                // parent.
                item.parentPath = showParentPath && parentFile != null
                        ? parentFile.getPath() : null;

                // The info text is the formatted size, followed by ", " and a relative time when
                // the modification time is known. lastModified returns 0 for a missing file, and
                // then only the size is shown.
                String infoStr = AppUtils4.formatByteSize(2, info.size, false);
                long lastModifiedOne = info.file == null ? 0 : info.file.lastModified();
                if (lastModifiedOne != 0) {
                    infoStr = BuilderUtils.start(infoStr, ", ")
                            .append(DateUtils.getRelativeTimeSpanString(lastModifiedOne))
                            .toString();
                }
                item.infoText = infoStr;
                item.fileInfo = info;

                if (file.isDirectory()) {
                    String[] names = null;
                    // A folder whose listing throws or returns nothing counts as empty. The error
                    // is swallowed, so one unreadable folder does not stop the rest of the list.
                    try { names = file.list(); } catch (Throwable t) { }
                    item.emptyDir = names == null || names.length == 0;
                } else {
                    item.emptyDir = false;
                }

                adapter.items.add(item);
            }
        }

        // Restore selection
        if (adapter.pendingSelected != null) {
            final MutableScatterSet<String> pending = new MutableScatterSet<>();
            pending.addAll(adapter.pendingSelected);
            for (StorageItem item : adapter.items) {
                item.checked = pending.contains(item.name);
            }
            adapter.pendingSelected = null;
        }

        // Recounting refreshes the counter and the delete button, and notifyDataSetChanged makes
        // the ListView rebind against the new items list.
        updateSelectionCount();
        adapter.notifyDataSetChanged();
    }
}
