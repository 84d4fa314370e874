package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads app icons into list rows on one background thread and keeps the last 128 in memory. Each
 * view shows the icon of the package it was last asked for. While paused, requests wait and run on
 * resume.
 */
public final class PackageIconLoader {
    public final Context context;
    public final LruCache<String, Drawable> icons = new LruCache<>(128);
    public final Map<ImageView, String> requested = new WeakHashMap<>();
    public final ArrayList<ImageView> waiting = new ArrayList<>();
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean paused;

    public PackageIconLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public final void loadIcon(String packageName, ImageView view, PackageManager pm) {
        requested.put(view, packageName);
        Drawable icon = icons.get(packageName);
        if (icon != null) {
            view.setImageDrawable(icon);
            return;
        }
        view.setImageDrawable(null);
        if (paused) {
            if (!waiting.contains(view)) {
                waiting.add(view);
            }
            return;
        }
        worker.execute(() -> {
            Drawable loaded;
            try {
                loaded = pm.getApplicationIcon(packageName);
            } catch (Throwable e) {
                loaded = pm.getDefaultActivityIcon();
            }
            final Drawable result = loaded;
            mainHandler.post(() -> {
                icons.put(packageName, result);
                if (packageName.equals(requested.get(view))) {
                    view.setImageDrawable(result);
                }
            });
        });
    }

    public final void pause() {
        paused = true;
    }

    public final void resume() {
        paused = false;
        ArrayList<ImageView> views = new ArrayList<>(waiting);
        waiting.clear();
        PackageManager pm = context.getPackageManager();
        for (ImageView view : views) {
            String packageName = requested.get(view);
            if (packageName != null) {
                loadIcon(packageName, view, pm);
            }
        }
    }
}
