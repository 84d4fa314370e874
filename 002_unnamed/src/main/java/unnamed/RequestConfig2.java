/*
 * Data holder for a request configuration, with a byte payload and a header map. Every field is
 * set once by the constructor except offset, length and closed, which stay mutable; closed always
 * starts false.
 */
package unnamed;

import java.util.Map;

public final class RequestConfig2 {
    public final String name;
    public final String value;
    public final HsdpCallback type;
    public final Map headers;
    public final boolean secure;
    public final long timeout;
    /**
     * offset and length can be changed after construction, while the payload array reference stays
     * fixed.
     */
    public int offset;
    public int length;
    public final byte[] payload;
    public final String path;
    public boolean closed;

    public RequestConfig2(String name, String value, HsdpCallback type, Map headers, boolean secure, long timeout, int offset, int length, byte[] payload, String path) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.headers = headers;
        this.secure = secure;
        this.timeout = timeout;
        this.offset = offset;
        this.length = length;
        this.payload = payload;
        this.path = path;
        this.closed = false;
    }
}
