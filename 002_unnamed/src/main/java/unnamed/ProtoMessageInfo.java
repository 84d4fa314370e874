/*
 * Keeps a protobuf message's default instance with its info string and object table, and decodes
 * an int of flags from the start of that string. getSyntax maps the flags to 1, 2 or 3.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public final class ProtoMessageInfo {
    public final MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public ProtoMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;

        // Decoding Java object info flags
        char flagChar = info.charAt(0);
        // An empty info string throws at charAt(0). A first char below 0xd800 is the whole value.
        // Otherwise each char carries 13 bits, lowest bits first, and the first char below 0xd800
        // ends the run. Example: chars 0xe001 then 0x0002 give 1 | (2 << 13) = 16385.
        if (flagChar < 0xd800) {
            flags = flagChar;
        } else {
            int value = flagChar & 0x1fff;
            int shift = 13;
            for (int i = 1; ; i++, shift += 13) {
                char nextChar = info.charAt(i);
                if (nextChar >= 0xd800) {
                    value |= (nextChar & 0x1fff) << shift;
                } else {
                    flags = value | (nextChar << shift);
                    break;
                }
            }
        }
    }

    public final int getSyntax() {
        int f = flags;
        // Bit 0 gives 1 even when bit 2 is also set. Otherwise bit 2 gives 3, and neither bit
        // gives 2.
        if ((f & 1) != 0) {
            return 1;
        } else {
            boolean z = (f & 4) == 4;
            if (z) {
                return 3;
            } else {
                return 2;
            }
        }
    }
}
