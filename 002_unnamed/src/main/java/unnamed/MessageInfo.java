/*
 * Keeps a message's default instance, info string and objects, decoding an int of flags from the
 * start of the info string.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public final class MessageInfo {
    public final MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public MessageInfo(MessageLite messageSchema, String str, Object[] objArr) {
        this.defaultInstance = messageSchema;
        this.info = str;
        this.objects = objArr;
        char charAt = str.charAt(0);
        // A single char below 55296 is the whole value.
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // Larger values are split into 13-bit chunks stored in chars >= 0xD800, ended by a plain char
        int value = charAt & 8191;
        int shift = 13;
        int index = 1;
        char next;
        while (true) {
            int nextIndex = index + 1;
            next = str.charAt(index);
            if (next < 55296) {
                break;
            }
            value |= (next & 8191) << shift;
            shift += 13;
            index = nextIndex;
        }
        this.flags = value | next << shift;
    }

    public final int getSyntax() {
        int flags = this.flags;
        // Bit 1 takes priority, giving 1. Otherwise bit 4 gives 3, and neither bit gives 2.
        if ((flags & 1) != 0) {
            return 1;
        }
        return (flags & 4) == 4 ? 3 : 2;
    }
}
