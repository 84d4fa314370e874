/*
 * Runs a background scan of the storage volumes for five optional result lists (emptyFiles,
 * unInstalledFolders, media, bigFiles and apkFiles) and publishes each as a sticky EventBus event.
 * show() attaches a headless instance under the tag "cbz", with one boolean argument per list.
 * doInBackground reads those flags, creates a container only for the enabled lists, and walks
 * every volume from StorageVolumeStats.getStorageList(). For each list it first posts a sticky
 * in-progress marker and then swaps it for the finished record. The media list runs last, and the
 * counts stored in fields feed the log line in onPostExecute.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterSet;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class JunkScanFragment extends BaseAsyncTask {
    /**
     * These counts are written only at the end of doInBackground and read by onPostExecute; each
     * stays 0 for a disabled list or when no activity was attached.
     */
    public int emptyFolderCount;
    public int uninstalledAppFolderCount;
    public int mediaFolderCount;
    public int bigFileCount;
    public int apkFileCount;

    /**
     * Builds the argument Bundle once and then either forces a fresh scan or starts one only if
     * none is attached. The fragment is added without a container, so it has no view and exists
     * only to run the task.
     */
    public static void show(blBaseGgFrgWnd wnd, boolean scanEmpty, boolean scanUninstalled,
                            boolean scanMedia, boolean scanBig, boolean scanApk, boolean replaceExisting) {
        final FragmentManager fragmentManager = wnd.getSupportFragmentManager();
        // The same "cbz" tag is used by both add calls below, so this lookup finds any instance
        // that show() attached earlier.
        final JunkScanFragment existingFragment = (JunkScanFragment)fragmentManager.findFragmentByTag("cbz");

        final Bundle args = new Bundle();
        args.putBoolean("sef", scanEmpty);
        args.putBoolean("suaf", scanUninstalled);
        args.putBoolean("smf", scanMedia);
        args.putBoolean("sbf", scanBig);
        args.putBoolean("saf", scanApk);

        // Removing the old instance and adding the new one in a single transaction restarts the
        // scan with the new flags.
        if (replaceExisting) {
            final FragmentTransaction ft = fragmentManager.beginTransaction();
            if (existingFragment != null) {
                ft.remove(existingFragment);
            }
            JunkScanFragment frg = new JunkScanFragment();
            frg.setArguments(args);
            ft.add(frg, "cbz");
            UiUtils.commitSafely(wnd, ft);
        } else {
            // Without replacement, an attached instance keeps its original arguments and the flags
            // passed here are dropped.
            if (existingFragment == null) {
                JunkScanFragment frg = new JunkScanFragment();
                frg.setArguments(args);
                final FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(frg, "cbz");
                UiUtils.commitSafely(wnd, ft);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object doInBackground(Object[] params) {
        // With no activity there is no PackageManager or preferences to use, so the counts are
        // reset and no events are posted at all.
        if (getActivity() == null) {
            emptyFolderCount = 0;
            uninstalledAppFolderCount = 0;
            mediaFolderCount = 0;
            bigFileCount = 0;
            apkFileCount = 0;
            return null;
        }

        // Defaults are true, so a missing Bundle or a missing key enables that list; for example,
        // no arguments at all scans all five.
        boolean scanEmpty = true;
        boolean scanUninstalled = true;
        boolean scanMedia = true;
        boolean scanBig = true;
        boolean scanApk = true;

        final Bundle args = getArguments();
        if (args != null) {
            scanEmpty = args.getBoolean("sef", true);
            scanUninstalled = args.getBoolean("suaf", true);
            scanMedia = args.getBoolean("smf", true);
            scanBig = args.getBoolean("sbf", true);
            scanApk = args.getBoolean("saf", true);
        }

        // A null container marks a disabled list; each block below is entered only when its
        // container is non-null.
        final ArrayList<MimeFileInfo> emptyFiles = scanEmpty ? new ArrayList<>() : null;
        final ArrayList<MimeFileInfo> unInstalledFolders = scanUninstalled ? new ArrayList<>() : null;
        final MutableScatterMap<String, LocalizedFolderName> media = scanMedia ? new MutableScatterMap<>() : null;
        final ArrayList<MimeFileInfo> bigFiles = scanBig ? new ArrayList<>() : null;
        final ArrayList<MimeFileInfo> apkFiles = scanApk ? new ArrayList<>() : null;

        final FragmentActivity activity = getActivity();
        // Map view over media, so the entries put through it are counted by media.getSize() at the
        // end.
        final Map mediaFolders = media == null ? null : media.asMutableMap();

        // announce the scan start, replacing a previous "finished" event
        final EventBus bus = EventBusHolder.bus;
        // The shared marker is created lazily and reused by every run.
        if (SetupStateHolder.permissionStep == null) {
            SetupStateHolder.permissionStep = new SetupStateHolder.PermissionStep();
        }
        bus.removeStickyEvent(SetupStateHolder.AppSetupStep.class);
        bus.postSticky(SetupStateHolder.permissionStep);
        // One storage list is shared by all five scans, so every list covers the same volumes.
        final ArrayList<StorageVolumeStats> list = StorageVolumeStats.getStorageList();

        if (emptyFiles != null) {
            if (Registry.token == null) {
                Registry.token = new Registry.Token();
            }
            // Each block follows the same swap: remove the sticky result class and post the
            // marker, scan, then remove the marker class and post the new record. A sticky
            // subscriber therefore sees either the marker or the latest result, never both.
            bus.removeStickyEvent(Registry.Record.class);
            bus.postSticky(Registry.token);
            // found is the mutable Set view handed to each per-volume scanner; the results are
            // read back from the same MutableScatterSet through asSet(). Being a set, a folder
            // reached twice is kept once.
            final MutableScatterSet<File> scanner = new MutableScatterSet<>();
            final Set<File> found = scanner.asMutableSet();
            final int count = list.size();
            for (int scan = 0; scan < count; ++scan) {
                final StorageVolumeStats stats = (StorageVolumeStats)list.get(scan);
                final File storageRoot = stats.storageRoot;
                final StorageVolumeStats.MediaFolderScanner mediaScanner =
                        new StorageVolumeStats.MediaFolderScanner(activity, found, storageRoot);

                // A listFiles failure is treated like an empty volume, and that volume is skipped.
                File[] folders = null;
                try {
                    folders = storageRoot.listFiles();
                } catch (Throwable ex) {
                }
                if (folders != null && folders.length != 0) {
                    for (final File folder : folders) {
                        if (folder.isDirectory()) {
                            final String name = folder.getName().toLowerCase(Locale.getDefault());
                            // skipNames is matched against the name lowercased with the default
                            // locale, so "Android" and "android" are skipped alike.
                            if (!mediaScanner.skipNames.contains(name)) {
                                try {
                                    // Errors from one folder are swallowed so that a single
                                    // unreadable folder does not stop the rest of the volume.
                                    mediaScanner.scan(folder);
                                } catch (Throwable ex) {
                                }
                            }
                        }
                    }

                    // drop folders lying directly below a storage root
                    for (Iterator<File> it = mediaScanner.found.iterator(); it.hasNext(); ) {
                        // This pass runs after each volume, over everything found so far. With
                        // root "/storage/emulated/0", the path "/storage/emulated/0/DCIM" leaves
                        // "/DCIM", whose last separator is at 0, so it is removed.
                        // "/storage/emulated/0/DCIM/x" leaves "/DCIM/x", whose last separator is
                        // at 5, so it is kept.
                        final String path = it.next().getAbsolutePath();
                        final ArrayList<String> roots = mediaScanner.storageRoots;
                        String root = null;
                        for (String rootPath : roots) {
                            if (path.startsWith(rootPath) && path.length() > rootPath.length()) {
                                root = path.substring(rootPath.length());
                                break;
                            }
                        }
                        // A path that matches no root (root stays null) is always kept.
                        if (root != null && root.lastIndexOf(File.separatorChar) <= 0) {
                            it.remove();
                        }
                    }
                }
            }
            Set<File> files = scanner.asSet();
            for (File file : files) {
                emptyFiles.add(new MimeFileInfo(file));
            }
            scanner.clear();
            // Sorting is skipped for zero or one entries; ByNameComparator orders the rest.
            if (emptyFiles.size() > 1) {
                Collections.sort(emptyFiles, new ByNameComparator());
            }
            // The progress pool is cleared once the scan no longer posts progress for this list.
            final ObjectPool<IntEventPoster> progressPool = IntEventPoster.pool;
            if (progressPool != null) {
                progressPool.clear();
            }
            final EventBus resultBus = EventBusHolder.bus;
            // timestamp is used as the running total of entry sizes; for example, sizes 0 and 4096
            // give 4096.
            final Registry.Record registry = new Registry.Record(0);
            registry.items = emptyFiles;
            registry.timestamp = 0L;
            final int total = emptyFiles.size();
            for (int scan = 0; scan < total; ++scan) {
                registry.timestamp += emptyFiles.get(scan).size;
            }
            // The marker goes away only after the record is complete, so a subscriber never sees a
            // half-filled list.
            resultBus.removeStickyEvent(Registry.Token.class);
            resultBus.postSticky(registry);
        }

        if (unInstalledFolders != null) {
            final EventBus markerBus = EventBusHolder.bus;
            if (UninstalledAppFolderEvents.cache == null) {
                UninstalledAppFolderEvents.cache = new UninstalledAppFolderEvents.Cache();
            }
            markerBus.removeStickyEvent(UninstalledAppFolderEvents.Record.class);
            markerBus.postSticky(UninstalledAppFolderEvents.cache);
            final MutableScatterSet<File> scanner = new MutableScatterSet<>();
            final Set<File> found = scanner.asMutableSet();
            final PackageManager pm = activity.getPackageManager();
            // The absolute paths of the scanned volumes, used to keep only the external roots that
            // lie on one of them.
            final ArrayList<String> assignedRoots = new ArrayList<>();
            final int storageCount = list.size();
            for (int i = 0; i < storageCount; ++i) {
                final StorageVolumeStats stats = (StorageVolumeStats)list.get(i);
                assignedRoots.add(stats.storageRoot.getAbsolutePath());
            }
            final ArrayList<String> roots = StorageVolumeStats.ExternalStorageFinder.findExternalRoots(activity);
            // Drops each external root that does not start with a volume path; for example,
            // "/storage/emulated/0/Android/data" is kept when "/storage/emulated/0" is a volume.
            for (Iterator<String> rootIt = roots.iterator(); rootIt.hasNext(); ) {
                final String rootPath = rootIt.next();
                boolean assigned = false;
                for (String assignedRoot : assignedRoots) {
                    if (rootPath.startsWith(assignedRoot)) {
                        assigned = true;
                        break;
                    }
                }
                if (!assigned) {
                    rootIt.remove();
                }
            }
            for (String rootPath : roots) {
                File storageDir = new File(rootPath);
                File[] folders = null;
                try {
                    folders = storageDir.listFiles();
                } catch (Throwable ex) {
                }
                if (folders != null && folders.length != 0) {
                    for (File folder : folders) {
                        if (folder.isDirectory()) {
                            // A direct child directory counts when its name does not resolve to an
                            // installed package through getPackageInfoOrNull with flags 0.
                            if (PackageUtils.getPackageInfoOrNull(pm, folder.getName(), 0L) == null) {
                                found.add(folder);
                                // The posted text is the number of distinct folders so far; a
                                // folder seen twice leaves the count unchanged but still posts.
                                final int size = found.size();
                                if (StatusMessage.pool == null) {
                                    StatusMessage.pool = new ObjectPool<>();
                                }
                                // Progress events come from a shared pool when one is free, and
                                // otherwise a new event is allocated.
                                StatusMessage event = StatusMessage.pool.acquire();
                                if (event == null) {
                                    event = new StatusMessage();
                                }
                                event.text = Integer.toString(size);
                                EventBusHolder.bus.post(event);
                            }
                        }
                    }
                }
            }
            Set<File> files = scanner.asSet();
            for (File file : files) {
                unInstalledFolders.add(new MimeFileInfo(file));
            }
            scanner.clear();
            if (unInstalledFolders.size() > 1) {
                Collections.sort(unInstalledFolders, new DescendingSizeComparator());
            }
            final ObjectPool<StatusMessage> progressPool = StatusMessage.pool;
            if (progressPool != null) {
                progressPool.clear();
            }
            final EventBus resultBus = EventBusHolder.bus;
            final UninstalledAppFolderEvents.Record registry = new UninstalledAppFolderEvents.Record(0);
            registry.items = unInstalledFolders;
            registry.timestamp = 0L;
            // The bytes are summed into timestamp.
            int folderEntryCount = unInstalledFolders.size();
            for (int i = 0; i < folderEntryCount; ++i) {
                registry.timestamp += unInstalledFolders.get(i).size;
            }
            // Same swap as above: the marker is removed only after the record has been filled.
            resultBus.removeStickyEvent(UninstalledAppFolderEvents.Cache.class);
            resultBus.postSticky(registry);
        }

        if (bigFiles != null) {
            final EventBus markerBus = EventBusHolder.bus;
            if (BigFileEvents.marker == null) {
                BigFileEvents.marker = new BigFileEvents.Marker();
            }
            markerBus.removeStickyEvent(BigFileEvents.TimestampedEntries.class);
            markerBus.postSticky(BigFileEvents.marker);
            final MutableScatterSet<File> scanner = new MutableScatterSet<>();
            final Set<File> found = scanner.asMutableSet();
            final int scanCount = list.size();
            for (int i = 0; i < scanCount; ++i) {
                final StorageVolumeStats stats = (StorageVolumeStats)list.get(i);
                final File storageRoot = stats.storageRoot;
                final StorageVolumeStats.LargeFileScanner bigFileScanner =
                        new StorageVolumeStats.LargeFileScanner(activity, found, storageRoot);
                File[] children = null;
                try {
                    children = storageRoot.listFiles();
                } catch (Throwable ex) {
                }
                if (children != null && children.length != 0) {
                    for (File child : children) {
                        // Hidden entries are skipped unless the scanner's showHidden is set. The
                        // check covers both files and directories at the top level of the volume.
                        if (bigFileScanner.showHidden || !child.isHidden()) {
                            if (child.isDirectory()) {
                                final String name = child.getName().toLowerCase(Locale.getDefault());
                                if (!bigFileScanner.skipNames.contains(name)) {
                                    try {
                                        bigFileScanner.scan(child);
                                    } catch (Throwable ex) {
                                    }
                                }
                            } else if (child.length() >= bigFileScanner.minSize) {
                                // Top-level files are compared with minSize here; files in
                                // subfolders are left to bigFileScanner.scan.
                                found.add(child);
                                // Progress carries the number of distinct big files found so far.
                                PooledIntMessage.postValue(found.size());
                            }
                        }
                    }
                }
            }
            Set<File> files = scanner.asSet();
            for (File file : files) {
                bigFiles.add(new MimeFileInfo(file));
            }
            scanner.clear();
            if (bigFiles.size() > 1) {
                // BigFileSizeComparator orders the list only when it has two or more entries.
                Collections.sort(bigFiles, new BigFileSizeComparator());
            }
            final ObjectPool<PooledIntMessage> progressPool = PooledIntMessage.pool;
            if (progressPool != null) {
                progressPool.clear();
            }
            final EventBus resultBus = EventBusHolder.bus;
            final BigFileEvents.TimestampedEntries emitter = new BigFileEvents.TimestampedEntries(0);
            emitter.entries = bigFiles;
            emitter.timestamp = 0L;
            int bigFileCount = bigFiles.size();
            for (int i = 0; i < bigFileCount; ++i) {
                emitter.timestamp += bigFiles.get(i).size;
            }
            // The big-file marker is replaced by the record that holds the entries and their
            // summed sizes.
            resultBus.removeStickyEvent(BigFileEvents.Marker.class);
            resultBus.postSticky(emitter);
        }

        if (apkFiles != null) {
            final EventBus markerBus = EventBusHolder.bus;
            if (ApkScanEvents.cachedMarker == null) {
                ApkScanEvents.cachedMarker = new ApkScanEvents.CacheMarker();
            }
            // The APK list uses its own marker and record classes but the same remove-then-post
            // swap.
            markerBus.removeStickyEvent(ApkScanEvents.CacheEntry.class);
            markerBus.postSticky(ApkScanEvents.cachedMarker);
            final MutableScatterSet<File> scanner = new MutableScatterSet<>();
            final Set<File> found = scanner.asMutableSet();
            final int scanCount = list.size();
            for (int i = 0; i < scanCount; ++i) {
                final StorageVolumeStats stats = (StorageVolumeStats)list.get(i);
                final File storageRoot = stats.storageRoot;
                final StorageVolumeStats.ApkFileScanner apkScanner =
                        new StorageVolumeStats.ApkFileScanner(activity, found, storageRoot);
                File[] children = null;
                try {
                    children = storageRoot.listFiles();
                } catch (Throwable ex) {
                }
                if (children != null && children.length != 0) {
                    for (File child : children) {
                        if (apkScanner.showHidden || !child.isHidden()) {
                            if (child.isDirectory()) {
                                final String name = child.getName().toLowerCase(Locale.getDefault());
                                if (!apkScanner.skipNames.contains(name)) {
                                    try {
                                        apkScanner.scan(child);
                                    } catch (Throwable ex) {
                                    }
                                }
                            } else if ("application/vnd.android.package-archive"
                                    .equals(MimeFileInfo.getMimeType(child.getAbsolutePath()))) {
                                // A top-level file qualifies only when its MIME type, looked up
                                // from the path, is exactly the Android package archive type.
                                found.add(child);
                                ValueEvent.publish(found.size());
                            }
                        }
                    }
                }
            }
            Set<File> files = scanner.asSet();
            for (File file : files) {
                // Unlike the other lists, entries here are wrapped as ApkArchiveFile.
                apkFiles.add(new ApkArchiveFile(file));
            }
            scanner.clear();
            if (apkFiles.size() > 1) {
                Collections.sort(apkFiles, new DescendingSizeComparator());
            }
            final ObjectPool<ValueEvent> progressPool = ValueEvent.pool;
            if (progressPool != null) {
                progressPool.clear();
            }
            final EventBus resultBus = EventBusHolder.bus;
            // This record keeps its sum in totalSize rather than in timestamp.
            final ApkScanEvents.CacheEntry emitter = new ApkScanEvents.CacheEntry(0);
            emitter.items = apkFiles;
            emitter.totalSize = 0L;
            int apkCount = apkFiles.size();
            for (int i = 0; i < apkCount; ++i) {
                emitter.totalSize += apkFiles.get(i).size;
            }
            resultBus.removeStickyEvent(ApkScanEvents.CacheMarker.class);
            resultBus.postSticky(emitter);
        }

        if (mediaFolders != null) {
            final EventBus markerBus = EventBusHolder.bus;
            if (ConfigRegistry.currentKind == null) {
                ConfigRegistry.currentKind = new ConfigRegistry.ConfigKind();
            }
            markerBus.removeStickyEvent(ConfigRegistry.MapHolder.class);
            markerBus.postSticky(ConfigRegistry.currentKind);
            final ScatterSet<String> skippedPaths = new MutableScatterSet<>();
            final Set<String> skippedNames = new MutableScatterSet<String>().asMutableSet();
            // skippedNames is filled from the shared list in StorageVolumeStats and compared with
            // lowercased names.
            StorageVolumeStats.addSkippedNames(skippedNames);
            // Hidden folders are included only when the "show_hidden_files" preference is on; it
            // defaults to false.
            final boolean showHidden = PrefWnd.SettingsFragment.getPrefs(activity).getBoolean("show_hidden_files", false);
            final int count = list.size();
            for (int i = 0; i < count; ++i) {
                final StorageVolumeStats stats = (StorageVolumeStats)list.get(i);
                final File root = stats.storageRoot;
                File[] children = null;
                try {
                    children = root.listFiles();
                } catch (Throwable ex) {
                }
                // Only top-level directories of each volume are taken; there is no recursion here,
                // and the size is measured per folder.
                if (children != null) {
                    for (File child : children) {
                        if (child.isDirectory()) {
                            final String name = child.getName();
                            if (!showHidden) {
                                if (child.isHidden()) {
                                    continue;
                                }
                            }
                            // Grouping uses the lowercased name, so "DCIM" on two volumes ends up
                            // as one entry holding two MimeFileInfo items.
                            final String key = child.getName().toLowerCase(Locale.getDefault());
                            if (skippedNames.contains(key)) {
                                continue;
                            }
                            final String absolutePath = child.getPath();
                            if (skippedPaths.contains(absolutePath)) {
                                continue;
                            }
                            final MimeFileInfo info = new MimeFileInfo();
                            info.file = child;
                            // The size of each folder comes from DirectorySize.directorySize. The
                            // file field is set directly instead of going through the File
                            // constructor used elsewhere.
                            info.size = DirectorySize.directorySize(child);
                            LocalizedFolderName mediaFolder = (LocalizedFolderName)mediaFolders.get(key);
                            if (mediaFolder == null) {
                                // A new group takes the original-case name of the first folder
                                // seen with that key.
                                mediaFolder = new LocalizedFolderName(name);
                                mediaFolders.put(key, mediaFolder);
                            }
                            final ArrayList<MimeFileInfo> folderFiles = mediaFolder.files;
                            folderFiles.add(info);
                            // Progress here reports the size of this folder's group, not a total
                            // across all groups.
                            final int folderCount = folderFiles.size();
                            if (FolderScanProgress.pool == null) {
                                FolderScanProgress.pool = new ObjectPool<>();
                            }
                            FolderScanProgress holder = FolderScanProgress.pool.acquire();
                            if (holder == null) {
                                holder = new FolderScanProgress();
                            }
                            holder.value = Integer.toString(folderCount);
                            EventBusHolder.bus.post(holder);
                        }
                    }
                }
            }
            final ObjectPool<FolderScanProgress> progressPool = FolderScanProgress.pool;
            if (progressPool != null) {
                progressPool.clear();
            }
            final EventBus resultBus = EventBusHolder.bus;
            // The record wraps the whole map, keyed by lowercased folder name.
            final ConfigRegistry.MapHolder holder = new ConfigRegistry.MapHolder(mediaFolders);
            resultBus.removeStickyEvent(ConfigRegistry.ConfigKind.class);
            resultBus.postSticky(holder);
        }

        // The done event replaces the start event posted at the top, whichever lists ran.
        final EventBus doneBus = EventBusHolder.bus;
        if (SetupStateHolder.appSetupStep == null) {
            SetupStateHolder.appSetupStep = new SetupStateHolder.AppSetupStep();
        }
        doneBus.removeStickyEvent(SetupStateHolder.PermissionStep.class);
        doneBus.postSticky(SetupStateHolder.appSetupStep);

        // Disabled lists report 0. The media count is the number of name groups, not of folders.
        emptyFolderCount = emptyFiles == null ? 0 : emptyFiles.size();
        uninstalledAppFolderCount = unInstalledFolders == null ? 0 : unInstalledFolders.size();
        mediaFolderCount = media == null ? 0 : media.getSize();
        bigFileCount = bigFiles == null ? 0 : bigFiles.size();
        apkFileCount = apkFiles == null ? 0 : apkFiles.size();
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        // Builds the summary from the counts set by doInBackground and passes it to
        // LogFacade.isAllowed.
        LogFacade.isAllowed(CoreApp.Companion.getInstance(), "scan junk files: done, " + emptyFolderCount +  " empty folders, " +
                uninstalledAppFolderCount + " uninstalled app folders, " +
                mediaFolderCount + " media folders, " +
                bigFileCount + " big files, " +
                apkFileCount + " apk files");
    }

    @Override
    public final void onPreExecute() {
        LogFacade.isAllowed(CoreApp.Companion.getInstance(), "scan junk files: start");
    }

    @Override
    public final void startTask() {
        // The task runs on AsyncTask.SERIAL_EXECUTOR, so it queues behind any other task submitted
        // there in this process.
        final Void[] noParams = new Void[0];
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, noParams);
    }
}
