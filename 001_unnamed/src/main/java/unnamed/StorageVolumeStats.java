/*
 * Models one storage volume's root and byte counts, and scans volumes for files and folders.
 * getStorageList builds entries for each root, and updateStats then reads a mounted volume's free
 * and total bytes. Three nested scanners each walk a tree recursively into a caller-supplied set
 * and post the set's size after each addition. They collect files at or above a size threshold,
 * package archives, and folders whose whole tree holds nothing but .nomedia files.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import androidx.collection.MutableScatterSet;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.wnd.PrefWnd;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

public final class StorageVolumeStats {
	public boolean useLegacyStats;
	public File storageRoot;
	public long totalBytes;
	public long freeBytes;

	public final void updateStats() {
		File root = storageRoot;

		String state;
		try {
			state = Environment.getStorageState(root);
		} catch (Throwable err) {
			// A failed lookup yields a state that is not MEDIA_MOUNTED, so both counts stay -1.
			state = "unknown";
		}
		// Both counts start at -1, so an unmounted volume or a failed stat reports -1 rather than
		// old values; a failure after the free count is read leaves that count set.
		totalBytes = -1;
		freeBytes = -1;
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			try {
				StatFs stat = new StatFs(root.getAbsolutePath());
				freeBytes = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();

				if (useLegacyStats) {
					totalBytes = StorageSizeCompat.getLegacyTotalBytes(stat);
				} else {
					totalBytes = StorageSizeCompat.getTotalBytes(stat);
				}
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * The storage roots to scan: the primary external storage first, then the root of each other
	 * volume that has an app data folder (.../Android/data), each once.
	 */
	public static ArrayList<StorageVolumeStats> getStorageList() {
		Context context = CoreApp.Companion.getInstance();
		ArrayList<String> paths = new ArrayList<String>();
		paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
		for (String dataRoot : ExternalStorageFinder.findExternalRoots(context)) {
			// Going two parents up gives the volume root: /storage/X/Android/data becomes
			// /storage/X/Android, then /storage/X.
			File android = new File(dataRoot).getParentFile();
			File root = android == null ? null : android.getParentFile();
			if (root != null && !paths.contains(root.getAbsolutePath())) {
				paths.add(root.getAbsolutePath());
			}
		}
		ArrayList<StorageVolumeStats> list = new ArrayList<StorageVolumeStats>(paths.size());
		for (String path : paths) {
			StorageVolumeStats stats = new StorageVolumeStats();
			stats.storageRoot = new File(path);
			list.add(stats);
		}
		return list;
	}

	public static final class ExternalStorageFinder {
		/**
		 * Cuts each external files path just before the package name and its separator:
		 * /storage/X/Android/data/pkg/files becomes /storage/X/Android/data.
		 */
		public static ArrayList<String> findExternalRoots(Context ctx) {
			ArrayList<String> roots = new ArrayList<String>();

			String pkgName = ctx.getPackageName();
			File[] dirs = null;
			try {
				dirs = ctx.getExternalFilesDirs(null);
			} catch (Exception e) {
			}
			if (null != dirs) {
				for (File dir : dirs) {
					// The array may hold null for a volume that is not available, and such entries
					// are skipped.
					if (null == dir) {
						continue;
					}
					String absPath = dir.getAbsolutePath();
					int pkgBeg = absPath.indexOf(pkgName);
					if (pkgBeg > 0) {
						String root = absPath.substring(0, pkgBeg - 1);
						roots.add(root);
					}
				}
			}
			return roots;
		}
	}

	/**
	 * Names are stored lowercased with a fixed locale, so they match lowercased names whatever the
	 * device locale is.
	 */
	public static void addSkippedNames(Set<String> skippedNames) {
		/* Always skip these folders */
		skippedNames.add("LOST.DIR".toLowerCase(Locale.US));
		skippedNames.add(".android_secure".toLowerCase(Locale.US));
	}

	public static void addKnownNames(Set<String> knownNames) {
		IgnoredFoldersCache ignoredFolders = IgnoredFoldersCache.getInstance();

		int count = ignoredFolders.folders.size();
		for (int i = 0; i < count; i++) {
			knownNames.add(ignoredFolders.folders.keyAt(i));
		}
	}

	public static final class LargeFileScanner {
		public final Set<String> skipNames;
		public final long minSize;
		public final boolean showHidden;
		public final Set<File> found;

		public LargeFileScanner(FragmentActivity activity, Set<File> found, File storageRoot) {
			this.found = found;
			skipNames = new MutableScatterSet<String>().asMutableSet();
			StorageVolumeStats.addSkippedNames(skipNames);
			StorageVolumeStats.addKnownNames(skipNames);
			// The stored minimum is multiplied by 1024, so 100 becomes a 102,400-byte threshold.
			minSize = PrefWnd.getBigFileMinSize(activity) * 1024L;
			showHidden = PrefWnd.SettingsFragment.getPrefs(activity).getBoolean("show_hidden_files", false);
		}

		public final void scan(File dir) {
			File[] children = null;
			try {
				children = dir.listFiles();
			} catch (Throwable err) {
			}
			if (null == children || children.length == 0) {
				return;
			}

			for (File child : children) {
				// Hidden entries, folders included, are skipped whole unless the show-hidden
				// setting is on.
				if (!showHidden && child.isHidden()) {
					continue;
				}

				if (child.isDirectory()) {
					scan(child);
				} else if (child.length() >= minSize) {
					found.add(child);
					PooledIntMessage.postValue(found.size());
				}
			}
		}
	}

	public static final class MediaFolderScanner {
		public final Set<String> skipNames;
		public final ArrayList<String> storageRoots;
		public final Set<File> found;

		public MediaFolderScanner(FragmentActivity activity, Set<File> found, File storageRoot) {
			this.found = found;
			skipNames = new MutableScatterSet<String>().asMutableSet();
			// Loads the package registry on first use; every known package name is then added to
			// the skip names.
			if (null == PackageRegistry.instance) {
				PackageRegistry.load();
			}
			for (String pkg : PackageRegistry.instance.getPackages().keySet()) {
				skipNames.add(pkg);
			}
			StorageVolumeStats.addSkippedNames(skipNames);
			StorageVolumeStats.addKnownNames(skipNames);
			storageRoots = ExternalStorageFinder.findExternalRoots(activity);
		}

		public final boolean scan(File dir) {
			File[] children = null;
			try {
				children = dir.listFiles();
			} catch (Throwable err) {
			}
			// empty folder, consider media folder
			if (null == children || children.length == 0) {
				// A folder that cannot be listed is treated the same as an empty one.
				found.add(dir);
				IntEventPoster.post(found.size());
				return true;
			}

			boolean media = true;
			// Every child is visited even after one fails to qualify, so qualifying subfolders
			// deeper down are still recorded.
			for (File child : children) {
				boolean childMedia;
				if (child.isDirectory()) {
					childMedia = scan(child);
				} else {
					// A file counts only if it is named exactly .nomedia; any other file keeps the
					// folder from qualifying.
					childMedia = child.getName().equals(".nomedia");
				}

				if (!childMedia) {
					media = false;
				}
			}

			if (media) {
				// When the whole folder qualifies, its subfolders' entries give way to the folder
				// itself, so only the topmost qualifying folder stays: a/b and a/c collapse into
				// a.
				for (File child : children) {
					if (child.isDirectory()) {
						found.remove(child);
					}
				}
				found.add(dir);
				IntEventPoster.post(found.size());
			}
			return media;
		}
	}

	public static final class ApkFileScanner {
		public final Set<String> skipNames;
		public final boolean showHidden;
		public final Set<File> found;

		public ApkFileScanner(FragmentActivity activity, Set<File> found, File storageRoot) {
			this.found = found;
			skipNames = new MutableScatterSet<String>().asMutableSet();
			StorageVolumeStats.addSkippedNames(skipNames);
			StorageVolumeStats.addKnownNames(skipNames);
			showHidden = PrefWnd.SettingsFragment.getPrefs(activity).getBoolean("show_hidden_files", false);
		}

		public final void scan(File dir) {
			File[] children = null;
			try {
				children = dir.listFiles();
			} catch (Throwable err) {
			}
			if (null == children || children.length == 0) {
				return;
			}

			for (File child : children) {
				if (!showHidden && child.isHidden()) {
					continue;
				}

				if (child.isDirectory()) {
					scan(child);
				} else if ("application/vnd.android.package-archive".equals(MimeFileInfo.getMimeType(child.getAbsolutePath()))) {
					found.add(child);
					ValueEvent.publish(found.size());
				}
			}
		}
	}
}
