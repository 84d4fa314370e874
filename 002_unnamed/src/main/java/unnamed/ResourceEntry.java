/*
 * Describes one cached resource by key, URL, load time, size and expiry. evicted is the only
 * non-final field: it starts false, and since it is volatile, a write from one thread is seen by
 * later reads in other threads.
 */
package unnamed;

public final class ResourceEntry {
    public final String cacheKey;
    public final String url;
    public final long loadedAtMillis;
    public volatile boolean evicted;
    public final boolean persistent;
    public final long sizeBytes;
    public final long expiresAtMillis;

    public ResourceEntry(String str, String str2, long j, boolean z, long j2, long j3) {
        this.cacheKey = str;
        this.url = str2;
        this.loadedAtMillis = j;
        this.evicted = false;
        this.persistent = z;
        this.sizeBytes = j2;
        this.expiresAtMillis = j3;
    }
}
