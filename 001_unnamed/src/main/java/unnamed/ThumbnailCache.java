/*
 * Shared LruCache holding at most 20 entries keyed by string.
 */
package unnamed;

import androidx.collection.LruCache;

public final class ThumbnailCache {
	public static final ThumbnailCache INSTANCE = new ThumbnailCache();
	public final LruCache<String, Object> cache = new LruCache<>(20);
}
