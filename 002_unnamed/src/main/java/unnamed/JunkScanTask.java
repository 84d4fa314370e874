/*
 * Scans every storage root for junk in up to five sections: empty folders, folders named after
 * packages that yield no package info, big files, APK files and top-level media folders. show adds
 * the task fragment under the KEY_TIMESTAMP tag and passes the section flags in a Bundle.
 * doInBackground reads those flags and runs each enabled section in a fixed order. For each
 * section it posts a started event, progress events and a result event on EventBusHolder.bus. The
 * per-section counts are stored in public fields at the end of the run, and onPostExecute logs
 * them.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

public class JunkScanTask extends FragmentAsyncTask<Void, Void, Void> {
    /**
     * Bundle keys for the section flags; KEY_TIMESTAMP is instead the fragment tag, passed both to
     * the 驒 lookup and to addOp in show.
     */
    private static final String KEY_TIMESTAMP = "cak";
    private static final String KEY_SHOW_EMPTY_FLDR = "sef";
    private static final String KEY_SHOW_UNINSTALL_FLDR = "suaf";
    private static final String KEY_SHOW_MEDIA = "smf";
    private static final String KEY_SHOW_BIG_FILE = "sbf";
    private static final String KEY_SHOW_APK_FILE = "saf";
    /**
     * Item counts of the last run, written at the end of doInBackground (0 for a disabled section
     * or when 蘼() returned null) and read by onPostExecute for the log line.
     */
    public int emptyFolderCount;
    public int uninstalledAppFolderCount;
    public int mediaFolderCount;
    public int bigFileCount;
    public int apkFileCount;
    
    /**
     * Adds a new task fragment carrying the five flags. With force, any fragment already found
     * under the tag is removed in the same transaction before the new one is added, so the given
     * flags always end up in a fresh fragment; without force, an existing fragment is left in
     * place and the flags passed here are dropped.
     */
    public static void show(blBaseGgFrgWnd activity, boolean showEmptyFolder, boolean showUninstallAppFolder, boolean showMedia, boolean showBigFile, boolean showApkFile, boolean force) {
        JunkScanTask oldInstance = (JunkScanTask)activity.getSupportFragmentManager().findFragmentByTag(KEY_TIMESTAMP);
        Bundle arg = new Bundle();
        arg.putBoolean(KEY_SHOW_EMPTY_FLDR, showEmptyFolder);
        arg.putBoolean(KEY_SHOW_UNINSTALL_FLDR, showUninstallAppFolder);
        arg.putBoolean(KEY_SHOW_MEDIA, showMedia);
        arg.putBoolean(KEY_SHOW_BIG_FILE, showBigFile);
        arg.putBoolean(KEY_SHOW_APK_FILE, showApkFile);
        final FragmentManager fm = activity.getSupportFragmentManager();
        if (force) {
            final TransactionRecord ft = new TransactionRecord(fm);
            if (oldInstance != null) {
                ft.remove(oldInstance);
            }
            oldInstance = new JunkScanTask();
            oldInstance.鱐(arg);
            ft.addOp(0, oldInstance, KEY_TIMESTAMP, 1);
            SharedHelpers.commitActivityFragment(activity, ft);
        } else {
            if (oldInstance == null) {
                oldInstance = new JunkScanTask();
                oldInstance.鱐(arg);
                final TransactionRecord ft = new TransactionRecord(fm);
                ft.addOp(0, oldInstance, KEY_TIMESTAMP, 1);
                SharedHelpers.commitActivityFragment(activity, ft);
            }
        }
    }

    /**
     * Only logs the start line through Logger6 before the scan.
     */
    @Override
    public final void onPreExecute() {
        Random random = RandomSource.shared;
        Logger6.log(ServiceLocator.getContext(), "scan junk files: start");
    }

    @Override
    @SuppressWarnings("rawtypes")
    public final Void doInBackground(Void... params) {
        // 蘼() supplies the FragmentActivity used later for the finders and the PackageManager;
        // when it is null the counts are zeroed and the method returns before posting any event.
        if (null == 蘼()) {
            emptyFolderCount = 0;
            uninstalledAppFolderCount = 0;
            mediaFolderCount = 0;
            bigFileCount = 0;
            apkFileCount = 0;
            return null;
        }

        final Bundle arg = ک;
        final boolean showEmptyFldr;
        final boolean showUninstallAppFldr;
        final boolean showMedia;
        final boolean showBigFile;
        final boolean showApkFile;
        // A missing Bundle and a missing key both default to true, so every section runs unless
        // its flag was explicitly set to false.
        if (null != arg) {
            showEmptyFldr = arg.getBoolean(KEY_SHOW_EMPTY_FLDR, true);
            showUninstallAppFldr = arg.getBoolean(KEY_SHOW_UNINSTALL_FLDR, true);
            showMedia = arg.getBoolean(KEY_SHOW_MEDIA, true);
            showBigFile = arg.getBoolean(KEY_SHOW_BIG_FILE, true);
            showApkFile = arg.getBoolean(KEY_SHOW_APK_FILE, true);
        } else {
            showEmptyFldr = showUninstallAppFldr = showMedia = showBigFile = showApkFile = true;
        }
        
        // Each collection is allocated only for an enabled section; a null collection is what
        // later skips that section and makes its count 0.
        ArrayList<FileItem> emptyFolders = null;
        ArrayList<FileItem> uninstallAppFolders = null;
        final ReadOnlyCollection2 mediaFolders;
        ArrayList<FileItem> bigFiles = null;
        ArrayList<ApkFileItem> apkFiles = null;
        if (showEmptyFldr) {
            emptyFolders = new ArrayList<>();
        }
        if (showUninstallAppFldr) {
            uninstallAppFolders = new ArrayList<>();
        }
        if (showMedia) {
            mediaFolders = new ReadOnlyCollection2(null);
        } else {
            mediaFolders = null;
        }
        if (showBigFile) {
            bigFiles = new ArrayList<>();
        }
        if (showApkFile) {
            apkFiles = new ArrayList<>();
        }
        
        final FragmentActivity activity = 蘼();
        final MutableMapView localizedFolders;
        // localizedFolders is a MutableMapView over mediaFolders, created on first use and cached
        // in mediaFolders.mapWrapper so later reads get the same view; it stays null when media
        // scanning is off.
        if (null == mediaFolders) {
            localizedFolders = null;
        } else {
            MutableMapView mapWrapper = mediaFolders.mapWrapper;
            if (null == mapWrapper) {
                mapWrapper = new MutableMapView(mediaFolders);
                mediaFolders.mapWrapper = mapWrapper;
            }
            localizedFolders = mapWrapper;
        }
        
        // Every phase follows the same pattern on the bus: 鷦 is called with the class of the
        // paired opposite event (here the finished event), then 躠 posts this phase's event. The
        // started-event singletons are created lazily and reused across runs.
        final EventBus bus = EventBusHolder.bus;
        if (null == JunkScanEvents.scanStarted) {
            JunkScanEvents.scanStarted = new JunkScanStartedEvent();
        }
        bus.removeStickyEvent(JunkScanFinishedEvent.class);
        bus.postSticky(JunkScanEvents.scanStarted);
        
        // The same storage list drives every section, so a root missing from it is never scanned.
        final ArrayList<StorageInfo> storageList = BaseSelector.getStorageList();
        if (null != emptyFolders) {
            //get empty folders from storage
            if (null == EmptyFolderEvents.scanStarted) {
                EmptyFolderEvents.scanStarted = new EmptyFolderScanStartedEvent();
            }
            bus.removeStickyEvent(EmptyFolderResultEvent.class);
            bus.postSticky(EmptyFolderEvents.scanStarted);
            // Found folders gather in the value set of a fresh ShrotCutter; each root's finder
            // receives that set, and its content is copied out after all roots are done.
            final ShrotCutter foundFolders = new ShrotCutter(null);
            final Set foundSet = foundFolders.valueSet();
            for (final StorageInfo storageInfo : storageList) {
                final File root = storageInfo.dir;
                final EmptyFolderFinder finder = new EmptyFolderFinder(activity, foundSet, root);
                File[] subFiles = null;
                // listFiles returns null for an unreadable or non-directory root, and any thrown
                // error is swallowed too, leaving subFiles null so the root is skipped.
                try {
                    subFiles = root.listFiles();
                } catch (Throwable ignore) {}
                if (null != subFiles && subFiles.length != 0) {
                    for (final File subFile : subFiles) {
                        if (subFile.isDirectory()) {
                            final String lowerCaseName = subFile.getName().toLowerCase(Locale.getDefault());
                            // Top-level directories whose lower-cased name is in the finder's
                            // ignoredNames are not descended into.
                            if (!((Set) finder.ignoredNames).contains(lowerCaseName)) {
                                // A failure inside scan is swallowed so the remaining folders of
                                // this root still get scanned.
                                try {
                                    finder.scan(subFile);
                                } catch (Throwable ignore) {}
                            }
                        }
                    }
                    // drop folders that sit directly under a storage root
                    final Iterator folderIt = ((Set) finder.foundFolders).iterator();
                    while (folderIt.hasNext()) {
                        final String absolutePath = ((File) folderIt.next()).getAbsolutePath();
                        final ArrayList rootPaths = (ArrayList) finder.rootPaths;
                        String relativePath = null;
                        for (final Object rootPathObj : rootPaths) {
                            final String rootPath = (String) rootPathObj;
                            // Strips the first root that is a strict prefix. Example: root "/r"
                            // and folder "/r/a" give "/a"; "/r/a/b" gives "/a/b". A path equal to
                            // a root or matching none leaves relativePath null.
                            if (absolutePath.startsWith(rootPath) && absolutePath.length() > rootPath.length()) {
                                relativePath = absolutePath.substring(rootPath.length());
                                break;
                            }
                        }
                        // A separator only at index 0, or none, means a direct child of the root:
                        // "/a" has lastIndexOf 0 and is removed, "/a/b" has 2 and is kept. Folders
                        // with a null relativePath are kept.
                        if (null != relativePath && relativePath.lastIndexOf(File.separatorChar) <= 0) {
                            folderIt.remove();
                        }
                    }
                }
            }
            // Copies the collected files into FileItem entries, then clears the ShrotCutter.
            final SetView foundResult = (SetView) foundFolders.toSet();
            final SetIterator fileIt = (SetIterator) new SetIterable(foundResult).iterator;
            while (fileIt.hasNext()) {
                emptyFolders.add(new FileItem((File) fileIt.next()));
            }
            foundFolders.clear();
            // Sorts only with two or more items; each section passes its own byte to
            // ItemComparator.
            if (emptyFolders.size() > 1) {
                emptyFolders.sort(new ItemComparator((byte) 6));
            }
            // The progress-event pool is a static field, so it is cleared once the section ends
            // rather than kept for the next run.
            final EventPool pool = EmptyFolderProgressEvent.pool;
            if (null != pool) {
                pool.clear();
            }
            final EventBus resultBus = EventBusHolder.bus;
            // The result event carries the sorted list and, in its timestamp field, the sum of
            // every item's size; 鷦 with the started class precedes posting it.
            final EmptyFolderResultEvent event = new EmptyFolderResultEvent();
            event.items = emptyFolders;
            event.timestamp = 0;
            for (final FileItem emptyFolder : emptyFolders) {
                event.timestamp += emptyFolder.size;
            }
            resultBus.removeStickyEvent(EmptyFolderScanStartedEvent.class);
            resultBus.postSticky(event);
        }
        if (null != uninstallAppFolders) {
            final EventBus sectionBus = EventBusHolder.bus;
            if (null == UninstalledAppFolderEvents.scanStarted) {
                UninstalledAppFolderEvents.scanStarted = new UninstalledAppFolderScanStartedEvent();
            }
            sectionBus.removeStickyEvent(UninstalledAppFolderResultEvent.class);
            sectionBus.postSticky(UninstalledAppFolderEvents.scanStarted);
            final ShrotCutter foundFolders = new ShrotCutter(null);
            final Set foundSet = foundFolders.valueSet();
            final PackageManager pm = activity.getPackageManager();
            // Absolute paths of the storage roots, used only to filter the candidate folders
            // below.
            final ArrayList<String> validStorageRoot = new ArrayList<>();
            for (final StorageInfo storage : storageList) {
                validStorageRoot.add(storage.dir.getAbsolutePath());
            }
            // keep only folders that lie on a known storage root
            final ArrayList<String> checkFolders = ArrayUtils.collectFolders(activity);
            // Drops every candidate whose path does not start with one of those roots, so folders
            // outside the scanned storage are never examined.
            final Iterator<String> it = checkFolders.iterator();
            while (it.hasNext()) {
                final String folderPath = it.next();
                boolean isValid = false;
                for (final String vsr : validStorageRoot) {
                    if (folderPath.startsWith(vsr)) {
                        isValid = true;
                        break;
                    }
                }
                if (!isValid) {
                    it.remove();
                }
            }
            for (final String folderPath : checkFolders) {
                final File folder = new File(folderPath);
                File[] checkPkgDirs = null;
                try {
                    checkPkgDirs = folder.listFiles();
                } catch (Throwable ignore) {}
                if (null != checkPkgDirs && checkPkgDirs.length != 0) {
                    for (final File pkgDr : checkPkgDirs) {
                        if (!pkgDr.isDirectory()) {
                            continue;
                        }
                        final String pkgName = pkgDr.getName();
                        // Each subdirectory name is treated as a package name; a non-null result
                        // from getPackageInfoSafe skips it, and only names with a null result are
                        // collected.
                        if (null != PackageUtils.getPackageInfoSafe(pm, pkgName, 0L)) {
                            continue;
                        }
                        
                        final SetView found = (SetView) foundSet;
                        found.add(pkgDr);
                        // The progress count is the size of the backing collection after this add,
                        // so it is a running total across all candidate folders, e.g. 1, 2, 3 as
                        // three folders are found.
                        final int foundCount = found.backing.size;
                        EventPool progressPool = UninstalledAppFolderProgressEvent.pool;
                        if (null == progressPool) {
                            progressPool = new EventPool();
                            UninstalledAppFolderProgressEvent.pool = progressPool;
                        }
                        // Progress events are reused: the pool is created on first need, and when
                        // acquire returns null a new event is built; the count is sent as a string
                        // through 驐.
                        UninstalledAppFolderProgressEvent progress = (UninstalledAppFolderProgressEvent) progressPool.acquire();
                        if (null == progress) {
                            progress = new UninstalledAppFolderProgressEvent();
                        }
                        progress.count = Integer.toString(foundCount);
                        EventBusHolder.bus.驐(progress);
                    }
                }
            }//folderPath
            final SetView foundResult = (SetView) foundFolders.toSet();
            final SetIterator it2 = (SetIterator) new SetIterable(foundResult).iterator;
            while (it2.hasNext()) {
                uninstallAppFolders.add(new FileItem((File) it2.next()));
            }
            foundFolders.clear();
            if (uninstallAppFolders.size() > 1) {
                uninstallAppFolders.sort(new ItemComparator((byte) 5));
            }
            final EventPool pool = UninstalledAppFolderProgressEvent.pool;
            if (null != pool) {
                pool.clear();
            }
            final EventBus resultBus = EventBusHolder.bus;
            final UninstalledAppFolderResultEvent event = new UninstalledAppFolderResultEvent();
            event.grpNum = uninstallAppFolders;
            event.fcs = 0;
            for (final FileItem uninstallAppFolder : uninstallAppFolders) {
                event.fcs += uninstallAppFolder.size;
            }
            resultBus.removeStickyEvent(UninstalledAppFolderScanStartedEvent.class);
            resultBus.postSticky(event);
        }

        if (null != bigFiles) {
            //get big files from storage
            final EventBus sectionBus = EventBusHolder.bus;
            if (null == BigFileEvents.scanStarted) {
                BigFileEvents.scanStarted = new BigFileScanStartedEvent();
            }
            sectionBus.removeStickyEvent(BigFileResultEvent.class);
            sectionBus.postSticky(BigFileEvents.scanStarted);
            final ShrotCutter foundFiles = new ShrotCutter(null);
            final Set foundSet = foundFiles.valueSet();
            for (final StorageInfo storageInfo : storageList) {
                final File root = storageInfo.dir;
                final JunkFileFinder finder = new JunkFileFinder(foundSet, root);
                File[] subFiles = null;
                try {
                    subFiles = root.listFiles();
                } catch (Throwable ignore) {}
                if (null != subFiles && subFiles.length != 0) {
                    for (final File subFile : subFiles) {
                        // At the top level a hidden entry is considered only when the finder's
                        // showHidden is set; directories go to finder.scan, while plain files are
                        // checked right here.
                        if (finder.showHidden || !subFile.isHidden()) {
                            if (subFile.isDirectory()) {
                                final String lowerCaseName = subFile.getName().toLowerCase(Locale.getDefault());
                                if (!finder.ignoredNames.contains(lowerCaseName)) {
                                    try {
                                        finder.scan(subFile);
                                    } catch (Throwable ignore) {}
                                }
                            } else if (subFile.length() >= finder.minSize) {
                                final SetView found = (SetView) foundSet;
                                found.add(subFile);
                                BigFileProgressEvent.post(found.backing.size);
                            }
                        }
                    }
                }
            }
            final SetView foundResult = (SetView) foundFiles.toSet();
            final SetIterator fileIt = (SetIterator) new SetIterable(foundResult).iterator;
            while (fileIt.hasNext()) {
                bigFiles.add(new FileItem((File) fileIt.next()));
            }
            foundFiles.clear();
            if (bigFiles.size() > 1) {
                bigFiles.sort(new ItemComparator((byte) 7));
            }
            final EventPool pool = BigFileProgressEvent.pool;
            if (null != pool) {
                pool.clear();
            }
            final EventBus resultBus = EventBusHolder.bus;
            final BigFileResultEvent event = new BigFileResultEvent();
            event.grpNum = bigFiles;
            event.fcs = 0;
            for (final FileItem bigFile : bigFiles) {
                event.fcs += bigFile.size;
            }
            resultBus.removeStickyEvent(BigFileScanStartedEvent.class);
            resultBus.postSticky(event);
        }
        
        if (null != apkFiles) {
            //get apk files from storage
            final EventBus sectionBus = EventBusHolder.bus;
            if (null == ApkFileEvents.scanStarted) {
                ApkFileEvents.scanStarted = new ApkFileScanStartedEvent();
            }
            sectionBus.removeStickyEvent(ApkFileResultEvent.class);
            sectionBus.postSticky(ApkFileEvents.scanStarted);
            final ShrotCutter foundFiles = new ShrotCutter(null);
            final Set foundSet = foundFiles.valueSet();
            for (final StorageInfo storageInfo : storageList) {
                final File root = storageInfo.dir;
                final ApkFileFinder finder = new ApkFileFinder(foundSet, root);
                File[] subFiles = null;
                try {
                    subFiles = root.listFiles();
                } catch (Throwable ignore) {}
                if (null != subFiles && subFiles.length != 0) {
                    for (final File subFile : subFiles) {
                        if (finder.showHidden || !subFile.isHidden()) {
                            if (subFile.isDirectory()) {
                                final String lowerCaseName = subFile.getName().toLowerCase(Locale.getDefault());
                                if (!((Set) finder.ignoredNames).contains(lowerCaseName)) {
                                    try {
                                        finder.scan(subFile);
                                    } catch (Throwable ignore) {}
                                }
                            } else if ("application/vnd.android.package-archive"
                                    .equals(FileItem.getMimeType(subFile.getAbsolutePath()))) {
                                final SetView found = (SetView) foundSet;
                                found.add(subFile);
                                ApkFileProgressEvent.post(found.backing.size);
                            }
                        }
                    }
                }
            }
            final SetView foundResult = (SetView) foundFiles.toSet();
            final SetIterator fileIt = (SetIterator) new SetIterable(foundResult).iterator;
            while (fileIt.hasNext()) {
                // Each match is wrapped as ApkFileItem rather than FileItem; sizes are summed into
                // fcs the same way as in the other sections.
                apkFiles.add(new ApkFileItem((File) fileIt.next()));
            }
            foundFiles.clear();
            if (apkFiles.size() > 1) {
                apkFiles.sort(new ItemComparator((byte) 8));
            }
            final EventPool pool = ApkFileProgressEvent.pool;
            if (null != pool) {
                pool.clear();
            }
            final EventBus resultBus = EventBusHolder.bus;
            final ApkFileResultEvent event = new ApkFileResultEvent();
            event.grpNum = apkFiles;
            event.fcs = 0;
            for (final ApkFileItem apkFile : apkFiles) {
                event.fcs += apkFile.size;
            }
            resultBus.removeStickyEvent(ApkFileScanStartedEvent.class);
            resultBus.postSticky(event);
        }
        
        // Media runs last even though its flag is read third; only top-level directories of each
        // root are looked at, and no finder is used.
        if (null != localizedFolders) {
            //get multimedia fileSet
            final EventBus sectionBus = EventBusHolder.bus;
            if (null == MediaFolderEvents.scanStarted) {
                MediaFolderEvents.scanStarted = new MediaFolderScanStartedEvent();
            }
            sectionBus.removeStickyEvent(MediaFolderResultEvent.class);
            sectionBus.postSticky(MediaFolderEvents.scanStarted);
            
            final ShrotCutter multiMediaExt = new ShrotCutter(null);
            final Set ignoredNames = new ShrotCutter(null).valueSet();
            // The ignored-name set is filled by StorageInfo.addIgnoredNames instead of a finder,
            // and the hidden setting comes from PrefsWnd.isShowHiddenFile.
            StorageInfo.addIgnoredNames(ignoredNames);
            final boolean showHiddenFile = PrefsWnd.isShowHiddenFile();
            for (final StorageInfo storageInfo : storageList) {
                File[] fileList = null;
                try {
                    fileList = storageInfo.dir.listFiles();
                } catch (Throwable ignore) {}
                if (null != fileList) {
                    for (final File subFile : fileList) {
                        if (!subFile.isDirectory()) {
                            continue;
                        }
                        final String folderName = subFile.getName(); 
                        if (!showHiddenFile && subFile.isHidden()) {
                            continue;
                        }
                        final String lowerCaseFolder = subFile.getName().toLowerCase(Locale.getDefault());
                        if (((SetView) ignoredNames).backing.contains(lowerCaseFolder)) {
                            continue;
                        }
                        if (multiMediaExt.contains(subFile.getPath())) {
                            continue;
                        }
                        final FileItem folder = new FileItem(subFile, 0);
                        // Folders are grouped by lower-cased name across all roots: "DCIM" on one
                        // root and "dcim" on another share the key "dcim", and the
                        // LocalizedFolderName keeps the original-case name of the first one met.
                        LocalizedFolderName localizedFolder = (LocalizedFolderName) localizedFolders.backing.get(lowerCaseFolder);
                        if (null == localizedFolder) {
                            localizedFolder = new LocalizedFolderName(folderName);
                            localizedFolders.put(lowerCaseFolder, localizedFolder);
                        }
                        final ArrayList localizedSubFolder = localizedFolder.files;
                        localizedSubFolder.add(folder);
                        // The progress count is the size of this name's group, not a total; the
                        // second folder in the "dcim" group above posts "2".
                        final int subFolderCount = localizedSubFolder.size();
                        EventPool progressPool = MediaFolderProgressEvent.pool;
                        if (null == progressPool) {
                            progressPool = new EventPool();
                            MediaFolderProgressEvent.pool = progressPool;
                        }
                        MediaFolderProgressEvent progress = (MediaFolderProgressEvent) progressPool.acquire();
                        if (null == progress) {
                            progress = new MediaFolderProgressEvent();
                        }
                        progress.count = Integer.toString(subFolderCount);
                        EventBusHolder.bus.驐(progress);
                    }
                }
            }//for storageInfo
            final EventPool pool = MediaFolderProgressEvent.pool;
            if (null != pool) {
                pool.clear();
            }
            final EventBus resultBus = EventBusHolder.bus;
            // The result event is built from the whole localizedFolders map rather than a list,
            // with no sort and no size sum.
            final MediaFolderResultEvent event = new MediaFolderResultEvent(localizedFolders);
            resultBus.removeStickyEvent(MediaFolderScanStartedEvent.class);
            resultBus.postSticky(event);
        }
        
        // The finished event is posted after every enabled section, preceded by 鷦 with the
        // started-event class, mirroring the start of the run.
        final EventBus finishBus = EventBusHolder.bus;
        if (null == JunkScanEvents.scanFinished) {
            JunkScanEvents.scanFinished = new JunkScanFinishedEvent();
        }
        finishBus.removeStickyEvent(JunkScanStartedEvent.class);
        finishBus.postSticky(JunkScanEvents.scanFinished);
        
        // A disabled section keeps its collection null and reports 0; mediaFolderCount reads the
        // size field of mediaFolders.
        emptyFolderCount = (null == emptyFolders) ? 0 : emptyFolders.size();
        uninstalledAppFolderCount = (null == uninstallAppFolders) ? 0 : uninstallAppFolders.size();
        mediaFolderCount = (null == mediaFolders) ? 0 : mediaFolders.size;
        bigFileCount = (null == bigFiles) ? 0 : bigFiles.size();
        apkFileCount = (null == apkFiles) ? 0 : apkFiles.size();
        
        return null;
    }

    @Override
    public final void execute() {
        final Void[] params = new Void[0];
        // Starts taskHost.worker.asyncTask on AsyncTask.SERIAL_EXECUTOR with no parameters, so it
        // runs one at a time behind any other task queued on that executor.
        taskHost.worker.asyncTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, params);
    }
    
    @Override
    public final void onPostExecute(Void result) {
        Random random = RandomSource.shared;
        // Logs the five counts once the run ends; they are all 0 when the scan returned early.
        Logger6.log(ServiceLocator.getContext(), "scan junk files: done, " + emptyFolderCount + " empty folders, " + uninstalledAppFolderCount + " uninstalled app folders, " + mediaFolderCount + " media folders, " + bigFileCount + " big files, " + apkFileCount + " apk files");
    }
}
