/*
 * Holds a message's default instance, an encoded info string and its object table, and decodes a
 * flags integer from the start of the string on construction.
 */
package unnamed;

public final class RawMessageInfo2 {
    public final ProtoMessage info;
    public final String stringInfo;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo2(ProtoMessage defaultInstance, String str, Object[] objArr) {
        this.info = defaultInstance;
        this.stringInfo = str;
        this.objects = objArr;
        // Flags are stored as a variable-length sequence of 13-bit chars
        char charAt = str.charAt(0);
        // A first char below 55296 is the whole value, so a first char of 5 gives flags 5.
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // Each char of 55296 or more adds its low 13 bits, and the first char below 55296 ends the
        // value: chars 57345 then 2 give 1 | (2 << 13) = 16385.
        int value = charAt & 8191;
        int index = 1;
        int shift = 13;
        while (true) {
            int next = index + 1;
            char charAt2 = this.stringInfo.charAt(index);
            if (charAt2 >= 55296) {
                value |= (charAt2 & 8191) << shift;
                shift += 13;
                index = next;
            } else {
                this.flags = value | (charAt2 << shift);
                return;
            }
        }
    }

    public final int getSyntax() {
        int i = this.flags;
        // Bit 0 takes precedence over bit 2: flags 5 gives 1, flags 4 gives 3, and flags 0 gives
        // 2.
        return (i & 1) != 0 ? 1 : (i & 4) == 4 ? 3 : 2;
    }
}
