/*
 * Builds the image-loading stack in one constructor: a heap-sized LRU bitmap cache, two registered
 * resource handlers, an HTTP fetcher picked by whether OkHttp is on the classpath, a three-thread
 * priority executor, a stats collector and a dispatcher. The same memoryCache instance is shared
 * by the dispatcher, the DispatcherHub and the stats collector, so they all see one cache.
 * trimCache later empties that cache under locks.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class ImageLoader3 {
    public static volatile ImageLoader3 instance;
    public final BitmapCache cache;
    public final ImageLoader dispatcher;

    public ImageLoader3(AppBase appBase) {
        ResourceRequestHandler firstHandler = new ResourceRequestHandler((byte) 2);
        ResourceRequestHandler secondHandler = new ResourceRequestHandler((byte) 1);
        NetworkLoaderBase[] allHandlers = {firstHandler, secondHandler};
        Context context = appBase.getApplicationContext();

        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // The memory class is in megabytes and comes from getLargeMemoryClass only when the
        // large-heap flag is set; for example 256 MB gives 256 << 20 = 268435456 bytes, and a
        // seventh of that is 38347922.
        long memoryClass = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
        // Memory cache takes a seventh of the app's heap
        int maxSize = (int) ((memoryClass << 20) / 7);
        BitmapCache memoryCache = new BitmapCache();
        // A zero or negative budget is rejected before the cache is given a size.
        if (maxSize <= 0) {
            ArgumentErrors.raise("Max size must be positive.");
            throw null;
        }
        memoryCache.maxSize = maxSize;
        // With access order set to true, the map iterates from least to most recently used entry,
        // which gives eviction its LRU order.
        memoryCache.map = new LinkedHashMap<>(0, 0.75F, true);
        this.cache = memoryCache;
        Context appContext = context.getApplicationContext();
        ArrayList<NetworkLoaderBase> customHandlers = null;
        // Each handler is checked in array order: null is rejected, and a handler already in the
        // list (by equals) is rejected as a duplicate. The list is only created on the first valid
        // handler.
        for (int i = 0; i < 2; i++) {
            NetworkLoaderBase handler = allHandlers[i];
            if (handler == null) {
                ArgumentErrors.raise("RequestHandler must not be null.");
                throw null;
            }
            if (customHandlers == null) {
                customHandlers = new ArrayList();
            }
            if (customHandlers.contains(handler)) {
                StateErrors.raise("RequestHandler already registered.");
                throw null;
            }
            customHandlers.add(handler);
        }
        UriLoader uriLoader;
        // Class.forName only probes for OkHttp. If it is present, a disk-backed fetcher uses a
        // "picasso-cache" directory under the app cache dir, sized from that directory; otherwise
        // FallbackLoader is used. The result of mkdirs is not checked.
        try {
            Class.forName("com.squareup.okhttp.OkHttpClient");
            File cacheDir = appContext.getApplicationContext().getCacheDir();
            File dir = new File(cacheDir, "picasso-cache");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            long calculateCacheSize = ColorUtils2.calculateCacheSize(dir);
            uriLoader = new CachingHttpFetcher(dir, calculateCacheSize);
        } catch (ClassNotFoundException e) {
            uriLoader = new FallbackLoader(appContext);
        }
        // The queue orders tasks by their natural ordering. Core and maximum size are both 3 with
        // zero keep-alive, so the pool stays at three threads.
        PriorityBlockingQueue queue = new PriorityBlockingQueue<Runnable>();
        WorkerExecutor executor = new WorkerExecutor(3, 3, 0L, TimeUnit.MILLISECONDS,
                queue, new PhenotypeThreadFactory((byte) 1));
        StatsCollector stats = new StatsCollector(memoryCache);
        this.dispatcher = new ImageLoader(appContext, new DispatcherHub(appContext, executor, ImageLoader.mainThreadHandler, uriLoader, memoryCache, stats), memoryCache, customHandlers, stats);
        BaseApplication baseApplication = BaseApplication.INSTANCE;
        BaseApplication b2 = ApplicationHolder.getCurrent();
        // Listener4 is registered only when a current application exists.
        if (b2 != null) {
            b2.addListener(new Listener4(this));
        }
    }

    /**
     * The lock on this serializes whole trims. The size is read under the cache's lock, and the
     * trim is skipped when the cache is already empty.
     */
    public final void trimCache() {
        synchronized (this) {
            BitmapCache bitmapCache = this.cache;
            if (bitmapCache != null) {
                int size;
                synchronized (bitmapCache) {
                    size = bitmapCache.size;
                }
                if (size > 0) {
                    synchronized (this.cache) {
                        this.cache.trimToSize(-1);
                    }
                }
            }
        }
    }
}
