/*
 * Holds a message schema, an info string and an objects array, and decodes a flags int from the
 * leading chars of the info string.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public final class MessageInfo2 {
    public final MessageLite schema;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public MessageInfo2(MessageLite messageSchema, String info, Object[] objects) {
        this.schema = messageSchema;
        this.info = info;
        this.objects = objects;
        // An empty info string throws StringIndexOutOfBoundsException here. For example, chars
        // 0xE001 then 0x0002 give 1 and then end the run, so flags = 1 | 2 << 13 = 16385.
        int c = info.charAt(0);
        if (c < 55296) {
            this.flags = c;
            return;
        } else {
            // Values above the surrogate range are spread over several chars, 13 bits each
            int value = c & 8191;
            int index = 1;
            int shift = 13;
            while ((c = info.charAt(index)) >= 55296) {
                value |= (c & 8191) << shift;
                shift += 13;
                ++index;
            }
            this.flags = value | c << shift;
            return;
        }
    }

    /**
     * The lowest bit wins and returns 1; otherwise bit value 4 returns 3, else 2. So flags 5 give
     * 1 and flags 4 give 3.
     */
    public final int getFlags() {
        int value = this.flags;
        if ((value & 1) != 0) {
            return 1;
        }
        if ((value & 4) == 4) {
            return 3;
        }
        return 2;
    }

}
