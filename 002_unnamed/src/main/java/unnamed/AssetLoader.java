/*
 * Serves two uses through one set of Object-typed fields, so each method works only with the
 * constructor that filled those fields. The first constructor stores an Executor, a callback, a
 * name and a File, and picks a key table by SDK level; postResult then runs a ResultDispatchTask
 * on that Executor. The second stores layout inputs, which setRequest casts back to build an
 * AdapterContext or reuse the one cached in task. openFileStream reads an asset through its file
 * descriptor.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetLoader {
    public final Object file;
    public final Object callback;
    public Object task;
    public Object options;
    public Serializable request;
    public final Object keyBytes;
    public final Object executor;
    public boolean loaded;

    public AssetLoader(AssetManager assetManager, Executor executor, ResultCallback callback, String name, File file) {
        byte[] keys;
        this.loaded = false;
        this.executor = executor;
        this.callback = callback;
        this.task = name;
        this.file = file;
        // SDK 31 and above share keysSdk31, and the grouped cases fall through. SDK 29 gets
        // keysSdk28 and SDK 25 gets keysSdk24, while any level below 24 leaves keyBytes null.
        int i = Build.VERSION.SDK_INT;
        if (i >= 31) {
            keys = Collector2.keysSdk31;
        } else {
            switch (i) {
                case 24:
                case 25:
                    keys = Collector2.keysSdk24;
                    break;
                case 26:
                    keys = Collector2.keysSdk26;
                    break;
                case 27:
                    keys = Collector2.keysSdk27;
                    break;
                case 28:
                case 29:
                case 30:
                    keys = Collector2.keysSdk28;
                    break;
                default:
                    keys = null;
                    break;
            }
        }
        this.keyBytes = keys;
    }

    public AssetLoader(PackageKey packageKey, AppInfoSet key, boolean loaded, DensityScope boost, FontFamilyHolder qualifiedHeap, FontFamilyResolver drawCallback) {
        this.executor = packageKey;
        this.callback = key;
        this.loaded = loaded;
        this.keyBytes = boost;
        this.options = qualifiedHeap;
        this.file = drawCallback;
    }

    public final void setRequest(AppStorage vfParams) {
        AdapterContext emLocator;
        AdapterContext emLocator2 = (AdapterContext) task;
        // The cached context is reused only when it exists, vfParams is the same object as the
        // stored request (identity, not equals), and isStale is false. Otherwise the request is
        // recorded and a fresh context is built from the stored inputs and
        // DefaultConfig.currentConfig.
        if (emLocator2 != null && vfParams == (AppStorage) request && !emLocator2.isStale()) {
            emLocator = emLocator2;
        } else {
            request = vfParams;
            emLocator = new AdapterContext((PackageKey) executor, OrientationUtil.applyStorage((AppInfoSet) callback, vfParams), DefaultConfig.currentConfig, (DensityScope) keyBytes, (FontFamilyHolder) options, loaded, (FontFamilyResolver) this.file);
        }
        task = emLocator;
    }

    public final FileInputStream openFileStream(AssetManager assetManager, String path) throws IOException {
        try {
            return assetManager.openFd(path).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null) {
                message.contains("compressed");
            }
            return null;
        }
    }

    /**
     * Needs the first constructor, because executor is cast to Executor; the task runs wherever
     * that Executor schedules it.
     */
    public final void postResult(int i, Serializable obj) {
        ((Executor) executor).execute(new ResultDispatchTask(this, i, obj));
    }
}
