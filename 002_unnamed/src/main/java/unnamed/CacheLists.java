package unnamed;

public final class CacheLists {

	// Replaces a list that can no longer be modified with a growable copy stored at the same place.
	public static GrowableList getMutableList(long key, Object param) {
		var cache = (GrowableList) UnsafeLogger.get(key, param);
		if (!((GrowableListBase) cache).isMutable) {
			int size = cache.size();
			// Doubling leaves room to append before growing again; an empty list starts at 10, so
			// size 6 gives capacity 12.
			cache = cache.withCapacity(size == 0 ? 10 : size << 1);
			UnsafeLogger.put(key, param, cache);
		}
		return cache;
	}

}
