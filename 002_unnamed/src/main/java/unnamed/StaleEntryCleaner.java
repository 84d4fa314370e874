/*
 * Removes cache entries whose ValueReference returns null, scanning the map's slot metadata while
 * holding the lock.
 */
package unnamed;

public final class StaleEntryCleaner {
    public final Object lock = new Object();
    public final MapSource cache = new MapSource(null);

    public final void expungeStaleEntries() {
        synchronized (this.lock) {
            MapSource mapSource = this.cache;
            long[] jArr = mapSource.metadata;
            int length = jArr.length - 2;
            if (length >= 0) {
                int i = 0;
                while (true) {
                    long j = jArr[i];
                    // Skip metadata groups in which no slot is occupied.
                    if (((~(j << 7)) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                        // Every group has 8 slots except the final one, which has 7, because the
                        // shifted sign bit is 1 only when i equals length. For example, 3 metadata
                        // longs give a length of 1, so the scan covers 8 slots in group 0 and 7 in
                        // group 1.
                        int i2 = 8 - ((~(i - length)) >>> 31);
                        for (int i3 = 0; i3 < i2; i3++) {
                            // A metadata byte below 128 marks an occupied slot. Because j is a
                            // local copy, removeAt does not change which slots this group visits.
                            if ((j & 255) < 128) {
                                int i4 = (i << 3) + i3;
                                Object obj = mapSource.keys[i4];
                                ValueReference valueReference2 = (ValueReference) mapSource.values[i4];
                                CacheKey cacheKey = (CacheKey) obj;
                                if (valueReference2.get() == null) {
                                    mapSource.removeAt(i4);
                                }
                            }
                            j >>= 8;
                        }
                        if (i2 != 8) {
                            break;
                        }
                    }
                    if (i == length) {
                        break;
                    } else {
                        i++;
                    }
                }
            }
        }
    }
}
