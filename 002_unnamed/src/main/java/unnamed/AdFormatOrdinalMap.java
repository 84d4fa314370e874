/*
 * Filled once at class load; ordinal 3 yields 1, ordinal 0 yields 6, and unset entries stay 0.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public abstract class AdFormatOrdinalMap {
    // Switch case labels, indexed by the ordinal of GeneratedMessageLite.d
    public static final int[] MAP = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        MAP[3] = 1;
        MAP[4] = 2;
        MAP[2] = 3;
        MAP[5] = 4;
        MAP[6] = 5;
        MAP[0] = 6;
        MAP[1] = 7;
    }
}
