/*
 * Holds one cached response: its key, name, source, headers, body bytes, MIME type, security flag
 * and expiry time. Offset, length and loaded can change after construction; the other fields stay
 * fixed.
 */
package unnamed;

import java.util.Map;

public final class CachedResponse {
    public final Map headers;
    public int length;
    public boolean loaded;
    public final String mimeType;
    public int offset;
    public final boolean secure;
    public final long expiresAt;
    public final String key;
    public final String name;
    public final byte[] data;
    public final AffordanceListener source;

    public CachedResponse(String key, String name, AffordanceListener source, Map headers, boolean secure, long expiresAt, int offset, int length, byte[] data, String mimeType) {
        // loaded always starts false, whatever else is passed.
        loaded = false;
        this.key = key;
        this.name = name;
        this.source = source;
        this.headers = headers;
        this.secure = secure;
        this.expiresAt = expiresAt;
        this.offset = offset;
        this.length = length;
        // The array reference is stored as given, so later changes to the caller's array show
        // through here.
        this.data = data;
        this.mimeType = mimeType;
    }
}
