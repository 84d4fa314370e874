/*
 * Holds the settings and the last measured figures for one circular storage widget, keyed by
 * widget id. load reads the settings from the "widget_circle" preferences, savePrefs and
 * clearPrefs write or remove them, and refreshAll moves them when widget ids change. refresh sums
 * total, free, used and cache bytes over the volumes chosen by storageMode and formats the figure
 * picked by displayMode into text. loadVolumeOptions builds the volume choices once per instance,
 * and indexOfMode finds a mode's position among them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;
import android.text.TextUtils;
import android.util.SparseArray;

import com.lorsaza.gphone.acc.pref.PrefsWnd;

import java.io.File;
import java.util.ArrayList;

public final class WidgetCircleConfig {
    /**
     * A shared scratch buffer reused by every prefKey call; touch it only while holding the
     * WidgetCircleConfig class lock, as prefKey does.
     */
    public static final StringBuffer keyBuffer = new StringBuffer(64);
    public int accentColor;
    public float alpha;
    /**
     * Set by refresh to the summed cache byte count, not to free space. It is -1 when the chosen
     * single volume could not be measured.
     */
    public long availableBytes;
    /**
     * The result of StoragePaths.getCachePath(true), looked up at most once per instance. It may
     * be null, which loadVolumeOptions treats as no secondary volume.
     */
    public String cachedPath;
    public float borderWidth;
    public int id;
    public int backgroundColor;
    public String label;
    /**
     * Picks which measured figure refresh formats into text.
     */
    public int displayMode;
    public int trackColor;
    public int strokeWidth;
    /**
     * Holds mode values parallel to volumeLabels: entry i is the storageMode for label i. Both
     * stay null until loadVolumeOptions runs.
     */
    public int[] optionIndices;
    public int fillColor;
    public int textStyle;
    public int padding;
    public int innerRadius;
    public String[] volumeLabels;
    public int ringColor;
    public long totalBytes;
    public int outerRadius;
    public String text;
    /**
     * Marks cachedPath as looked up, so a null result is not fetched again.
     */
    public boolean pathCached;
    public float scale;
    /**
     * Chooses what refresh measures: 0 the SystemCompat totals, 1 the external directory, 2 the
     * cached secondary path, 3 all of them. These are the same values that optionIndices offers.
     */
    public int storageMode;
    public long freeBytes;
    public long usedBytes;

    /**
     * Concatenates prefix and id, so prefKey(42, "w") gives "w42". The class lock stops two
     * threads clearing and appending to keyBuffer at once, and toString copies the key out before
     * the lock is released.
     */
    public static String prefKey(int id, String prefix) {
        synchronized (WidgetCircleConfig.class) {
            StringBuffer stringBuffer = keyBuffer;
            stringBuffer.setLength(0);
            return stringBuffer.append(prefix).append(id).toString();
        }
    }

    /**
     * Moves settings by position, so oldIds[i] becomes newIds[i]; newIds must be at least as long
     * as oldIds or the loop throws ArrayIndexOutOfBoundsException. Every config is loaded with
     * style 1 before any is rewritten, so a new id equal to a later old id cannot overwrite
     * settings still to be read.
     */
    public static void refreshAll(Context context, int[] oldIds, int[] newIds) {
        int length = oldIds.length;
        SparseArray<WidgetCircleConfig> configs = new SparseArray<>();
        for (int value : oldIds) {
            configs.put(value, WidgetCircleConfig.load(context, value, 1));
        }
        for (int i = 0; i < length; i++) {
            WidgetCircleConfig config = configs.get(oldIds[i]);
            // Changing id before savePrefs makes the settings be written under the new id.
            config.id = newIds[i];
            config.savePrefs(context);
        }
        // Drop the stored settings of widgets that no longer exist
        for (int i = 0; i < length; i++) {
            if (!Outline2.contains(newIds, configs.keyAt(i))) {
                configs.valueAt(i).clearPrefs(context);
            }
        }
    }

    /**
     * Builds a fresh config, reading each field through prefKey(id, "") with the default shown
     * when nothing is stored. style only chooses between two defaults each for backgroundColor and
     * trackColor, with style 1 taking the first. Measured figures and volume options stay unset
     * until refresh or loadVolumeOptions.
     */
    public static WidgetCircleConfig load(Context context, int id, int style) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("widget_circle", 0);
        boolean bl = style == 1;
        WidgetCircleConfig widgetCircleConfig = new WidgetCircleConfig();
        widgetCircleConfig.id = id;
        widgetCircleConfig.innerRadius = sharedPreferences.getInt(WidgetCircleConfig.prefKey(id, ""), 80);
        widgetCircleConfig.outerRadius = sharedPreferences.getInt(WidgetCircleConfig.prefKey(id, ""), 80);
        widgetCircleConfig.strokeWidth = sharedPreferences.getInt(WidgetCircleConfig.prefKey(id, ""), 80);
        widgetCircleConfig.padding = sharedPreferences.getInt(WidgetCircleConfig.prefKey(id, ""), 80);
        widgetCircleConfig.storageMode = sharedPreferences.getInt(WidgetCircleConfig.prefKey(id, ""), 0);
        widgetCircleConfig.fillColor = sharedPreferences.getInt(WidgetCircleConfig.prefKey(id, ""), -790816230);
        widgetCircleConfig.borderWidth = sharedPreferences.getFloat(WidgetCircleConfig.prefKey(id, ""), 0.5f);
        widgetCircleConfig.ringColor = sharedPreferences.getInt(WidgetCircleConfig.prefKey(id, ""), -12800);
        widgetCircleConfig.scale = sharedPreferences.getFloat(WidgetCircleConfig.prefKey(id, ""), 0.7f);
        widgetCircleConfig.accentColor = sharedPreferences.getInt(WidgetCircleConfig.prefKey(id, ""), -16726017);
        widgetCircleConfig.alpha = sharedPreferences.getFloat(WidgetCircleConfig.prefKey(id, ""), 0.5f);
        widgetCircleConfig.backgroundColor = sharedPreferences.getInt(WidgetCircleConfig.prefKey(id, ""), bl ? -1291845632 : -1275068417);
        widgetCircleConfig.trackColor = sharedPreferences.getInt(WidgetCircleConfig.prefKey(id, ""), bl ? -251658241 : -266330080);
        widgetCircleConfig.displayMode = sharedPreferences.getInt(WidgetCircleConfig.prefKey(id, ""), 1);
        widgetCircleConfig.label = sharedPreferences.getString(WidgetCircleConfig.prefKey(id, ""), "");
        widgetCircleConfig.textStyle = sharedPreferences.getInt(WidgetCircleConfig.prefKey(id, ""), 0);
        return widgetCircleConfig;
    }

    /**
     * Writes the id and then each setting through prefKey(id, ""), and commits through
     * ArrayChecks.commitEditor. Measured figures, text and volume options are not stored.
     */
    public final void savePrefs(Context context) {
        int widgetId = this.id;
        SharedPreferences.Editor editor = context.getSharedPreferences("widget_circle", 0).edit();
        editor.putInt(WidgetCircleConfig.prefKey(widgetId, ""), widgetId);
        editor.putInt(WidgetCircleConfig.prefKey(widgetId, ""), this.innerRadius);
        editor.putInt(WidgetCircleConfig.prefKey(widgetId, ""), this.outerRadius);
        editor.putInt(WidgetCircleConfig.prefKey(widgetId, ""), this.strokeWidth);
        editor.putInt(WidgetCircleConfig.prefKey(widgetId, ""), this.padding);
        editor.putInt(WidgetCircleConfig.prefKey(widgetId, ""), this.storageMode);
        editor.putInt(WidgetCircleConfig.prefKey(widgetId, ""), this.fillColor);
        editor.putFloat(WidgetCircleConfig.prefKey(widgetId, ""), this.borderWidth);
        editor.putInt(WidgetCircleConfig.prefKey(widgetId, ""), this.ringColor);
        editor.putFloat(WidgetCircleConfig.prefKey(widgetId, ""), this.scale);
        editor.putInt(WidgetCircleConfig.prefKey(widgetId, ""), this.accentColor);
        editor.putFloat(WidgetCircleConfig.prefKey(widgetId, ""), this.alpha);
        editor.putInt(WidgetCircleConfig.prefKey(widgetId, ""), this.backgroundColor);
        editor.putInt(WidgetCircleConfig.prefKey(widgetId, ""), this.trackColor);
        editor.putInt(WidgetCircleConfig.prefKey(widgetId, ""), this.displayMode);
        editor.putString(WidgetCircleConfig.prefKey(widgetId, ""), this.label);
        editor.putInt(WidgetCircleConfig.prefKey(widgetId, ""), this.textStyle);
        ArrayChecks.commitEditor(editor);
    }

    /**
     * Measures the volumes chosen by storageMode, stores the four figures and sets text. Each
     * volume section adds to the running totals, or, when a single-volume mode fails, sets all
     * four figures to -1.
     */
    public final void refresh(Context context) {
        // Positions 2 and 3 hold the internal and external cache sizes, and 5 and 6 the versions
        // used when ignoreTinyCache is on. Each is unboxed, so a null entry throws
        // NullPointerException.
        Object[] sizes = PackageSizeCalculator2.getCacheSizeValues(context);
        long cacheBytes = (Long) sizes[2];
        long externalCacheBytes = (Long) sizes[3];
        long filteredCacheBytes = (Long) sizes[5];
        long filteredExternalCacheBytes = (Long) sizes[6];
        String prefsValue = PrefsWnd.configChanges;
        boolean ignoreTinyCache = CleanerSettings.isIgnoreTinyCache();
        int mode = this.storageMode;
        // Mode 1 falls back to the mode 0 figures when SystemCompat reports that external storage
        // is not emulated.
        if (mode == 1 && !SystemCompat.isExternalStorageEmulated()) {
            mode = 0;
        }
        long free;
        long total;
        long used;
        // Modes 1 and 2 start every figure at 0 and build them from their own volume. Modes 0 and
        // 3 start from the internal totals with used = total - free, so 64 GB total and 20 GB free
        // give 44 GB used. A mode outside 0 to 3 ends with every figure at 0.
        if (mode != 0 && mode != 3) {
            cacheBytes = 0L;
            total = 0L;
            free = 0L;
            used = 0L;
        } else {
            total = SystemCompat.getTotalStorageBytes();
            free = SystemCompat.getFreeStorageBytes();
            used = total - free;
            if (ignoreTinyCache) {
                cacheBytes = filteredCacheBytes;
            }
        }
        if (mode == 1 || mode == 3) {
            boolean replaceTotals;
            boolean skipExternal;
            // Mode 3 skips the external volume when SystemCompat says it is not emulated. When
            // Environment also reports it emulated, its figures replace the internal ones rather
            // than adding to them.
            if (mode == 3) {
                if (!SystemCompat.isExternalStorageEmulated()) {
                    replaceTotals = false;
                    skipExternal = true;
                } else {
                    File baseDir = StoragePaths.baseDir;
                    boolean emulated = false;
                    try {
                        // Each Environment call is wrapped, so a thrown error leaves the default:
                        // false, "unknown" or null.
                        emulated = Environment.isExternalStorageEmulated();
                    } catch (Throwable e) {}
                    if (emulated) {
                        skipExternal = false;
                        replaceTotals = true;
                    } else {
                        skipExternal = false;
                        replaceTotals = false;
                    }
                }
            } else {
                skipExternal = false;
                replaceTotals = false;
            }
            boolean measured;
            if (!skipExternal) {
                File baseDir = StoragePaths.baseDir;
                String state = "unknown";
                try {
                    state = Environment.getExternalStorageState();
                } catch (Throwable e) {}
                // Only a mounted volume, read-write or read-only, is measured; any other state
                // counts as unmeasured.
                if (state.equals("mounted") || state.equals("mounted_ro")) {
                    File externalDir = null;
                    try {
                        externalDir = Environment.getExternalStorageDirectory();
                    } catch (Throwable e) {}
                    if (externalDir != null) {
                        String path = externalDir.getPath();
                        try {
                            StatFs statFs = new StatFs(path);
                            long blockSize = statFs.getBlockSizeLong();
                            long availableBlocks = statFs.getAvailableBlocksLong();
                            boolean emulated = false;
                            try {
                                emulated = Environment.isExternalStorageEmulated();
                            } catch (Throwable e) {}
                            long externalTotal;
                            if (emulated) {
                                externalTotal = Callbacks2.getTotalEmulated(statFs);
                            } else {
                                externalTotal = Callbacks2.getTotalRaw(statFs);
                            }
                            // Free space is available blocks times block size, so 250,000 blocks
                            // of 4,096 bytes give 1,024,000,000 bytes.
                            long externalFree = availableBlocks * blockSize;
                            long externalUsed = externalTotal - externalFree;
                            if (replaceTotals) {
                                total = externalTotal;
                                used = externalUsed;
                                free = externalFree;
                            } else {
                                total += externalTotal;
                                free += externalFree;
                                used += externalUsed;
                            }
                            // The external cache figure is capped at the external used bytes. If
                            // either the plain or the filtered figure exceeds them, the used bytes
                            // are added instead, so 3 GB used with a 5 GB cache figure adds 3 GB.
                            if (externalCacheBytes <= externalUsed && filteredExternalCacheBytes <= externalUsed) {
                                cacheBytes += ignoreTinyCache ? filteredExternalCacheBytes : externalCacheBytes;
                            } else {
                                cacheBytes += externalUsed;
                            }
                            measured = true;
                        } catch (Exception e) {
                            // A failure in StatFs or the total lookup comes before any figure
                            // changes, so the sums already built are kept.
                            measured = false;
                        }
                    } else {
                        measured = false;
                    }
                } else {
                    measured = false;
                }
            } else {
                measured = false;
            }
            // Only mode 1 turns a failed external measurement into -1 for every figure; mode 3
            // keeps what the other volumes gave.
            if (!measured && mode == 1) {
                cacheBytes = -1L;
                total = -1L;
                free = -1L;
                used = -1L;
            }
        }
        if (mode == 2 || mode == 3) {
            // The secondary path is looked up once per instance and shared with loadVolumeOptions.
            if (!this.pathCached) {
                this.cachedPath = StoragePaths.getCachePath(true);
                this.pathCached = true;
            }
            String path = this.cachedPath;
            boolean measured;
            // A null or empty path counts as unmeasured.
            if (!TextUtils.isEmpty(path)) {
                try {
                    StatFs statFs = new StatFs(path);
                    long blockSize = statFs.getBlockSizeLong();
                    long availableBlocks = statFs.getAvailableBlocksLong();
                    long secondaryTotal = Callbacks2.getTotalRaw(statFs);
                    long secondaryFree = availableBlocks * blockSize;
                    total += secondaryTotal;
                    free += secondaryFree;
                    // The secondary volume adds to total, free and used, but not to the cache
                    // figure.
                    used = secondaryTotal - secondaryFree + used;
                    measured = true;
                } catch (Exception e) {
                    measured = false;
                }
            } else {
                measured = false;
            }
            // Only mode 2 turns a failed secondary measurement into -1 for every figure.
            if (!measured && mode == 2) {
                free = -1L;
                cacheBytes = -1L;
                total = -1L;
                used = -1L;
            }
        }
        this.totalBytes = total;
        this.freeBytes = free;
        this.availableBytes = cacheBytes;
        this.usedBytes = used;
        // This string resource is shown when the chosen figure is negative or displayMode is not
        // one of the handled values.
        String string = context.getString(2131886792);
        int display = this.displayMode;
        // 0 shows used, 1 cache, 2 free and 99 total, each formatted by AppUtils4.formatByteSize.
        // A -1 figure keeps the fallback.
        if (display != 0) {
            if (display != 1) {
                if (display != 2) {
                    if (display == 99 && total >= 0L) {
                        string = AppUtils4.formatByteSize(1, total, false);
                    }
                } else if (free >= 0L) {
                    string = AppUtils4.formatByteSize(1, free, false);
                }
            } else if (cacheBytes >= 0L) {
                string = AppUtils4.formatByteSize(1, cacheBytes, false);
            }
        } else if (used >= 0L) {
            string = AppUtils4.formatByteSize(1, used, false);
        }
        this.text = string;
    }

    /**
     * Removes each key produced by prefKey(id, "") for the current id in one editor, then commits
     * through ArrayChecks.commitEditor.
     */
    public final void clearPrefs(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("widget_circle", 0).edit();
        int widgetId = this.id;
        editor.remove(WidgetCircleConfig.prefKey(widgetId, ""));
        editor.remove(WidgetCircleConfig.prefKey(widgetId, ""));
        editor.remove(WidgetCircleConfig.prefKey(widgetId, ""));
        editor.remove(WidgetCircleConfig.prefKey(widgetId, ""));
        editor.remove(WidgetCircleConfig.prefKey(widgetId, ""));
        editor.remove(WidgetCircleConfig.prefKey(widgetId, ""));
        editor.remove(WidgetCircleConfig.prefKey(widgetId, ""));
        editor.remove(WidgetCircleConfig.prefKey(widgetId, ""));
        editor.remove(WidgetCircleConfig.prefKey(widgetId, ""));
        editor.remove(WidgetCircleConfig.prefKey(widgetId, ""));
        editor.remove(WidgetCircleConfig.prefKey(widgetId, ""));
        editor.remove(WidgetCircleConfig.prefKey(widgetId, ""));
        editor.remove(WidgetCircleConfig.prefKey(widgetId, ""));
        editor.remove(WidgetCircleConfig.prefKey(widgetId, ""));
        editor.remove(WidgetCircleConfig.prefKey(widgetId, ""));
        editor.remove(WidgetCircleConfig.prefKey(widgetId, ""));
        editor.remove(WidgetCircleConfig.prefKey(widgetId, ""));
        ArrayChecks.commitEditor(editor);
    }

    /**
     * Builds the options if needed, then returns the first position in optionIndices holding mode,
     * or -1. With {0, 2, 3}, mode 3 gives 2 and mode 1 gives -1.
     */
    public final int indexOfMode(Context context, int mode) {
        loadVolumeOptions(context);
        int i = 0;
        while (true) {
            int[] indices = this.optionIndices;
            if (i >= indices.length) {
                return -1;
            }
            if (indices[i] == mode) {
                return i;
            }
            i++;
        }
    }

    /**
     * Builds volumeLabels and optionIndices together on the first call only; later calls return at
     * once because volumeLabels is non-null.
     */
    public final void loadVolumeOptions(Context context) {
        if (this.volumeLabels == null) {
            StringBuilder builder = new StringBuilder();
            // The internal label is a string resource, followed by " + " and the description of
            // each volume that VolumeUtils.getVolumes returns.
            builder.append(context.getString(2131886478));
            StorageManager storageManager = (StorageManager) context.getSystemService("storage");
            ArrayList volumes = VolumeUtils.getVolumes(storageManager);
            int size = volumes.size();
            int i = 0;
            while (i < size) {
                Object volume = volumes.get(i);
                i++;
                VolumeInfo info = (VolumeInfo) volume;
                builder.append(" + ");
                builder.append(VolumeUtils.getDescription(storageManager, info));
            }
            String internalLabel = builder.toString();
            File baseDir = StoragePaths.baseDir;
            File externalDir = null;
            File storageDir = null;
            try {
                storageDir = Environment.getExternalStorageDirectory();
            } catch (Throwable e) {}
            // The external directory is offered only when SystemCompat reports emulated external
            // storage and the Environment lookup succeeded.
            if (SystemCompat.isExternalStorageEmulated()) {
                externalDir = storageDir;
            }
            if (!this.pathCached) {
                this.cachedPath = StoragePaths.getCachePath(true);
                this.pathCached = true;
            }
            String secondaryPath = this.cachedPath;
            String allLabel = context.getString(2131886188);
            // There are four layouts: external plus secondary gives {0, 1, 2, 3}, external only
            // {0, 1, 3}, secondary only {0, 2, 3}, and neither just {0}. Mode 3 appears only when
            // a second source exists.
            if (externalDir != null) {
                String path = externalDir.getPath();
                if (secondaryPath == null) {
                    this.volumeLabels = new String[]{internalLabel, path, allLabel};
                    this.optionIndices = new int[]{0, 1, 3};
                } else {
                    this.volumeLabels = new String[]{internalLabel, path, secondaryPath, allLabel};
                    this.optionIndices = new int[]{0, 1, 2, 3};
                }
            } else if (secondaryPath == null) {
                this.volumeLabels = new String[]{internalLabel};
                this.optionIndices = new int[]{0};
            } else {
                this.volumeLabels = new String[]{internalLabel, secondaryPath, allLabel};
                this.optionIndices = new int[]{0, 2, 3};
            }
        }
    }
}
