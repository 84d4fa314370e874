/*
 * Builds one Picasso instance on top of an LRU memory cache and keeps that cache small through
 * application callbacks. The constructor sizes the cache from the device's memory class, adds each
 * request handler it is given, and registers a MemoryTrimListener. That listener holds the holder
 * only through a weak reference. The listener empties the cache when a session ends and at most
 * memory-trim levels. Once the holder has been garbage collected, the listener removes itself from
 * the application's callback list.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.lorsaza.gphone.acc.main.CoreApp;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ImageLoaderHolder {
	public final LruCache memoryCache;
	public final Picasso picasso;

	public static final class MemoryTrimListener extends BaseApplication.AppListener {
		public final WeakReference<ImageLoaderHolder> owner;

		public MemoryTrimListener(ImageLoaderHolder holder) {
			this.owner = new WeakReference<>(holder);
		}

		@Override
		public final void onSessionEnd() {
			ImageLoaderHolder savedLoader = owner.get();
			if (savedLoader != null) {
				ImageLoaderHolder.clear(savedLoader);
			}
			if (owner.get() == null) {
				BaseApplication current = BaseApplication.instance;
				BaseApplication instance = BaseApplication.Companion.getInstance();
				if (instance != null) {
					// The callbacks list is locked while this listener is removed.
					synchronized (instance.callbacks) {
						instance.callbacks.remove(this);
					}
					return;
				}
			}
		}

		@Override
		public final void onTrimMemory2(int level) {
			ImageLoaderHolder holder = owner.get();
			// Trim levels 20 and 40 leave the cache as it is. Any other level clears it.
			if (holder != null && level != 40 && level != 20) {
				ImageLoaderHolder.clear(holder);
			}
			if (owner.get() == null) {
				BaseApplication current = BaseApplication.instance;
				BaseApplication instance = BaseApplication.Companion.getInstance();
				if (instance != null) {
					synchronized (instance.callbacks) {
						instance.callbacks.remove(this);
					}
					return;
				}
			}
		}
	}

	/**
	 * The trim listener is registered only if BaseApplication.Companion.getInstance() returns
	 * non-null. Without it, callbacks never clear the cache.
	 */
	public ImageLoaderHolder(CoreApp coreApp, RequestHandler... requestHandlers) {
		final Context context = coreApp.getApplicationContext();
		final ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
		// A seventh of the heap, using the large heap limit when the app requests it.
		memoryCache = new LruCache((int) ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0 ? 1048576L * activityManager.getLargeMemoryClass() / 7L : 1048576L * activityManager.getMemoryClass() / 7L));
		Picasso.Builder builder = new Picasso.Builder(context);
		builder.memoryCache(memoryCache);
		for (RequestHandler handler : requestHandlers) {
			builder.addRequestHandler(handler);
		}
		picasso = builder.build();
		BaseApplication current = BaseApplication.instance;
		BaseApplication instance = BaseApplication.Companion.getInstance();
		if (instance != null) {
			instance.addCallback(new MemoryTrimListener(this));
		}
	}

	public static void clear(ImageLoaderHolder holder) {
		// Locking on the holder means two clears of the same holder never overlap.
		synchronized (holder) {
			final LruCache localMemoryCache = holder.memoryCache;
			if (localMemoryCache != null) {
				if (localMemoryCache.size() > 0) {
					holder.memoryCache.clear();
				}
			}
		}
	}
}
