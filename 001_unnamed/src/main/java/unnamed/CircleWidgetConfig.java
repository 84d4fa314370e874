/*
 * Holds the per-widget settings of a circular storage widget, stored in the "widget_circle"
 * SharedPreferences file under keys made of a suffix plus the widget id. load reads these settings
 * with defaults, save writes them, and deletePrefs removes the same keys. updateWidgets uses all
 * three to move settings when widget ids are renumbered. refreshStorageInfo computes byte figures
 * for the chosen storage type and formats one of them into statusText according to displayMode.
 * loadStorageLabels and refreshStorageInfo share externalPath, which is looked up at most once, as
 * tracked by storageLoaded.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.lorsaza.gphone.acc.wnd.PrefWnd;

import java.io.File;
import java.util.ArrayList;

public final class CircleWidgetConfig {
    public int     maxHeight;
    public int     centerColor;
    public long    availableSpace;
    public int     minWidth;
    public String  innerText;
    public int     widgetId;
    public float   unfilledWidth;
    public long    freeSpace;
    public int     innerTextColor;
    public int     maxWidth;
    public float   fillWidth;
    public int     minHeight;
    public long    totalSpace;
    /**
     * Set after the first lookup of externalPath even when that lookup returns null, so a missing
     * path is not searched for again on this instance.
     */
    public boolean storageLoaded;
    public int     unfilledColor;
    public int     innerBgColor;
    public String  statusText;
    /**
     * A single buffer shared by every key build, which is why buildKey is synchronized.
     */
    public static final StringBuffer keyBuffer = new StringBuffer(64);
    public int     fillColor;
    public float   centerLineWidth;
    public int     textAlign;
    public long    usedSpace;

    /**
     * Picks the figure shown in statusText: 0 is freeSpace, 1 is availableSpace, 2 is usedSpace
     * and 99 is totalSpace. Any other value keeps the no-cache text. It is stored under "isw" with
     * a default of 1.
     */
    public int     displayMode;
    /**
     * What a tap on the widget does: 0 opens the widget window. No setting of this version
     * changes it, so it keeps that default.
     */
    public int     clickAction;
    /**
     * In refreshStorageInfo, 0 counts internal storage, 1 the external storage directory, 2
     * externalPath, and 3 combines all three.
     */
    public int     storageType;
    public String  externalPath;
    /**
     * storageLabels and storageLabelIds are parallel: the label at an index is described by the id
     * at the same index.
     */
    public String[] storageLabels;
    public int[]   storageLabelIds;

    @NonNull
    public static synchronized String buildKey(int widgetId, @NonNull String suffix) {
        keyBuffer.setLength(0);
        return keyBuffer.append(suffix).append(widgetId).toString();
    }

    /**
     * Pairs oldAwi[i] with newAwi[i], so newAwi needs at least as many entries as oldAwi.
     */
    public static void updateWidgets(Context ctx, @NonNull int[] oldAwi, @NonNull int[] newAwi) {
        final int len = oldAwi.length;
        SparseArray<CircleWidgetConfig> sa = new SparseArray<>();

        // Every old config is read before any save. A new id that equals another old id therefore
        // cannot overwrite settings that have not been read yet. For example, with old ids [5, 6]
        // and new ids [6, 7], the settings of 6 are loaded before those of 5 are saved under 6.
        for (int id : oldAwi) {
            sa.put(id, load(ctx, id, 1));
        }

        for (int i = 0; i < len; ++i) {
            CircleWidgetConfig cfg = sa.get(oldAwi[i]);
            cfg.widgetId = newAwi[i];
            cfg.save(ctx);
        }

        // Removes keys only for old ids that no new id reuses. In the [5, 6] to [6, 7] example,
        // only 5 is deleted, because 6 now holds the settings moved from 5. widgetId is set back
        // to the old id because the save loop replaced it.
        for (int i = 0; i < len; ++i) {
            int id = sa.keyAt(i);
            if (!kotlin.collections.ArraysKt.contains(newAwi, id)) {
                CircleWidgetConfig cfg = sa.valueAt(i);
                // remove the entries stored under the old id
                cfg.widgetId = id;
                cfg.deletePrefs(ctx);
            }
        }
    }

    /**
     * A type of 1 takes the first of each pair of default inner background and text colours, and
     * any other type takes the second. Stored values override these defaults, and sizes default to
     * 80.
     */
    public static CircleWidgetConfig load(Context ctx, int awi, int type) {
        SharedPreferences sp = ctx.getSharedPreferences("widget_circle",
                Context.MODE_PRIVATE);
        final boolean light;

        if (type == 1) {
            light = true;
        } else {
            light = false;
        }

        CircleWidgetConfig cfg = new CircleWidgetConfig();
        cfg.widgetId = awi;
        cfg.minWidth = sp.getInt(buildKey(awi, "miw"), 80);
        cfg.minHeight = sp.getInt(buildKey(awi, "mih"), 80);
        cfg.maxWidth = sp.getInt(buildKey(awi, "maw"), 80);
        cfg.maxHeight = sp.getInt(buildKey(awi, "mah"), 80);
        cfg.storageType = sp.getInt(buildKey(awi, "st"), 0);
        cfg.unfilledColor = sp.getInt(buildKey(awi, "ulc"), -790816230);
        cfg.unfilledWidth = sp.getFloat(buildKey(awi, "ulw"), 0.5F);
        cfg.centerColor = sp.getInt(buildKey(awi, "clc"), -12800);
        cfg.centerLineWidth = sp.getFloat(buildKey(awi, "clw"), 0.7F);
        cfg.fillColor = sp.getInt(buildKey(awi, "flc"), -16726017);
        cfg.fillWidth = sp.getFloat(buildKey(awi, "flw"), 0.5F);
        cfg.innerBgColor = sp.getInt(buildKey(awi, "ibc"),
                light ? -1291845632 : -1275068417);
        cfg.innerTextColor = sp.getInt(buildKey(awi, "itc"),
                light ? -251658241
                : -266330080);
        cfg.displayMode = sp.getInt(buildKey(awi, "isw"), 1);
        cfg.innerText = sp.getString(buildKey(awi, "itt"), "");
        cfg.textAlign = sp.getInt(buildKey(awi, "tat"), 0);
        return cfg;
    }

    /**
     * Removes exactly the keys that save writes, including "id", which load never reads. A new
     * setting has to be added to load, save and this list together.
     */
    public final void deletePrefs(Context ctx) {
        SharedPreferences.Editor ed = ctx.getSharedPreferences("widget_circle",
                Context.MODE_PRIVATE).edit();
        final int widgetId = this.widgetId;
        ed.remove(buildKey(widgetId, "id"));
        ed.remove(buildKey(widgetId, "miw"));
        ed.remove(buildKey(widgetId, "mih"));
        ed.remove(buildKey(widgetId, "maw"));
        ed.remove(buildKey(widgetId, "mah"));
        ed.remove(buildKey(widgetId, "st"));
        ed.remove(buildKey(widgetId, "ulc"));
        ed.remove(buildKey(widgetId, "ulw"));
        ed.remove(buildKey(widgetId, "clc"));
        ed.remove(buildKey(widgetId, "clw"));
        ed.remove(buildKey(widgetId, "flc"));
        ed.remove(buildKey(widgetId, "flw"));
        ed.remove(buildKey(widgetId, "ibc"));
        ed.remove(buildKey(widgetId, "itc"));
        ed.remove(buildKey(widgetId, "isw"));
        ed.remove(buildKey(widgetId, "itt"));
        ed.remove(buildKey(widgetId, "tat"));
        PrefsCommit.commit(ed);
    }

    /**
     * Built once per instance, because storageLabels is non-null after the first call. The
     * internal label joins the internal-storage name with the description of each volume from
     * VolumeUtils, separated by " + ". The external storage directory is offered only when
     * removable storage is reported.
     */
    public final void loadStorageLabels(@NonNull Context ctx) {
        if (null == storageLabels) {
            int[] labelIds;
            String[] labels;

            StringBuilder sb = new StringBuilder();
            sb.append(ctx.getString(R.string.nm_internal_storage));

            StorageManager sm = (StorageManager) ctx.getSystemService(Context.STORAGE_SERVICE);
            ArrayList<VolumeInfo> vols = VolumeUtils.getVolumes(sm);

            for (VolumeInfo vol : vols) {
                sb.append(" + ");
                sb.append(VolumeUtils.getDescription(sm, vol));
            }

            String internalName = sb.toString();
            File sdcard = null;
            // A failure here leaves sdcard null, which is treated like having no removable
            // storage.
            try {
                sdcard = Environment.getExternalStorageDirectory();
            } catch (Throwable t) {
            }

            if (!StorageUtils2.hasRemovableStorage()) {
                sdcard = null;
            }

            if (!storageLoaded) {
                externalPath = StorageUtils.findSdCardPath(true);
                storageLoaded = true;
            }
            String sdPath = externalPath;
            String customName = ctx.getString(R.string.nm_custom_path);

            // There are four outcomes. Directory and path give four choices, and directory without
            // path gives three. Path without directory gives Internal, SdPath and Custom. With
            // neither, only Internal is offered and no custom choice appears.
            if (null != sdcard) {
                if (null == sdPath) {
                    labels = new String[] {
                            internalName,
                            sdcard.getPath(),
                            customName
                    };
                    labelIds = new int[] {
                            StorageLabel.Internal,
                            StorageLabel.External,
                            StorageLabel.Custom
                    };
                } else {
                    labels = new String[] {
                            internalName,
                            sdcard.getPath(),
                            sdPath,
                            customName
                    };
                    labelIds = new int[] {
                            StorageLabel.Internal,
                            StorageLabel.External,
                            StorageLabel.SdPath,
                            StorageLabel.Custom
                    };
                }
            } else {
                if (null == sdPath) {
                    labels = new String[] {
                            internalName
                    };
                    labelIds = new int[] {
                            StorageLabel.Internal
                    };
                } else {
                    labels = new String[] {
                            internalName,
                            sdPath,
                            customName
                    };
                    labelIds = new int[] {
                            StorageLabel.Internal,
                            StorageLabel.SdPath,
                            StorageLabel.Custom
                    };
                }
            }

            storageLabelIds = labelIds;
            storageLabels = labels;
        }
    }

    public final void save(Context ctx) {
        SharedPreferences.Editor ed = ctx.getSharedPreferences("widget_circle",
            Context.MODE_PRIVATE).edit();
        final int widgetId = this.widgetId;
        ed.putInt(buildKey(widgetId, "id"), widgetId);
        // 保存小部件尺寸到记录
        ed.putInt(buildKey(widgetId, "miw"), minWidth);
        ed.putInt(buildKey(widgetId, "mih"), minHeight);
        ed.putInt(buildKey(widgetId, "maw"), maxWidth);
        ed.putInt(buildKey(widgetId, "mah"), maxHeight);

        ed.putInt(buildKey(widgetId, "st"), storageType);
        ed.putInt(buildKey(widgetId, "ulc"), unfilledColor);
        ed.putFloat(buildKey(widgetId, "ulw"), unfilledWidth);
        ed.putInt(buildKey(widgetId, "clc"), centerColor);
        ed.putFloat(buildKey(widgetId, "clw"), centerLineWidth);
        ed.putInt(buildKey(widgetId, "flc"), fillColor);
        ed.putFloat(buildKey(widgetId, "flw"), fillWidth);
        ed.putInt(buildKey(widgetId, "ibc"), innerBgColor);
        ed.putInt(buildKey(widgetId, "itc"), innerTextColor);

        ed.putInt(buildKey(widgetId, "isw"), displayMode);
        ed.putString(buildKey(widgetId, "itt"), innerText);

        ed.putInt(buildKey(widgetId, "tat"), textAlign);
        PrefsCommit.commit(ed);
    }

    /**
     * Returns the position of an id in the lazily built choices, or -1 when it is not offered. For
     * example, with no directory but with an sdPath the ids are {0, 2, 3}, so labelId 2 gives 1,
     * while External gives -1.
     */
    public final int indexOfLabelId(Context ctx, int labelId) {
        loadStorageLabels(ctx);
        for (int i = 0; i < storageLabelIds.length; ++i) {
            if (storageLabelIds[i] == labelId)
                return i;
        }
        return -1;
    }

    // 刷新存储空间显示
    public final void refreshStorageInfo(Context ctx) {
        // availableSpace comes from the cached totals in this snapshot, not from the file system.
        // The tiny-cache variants at indices 5 and 6 are used when isIgnoreTinyCache is set.
        Object[] snapshot = CacheSizeTask.getStatsSnapshot(ctx);
        long cachedTotal = (long) snapshot[2];
        long cachedExternalTotal = (long) snapshot[3];
        long tinyCachedTotal = (long) snapshot[5];
        long tinyCachedExternalTotal = (long) snapshot[6];
        boolean compact = PrefWnd.isIgnoreTinyCache(ctx);

        int storageType = this.storageType;
        // Only the local copy falls back to 0; the stored storageType field keeps its value.
        if (storageType == 1
            && !StorageUtils2.hasRemovableStorage()) {
            storageType = 0;
        }

        long totalSpace = 0;
        long usedSpace = 0;
        long availableSpace = 0;
        long freeSpace = 0;

        // usedSpace takes the value returned by getTotalFreeSpace and freeSpace is the total minus
        // it. For example, a total of 64 GB with 20 GB returned gives usedSpace 20 GB and
        // freeSpace 44 GB.
        if (storageType == 0
            || storageType == 3) {
            totalSpace = StorageUtils2.getTotalStorageSize();
            usedSpace = StorageUtils2.getTotalFreeSpace();
            freeSpace = totalSpace - usedSpace;

            if (compact) {
                availableSpace = tinyCachedTotal;
            } else {
                availableSpace = cachedTotal;
            }
        }

        // With type 3, external figures are skipped when there is no removable storage. They
        // replace the internal ones instead of being added when storage is emulated.
        if (storageType == 1
            || storageType == 3) {
            boolean skip = false;
            boolean replace = false;
            boolean handled = false;

            if (storageType == 3) {
                if (!StorageUtils2.hasRemovableStorage()) {
                    skip = true;
                } else {
                    boolean emulated = false;
                    try {
                        emulated = Environment.isExternalStorageEmulated();
                    } catch (Throwable t) {
                    }
                    // with emulated storage the external figures replace the internal ones
                    replace = emulated;
                }
            }

            if (!skip) {
                String state = "unknown";
                try {
                    state = Environment.getExternalStorageState();
                } catch (Throwable t) {
                }

                // If reading the state throws, it stays "unknown" and nothing is counted for the
                // external storage directory.
                if (state.equals(Environment.MEDIA_MOUNTED)
                    || state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {

                    File path = null;
                    try {
                        path = Environment.getExternalStorageDirectory();
                    } catch (Throwable t) {
                    }
                    if (null != path) {
                        try {
                            StatFs st = new StatFs(path.getPath());
                            long blockSize = st.getBlockSizeLong();
                            long availBlocks = st.getAvailableBlocksLong();

                            boolean emulated = false;
                            try {
                                emulated = Environment.isExternalStorageEmulated();
                            } catch (Throwable t) {
                            }

                            long total;
                            // Emulated storage takes its total from getTotalBytes and any other
                            // storage from the legacy calculation.
                            if (emulated) {
                                total = StorageSizeCompat.getTotalBytes(st);
                            } else {
                                total= StorageSizeCompat.getLegacyTotalBytes(st);
                            }

                            // used is block size times available blocks, so 4096 × 1,000,000 gives
                            // 4,096,000,000 bytes, and free is the total minus that.
                            long used = blockSize * availBlocks;
                            long free = total - used;

                            if (replace) {
                                totalSpace = total;
                                usedSpace = used;
                                freeSpace = free;
                            } else {
                                totalSpace += total;
                                usedSpace += used;
                                freeSpace += free;
                            }

                            // If either cached external total exceeds free, free is added instead
                            // of the cache figure. For example, 2 GB free with 3 GB cached adds 2
                            // GB.
                            if (cachedExternalTotal > free || tinyCachedExternalTotal > free) {
                                availableSpace += free;
                            } else {
                                if (compact) {
                                    availableSpace += tinyCachedExternalTotal;
                                } else {
                                    availableSpace += cachedExternalTotal;
                                }
                            }
                            handled = true;
                        } catch (Exception exc) {
                        }
                    }
                }
            }

            // For type 1 a failure sets every figure to -1. For type 3 the internal figures
            // gathered earlier stay as they are.
            if (!handled) {
                if (storageType == 1) {
                    totalSpace = -1;
                    usedSpace = -1;
                    availableSpace = -1;
                    freeSpace = -1;
                }
            }
        }

        // This branch adds no cache figure, so for type 2 availableSpace stays 0 when the path can
        // be read. An empty path or a StatFs failure gives -1 for type 2 and leaves the sums
        // unchanged for type 3.
        if (storageType == 2
            || storageType == 3) {
            boolean handled = false;

            if (!storageLoaded) {
                externalPath = StorageUtils.findSdCardPath(true);
                storageLoaded = true;
            }
            String path = externalPath;
            if (!TextUtils.isEmpty(path)) {
                try {
                    StatFs st = new StatFs(path);
                    long blockSize = st.getBlockSizeLong();
                    long availBlocks = st.getAvailableBlocksLong();

                    long total = StorageSizeCompat.getLegacyTotalBytes(st);
                    long used = blockSize * availBlocks;
                    long free = total - used;

                    totalSpace += total;
                    usedSpace += used;
                    freeSpace += free;

                    handled = true;
                } catch (Exception exc) {
                }
            }

            if (!handled) {
                if (storageType == 2) {
                    totalSpace = -1;
                    usedSpace = -1;
                    availableSpace = -1;
                    freeSpace = -1;
                }
            }
        }

        this.totalSpace = totalSpace;
        this.usedSpace = usedSpace;
        this.availableSpace = availableSpace;
        this.freeSpace = freeSpace;

        // Figures of -1 fail the >= 0 checks, so unavailable storage shows the no-cache text.
        String txt = ctx.getString(R.string.nm_no_cache); // default
        switch (displayMode) {
            case 2:
                if (usedSpace >= 0) {
                    txt = AppUtils4.formatByteSize(1, usedSpace,
                            false);
                }
                break;
            case 1:
                if (availableSpace >= 0) {
                    txt = AppUtils4.formatByteSize(1, availableSpace,
                            false);
                }
                break;
            case 0:
                if (freeSpace >= 0) {
                    txt = AppUtils4.formatByteSize(1, freeSpace,
                            false);
                }
                break;
            case 99:
                if (totalSpace >= 0) {
                    txt = AppUtils4.formatByteSize(1, totalSpace,
                            false);
                }
                break;
        }
        statusText = txt;
    }

    /**
     * These ids fill storageLabelIds; callers look them up through indexOfLabelId.
     */
    private static class StorageLabel {
        private static final int Internal = 0;
        private static final int External = 1;
        private static final int SdPath = 2;
        private static final int Custom = 3;
    }
}
