/*
 * Keeps a singleton instance and the default channel buffer size, read once at class load from the
 * kotlinx.coroutines.channels.defaultBuffer system property, defaulting to 64.
 */
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class ChannelDefaults {
    public static final ChannelDefaults INSTANCE;
    public static final int DEFAULT_BUFFER_SIZE;

    static {
        ChannelDefaults instance;
        instance = new ChannelDefaults();
        INSTANCE = instance;
        // systemProp takes the default 64 when the property is unset and is given 1 and 2147483646
        // as the allowed bounds.
        DEFAULT_BUFFER_SIZE = (int) SystemPropsKt.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646);
    }
}
