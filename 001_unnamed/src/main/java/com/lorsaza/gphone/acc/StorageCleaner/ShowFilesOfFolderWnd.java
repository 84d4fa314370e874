/*
 * Lists the direct children of one or more folders in a BaseStorageListWnd. Callers launch it
 * through startFolderViewer or openSubfolder, passing the paths, title and two flags as extras
 * that onCreate reads. On resume, showFolderFragment starts or reuses a headless
 * FolderScanFragment that scans on AsyncTask's serial executor. The scan posts a sticky
 * Placeholder before it starts, an ItemData count for each accepted file, and finally a sticky
 * Snapshot2 with the files and their total size. The handlers here turn these into the loading
 * state, progress text and the list. The fragment also keeps its result, so a later resume can
 * show it without rescanning.
 */
package com.lorsaza.gphone.acc.StorageCleaner;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.wnd.PrefWnd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.Analytics;
import unnamed.ScreenAnalytics;
import unnamed.BaseAsyncTask;
import unnamed.EventBusHolder;
import unnamed.LocalizedFolderName;
import unnamed.UiUtils;
import unnamed.PackageIconLoader;
import unnamed.ItemData;
import unnamed.ObjectPool;
import unnamed.LogFacade;
import unnamed.MimeFileInfo;
import unnamed.SnapshotHolder;
import unnamed.StorageVolumeStats;

public final class ShowFilesOfFolderWnd extends BaseStorageListWnd {
    /**
     * Absolute paths whose children are listed. onCreate sets this from EXTRA_FOLDERS and finishes
     * the window if it is null or empty.
     */
    public ArrayList<String> folderPaths;
    /**
     * True when the first folder is one of the roots returned by findExternalRoots. In that case
     * directory rows get an icon loaded by treating the directory name as a package name.
     */
    public boolean showAppIcons;
    public PackageIconLoader iconLoader;
    /**
     * Read from EXTRA_DELETE_EMPTY. When set, resetResults deletes any listed folder that has no
     * children left.
     */
    public boolean deleteEmptyFolders;
    /**
     * Set when a child viewer started with request code 100 returns FLAG_KEY true, so the next
     * onResumeFragments rescans instead of reusing the fragment's result.
     */
    public boolean reloadOnResume;

    /**
     * Intent extra keys prefixed with the class name: the title, the folder path list, the
     * delete-empty flag, and whether several folders are shown, which sets showParentPath.
     */
    public static final String EXTRA_TITLE = ShowFilesOfFolderWnd.class.getName() + ".wt";
    public static final String EXTRA_FOLDERS = ShowFilesOfFolderWnd.class.getName() + ".fps";
    public static final String EXTRA_DELETE_EMPTY = ShowFilesOfFolderWnd.class.getName() + ".drwe";
    public static final String EXTRA_MULTIPLE = ShowFilesOfFolderWnd.class.getName() + ".sfpat";

