/*
 * Holds a default instance, an info string and an object table, and decodes a flags integer from
 * the leading chars of the info string; getSyntax maps those flags to 1, 2 or 3.
 */
package unnamed;

public final class RawMessageInfo {
    public final RequestConfig2 defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(RequestConfig2 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        int value = info.charAt(0);
        if (value < '\ud800') {
            this.flags = value;
            return;
        }
        // Flags spill over several chars, 13 bits each, until one below the surrogate range
        value &= 8191;
        int shift = 13;
        int index = 1;
        int next;
        while (true) {
            next = info.charAt(index++);
            if (next < '\ud800') {
                break;
            }

            value |= (next & 8191) << shift;
            shift += 13;
        }
        // Example: chars 0xD801 then 5 give 0xD801 & 8191 = 6145, then 6145 | 5 << 13 = 47105.
        this.flags = value | next << shift;
    }

    public final int getSyntax() {
        int flags = this.flags;
        // Bit 1 wins, so 47105, being odd, gives 1; otherwise bit 4 gives 3, and anything else
        // gives 2.
        return (flags & 1) != 0 ? 1 : ((flags & 4) == 4 ? 3 : 2);
    }
}