    /**
     * Does nothing for a null group or one without files. For a library group, the title is
     * replaced by its localized name when localizedNames has an entry for the lower-cased name.
     * The library flag is inverted into EXTRA_DELETE_EMPTY, so library folders are not deleted
     * when empty. EXTRA_MULTIPLE is true unless exactly one folder is passed; for example, two
     * paths give true.
     */
    public static void startFolderViewer(final Activity activity, final int requestCode,
                                         final boolean isLib, final LocalizedFolderName inputGroup)
    {
        if (inputGroup == null || inputGroup.files.size() == 0) {
            return;
        }

        String title = inputGroup.localizedName;
        if (isLib) {
            // The name table is built on first use.
            if (LocalizedFolderName.localizedNames == null) {
                LocalizedFolderName.initLocalizedNames();
            }
            final String libName = LocalizedFolderName.localizedNames.get(
                title.toLowerCase(Locale.getDefault()));
            if (libName != null) {
                title = libName;
            }
        }

        final ArrayList<String> folders = new ArrayList<>();
        for (final MimeFileInfo fi : inputGroup.files) {
            folders.add(fi.file.getAbsolutePath());
        }
        final Intent intent = BaseStorageListWnd.createIntent(activity,
                ShowFilesOfFolderWnd.class);
        intent.putExtra(ShowFilesOfFolderWnd.EXTRA_TITLE, title);
        intent.putExtra(ShowFilesOfFolderWnd.EXTRA_FOLDERS, folders);
        intent.putExtra(ShowFilesOfFolderWnd.EXTRA_DELETE_EMPTY, !isLib);
        intent.putExtra(ShowFilesOfFolderWnd.EXTRA_MULTIPLE, folders.size() != 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Checks only folders that still exist as directories. A folder whose list() throws or returns
     * nothing counts as empty and is deleted, and a log line is written only when the delete
     * succeeds.
     */
    @Override
    public final void resetResults() {
        if (deleteEmptyFolders && folderPaths != null) {
            for (final String child : folderPaths) {
                final File childPath = new File(child);
                if (!childPath.exists() || !childPath.isDirectory()) {
                    continue;
                }
                String children[] = null;
                try {
                    children = childPath.list();
                } catch (Throwable ex) {
                }
                if (children == null || children.length == 0) {
                    if (childPath.delete()) {
                        LogFacade.isAllowed(this, "del [" +
                                childPath.getAbsolutePath() + "] as no children"
                        );
                    }
                }
            }
        }
    }

    /**
     * Uses the extra icon only in icon mode and only for directory rows, loading the icon of the
     * package named like the directory. It returns whether the extra icon was used.
     */
    @Override
    public final boolean isExtraIconVisible(final ImageView icon, final MimeFileInfo fi) {
        if (showAppIcons && iconLoader != null && fi != null && fi.file != null &&
            fi.file.isDirectory())
        {
            final String packageName = fi.file.getName();
            iconLoader.loadIcon(packageName, icon, getPackageManager());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens a directory row in a new instance of this window for just that folder, with its name
     * as title, empty-folder deletion on and single-folder mode. Request code 100 lets
     * onActivityResult pick up the child's reload flag. For non-directories it returns false, so
     * FileItemClickListener shows the context menu instead.
     */
    @Override
    public final boolean openSubfolder(final MimeFileInfo fi) {
        if (fi != null && fi.file != null && fi.file.isDirectory()) {
            if (!fi.file.isDirectory()) {
                return true;
            }

            final ArrayList<String> folders = new ArrayList<>();
            folders.add(fi.file.getAbsolutePath());
            final Intent intent = BaseStorageListWnd.createIntent(this,
                    ShowFilesOfFolderWnd.class);
            intent.putExtra(ShowFilesOfFolderWnd.EXTRA_TITLE, fi.file.getName());
            intent.putExtra(ShowFilesOfFolderWnd.EXTRA_FOLDERS, folders);
            intent.putExtra(ShowFilesOfFolderWnd.EXTRA_DELETE_EMPTY, true);
            intent.putExtra(ShowFilesOfFolderWnd.EXTRA_MULTIPLE, false);
            startActivityForResult(intent, 100);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Finishes at once if the intent, its extras, the title or a non-empty folder list is missing,
     * so the code after these checks has at least one path in folderPaths.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        final Bundle args = intent.getExtras();
        if (args == null) {
            finish();
            return;
        }

        final String title = args.getString(ShowFilesOfFolderWnd.EXTRA_TITLE);
        if (title == null) {
            finish();
            return;
        }
        setTitle(title);

        folderPaths = args.getStringArrayList(ShowFilesOfFolderWnd.EXTRA_FOLDERS);
        if (folderPaths == null || folderPaths.size() == 0) {
            finish();
            return;
        }

        // Only the first path decides icon mode, even when several folders are listed.
        showAppIcons = StorageVolumeStats.ExternalStorageFinder.findExternalRoots(this)
                .contains(folderPaths.get(0));
        if (showAppIcons) {
            iconLoader = new PackageIconLoader(this);
        }
        deleteEmptyFolders = args.getBoolean(ShowFilesOfFolderWnd.EXTRA_DELETE_EMPTY,
                false);

        // Defaults to true when the extra is absent. In single-folder mode the folder path is
        // shown once in the summary line.
        showParentPath = args.getBoolean(ShowFilesOfFolderWnd.EXTRA_MULTIPLE, true);
        if (!showParentPath) {
            summaryView.setText(getString(R.string.sa_folder, folderPaths.get(0)));
            summaryView.setVisibility(View.VISIBLE);
        }
        emptyView.setText(R.string.sc_no_file);
    }

    /**
     * Ignored while a load is in progress; otherwise it forces a fresh scan.
     */
    @Override
    public final void reloadItems() {
        if (!loading) {
            showFolderFragment(true);
        }
    }

    /**
     * With forceReload, any existing scan fragment is replaced by a new one. Without it, an
     * existing fragment is kept and one is added only if none exists. If the fragment already
     * holds files from a finished scan, they are shown at once. A freshly created fragment has
     * none yet, so its result arrives later through the Snapshot2 event.
     */
    public final void showFolderFragment(final boolean forceReload) {
        final ArrayList<String> paths = folderPaths;
        if (paths != null) {
            final FragmentManager fm = getSupportFragmentManager();
            final String tag = FolderScanFragment.TAG;
            FolderScanFragment frag = (FolderScanFragment) fm.findFragmentByTag(tag);
            final Bundle fragArgs = new Bundle();
            fragArgs.putStringArrayList(FolderScanFragment.ARG_FOLDERS, paths);
            if (forceReload) {
                final FragmentTransaction ft = fm.beginTransaction();
                if (frag != null) {
                    ft.remove(frag);
                }
                frag = new FolderScanFragment();
                frag.setArguments(fragArgs);
                ft.add(frag, tag);
                UiUtils.commitSafely(this, ft);
            } else if (frag == null) {
                frag = new FolderScanFragment();
                frag.setArguments(fragArgs);
                final FragmentTransaction ft = fm.beginTransaction();
                ft.add(frag, tag);
                UiUtils.commitSafely(this, ft);
            }
            if (frag.files != null) {
                setItems(frag.totalSize, frag.files);
                onLoadFinished();
            }
        }
    }

    /**
     * Request code 100 means a child viewer opened by openSubfolder, and only its FLAG_KEY extra
     * is kept, for a rescan on the next resume. Other codes go to the base class.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode,
                                       final Intent data)
    {
        if (requestCode == 100) {
            reloadOnResume = data != null && data.getBooleanExtra(
                BaseStorageListWnd.FLAG_KEY, false);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        ScreenAnalytics.getInstance();
        Analytics.initForActivity(this);
    }

    /**
     * Bus registration here pairs with the unregister in onPause. A pending reload flag is
     * consumed and triggers a full rescan; otherwise a result already held by the fragment is
     * reused.
     */
    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        EventBusHolder.bus.register(this);
        if (iconLoader != null) {
            iconLoader.resume();
        }

        if (reloadOnResume) {
            reloadOnResume = false;
            reloadItems();
        } else {
            showFolderFragment(false);
        }
        GetResumeFragmentsCalledCount();
    }

    @Override
    public final void onPause() {
        EventBusHolder.bus.unregister(this);
        if (iconLoader != null) {
            iconLoader.pause();
        }

        super.onPause();
    }

    /**
     * The sticky Placeholder marks a scan in progress.
     */
    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(final SnapshotHolder.Placeholder ev) {
        showLoading();
    }

    /**
     * Progress events carry the running file count as text. After it is shown, the text is cleared
     * and the object goes back to the pool the scan draws from. When the window is not visible the
     * event is left untouched.
     */
    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(final ItemData ev) {
        if (!IsVisible()) {
            return;
        }
        setMessageText(ev.name);
        ev.name = null;
        if (ItemData.creator != null) {
            ItemData.creator.release(ev);
        }
    }

    /**
     * Here ev.time carries the total size in bytes, not a time. Both sticky events are removed
     * once the list is shown.
     */
    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(final SnapshotHolder.Snapshot2 ev) {
        setItems(ev.time, ev.entries);
        onLoadFinished();

        EventBusHolder.bus.removeStickyEvent(SnapshotHolder.Placeholder.class);
        EventBusHolder.bus.removeStickyEvent(SnapshotHolder.Snapshot2.class);
    }

    /**
     * Lists the files of the given folders in the background.
     * */
    public static class FolderScanFragment extends BaseAsyncTask {
        public static final String ARG_FOLDERS = FolderScanFragment.class.getName() + ".fps";

        public static final String TAG = FolderScanFragment.class.getName();

        /**
         * Result of the last completed scan, kept on the fragment so showFolderFragment can
         * redisplay it. It stays null until onPostExecute runs.
         */
        public List<MimeFileInfo> files;
        public long totalSize;

        /**
         * Clears the previous result, drops any old sticky Snapshot2 and posts the shared
         * Placeholder as sticky, so listeners show loading until the scan ends.
         */
        @Override
        public final void onPreExecute() {
            files = null;
            totalSize = 0;

            if (SnapshotHolder.placeholder == null) {
                SnapshotHolder.placeholder = new SnapshotHolder.Placeholder();
            }
            EventBusHolder.bus.removeStickyEvent(SnapshotHolder.Snapshot2.class);
            EventBusHolder.bus.postSticky(SnapshotHolder.placeholder);
        }

        @Override
        public final void startTask() {
            task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
        }

        /**
         * Collects the direct children of each existing folder without recursion, skipping hidden
         * files unless the show_hidden_files preference is on. Folders that are missing, not
         * directories or fail to list are skipped. After each accepted file, an ItemData holding
         * the running count is posted, for example "3" after the third, reusing a pooled object
         * when one is available. It returns null only for a missing or empty path list.
         */
        @Override
        public final Object doInBackground(final Object[] params) {
            final Bundle args = getArguments();
            final ArrayList<String> folderPaths = args.getStringArrayList(ARG_FOLDERS);
            if (folderPaths == null || folderPaths.size() == 0) {
                return null;
            }

            final boolean showHiddenFiles = PrefWnd.SettingsFragment.
                getPrefs(getActivity()).
                getBoolean("show_hidden_files", false);
            final ArrayList<MimeFileInfo> childFiles = new ArrayList<>();
            for (final String entry : folderPaths) {
                final File entryFile = new File(entry);
                if (!entryFile.exists() || !entryFile.isDirectory()) {
                    continue;
                }

                File children[] = null;
                try {
                    children = entryFile.listFiles();
                } catch (Throwable ex) {
                }
                if (children != null && children.length > 0) {
                    for (final File file : children) {
                        if (showHiddenFiles || !file.isHidden()) {
                            final MimeFileInfo fi = new MimeFileInfo(file);
                            childFiles.add(fi);
                            final int fcount = childFiles.size();

                            if (ItemData.creator == null) {
                                ItemData.creator = new ObjectPool<>();
                            }
                            ItemData evData = ItemData.creator.acquire();
                            if (evData == null) {
                                evData = new ItemData();
                            }
                            evData.name = Integer.toString(fcount);
                            EventBusHolder.bus.post(evData);
                        }
                    }
                }
            }
            return childFiles;
        }

        /**
         * Empties the progress pool, sums file sizes into the Snapshot2 time field (sizes 10 and
         * 30 give 40), swaps the sticky Placeholder for the sticky result, and stores the same
         * result on the fragment.
         */
        @Override
        public final void onPostExecute(final Object result) {
            @SuppressWarnings("unchecked")
            final List<MimeFileInfo> childFiles = (List<MimeFileInfo>) result;

            if (ItemData.creator != null) {
                ItemData.creator.clear();
            }

            final SnapshotHolder.Snapshot2 eventData = new SnapshotHolder.Snapshot2(0);
            eventData.entries = childFiles;
            eventData.time = 0;
            if (childFiles != null) {
                for (final MimeFileInfo fi : childFiles) {
                    eventData.time += fi.size;
                }
            }

            EventBusHolder.bus.removeStickyEvent(SnapshotHolder.Placeholder.class);
            EventBusHolder.bus.postSticky(eventData);

            // A null result leaves the posted event with null entries, while the fragment stores
            // an empty list and size 0.
            if (childFiles == null) {
                files = new ArrayList<>();
                totalSize = 0;
            } else {
                files = childFiles;
                totalSize = eventData.time;
            }
        }
    }
}
