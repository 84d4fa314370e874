/*
 * Holds a shared EmptyValue and an izh wrapping a DefaultValueProvider built with byte 20, both
 * created once when the class initializes.
 */
package unnamed;

public abstract class SharedConstants {
    public static final EmptyValue EMPTY = new EmptyValue();
    public static final izh DEFAULT_TYPE;

    static {
        DefaultValueProvider provider = new DefaultValueProvider((byte) 20);
        DEFAULT_TYPE = new izh(provider, (byte) 1);
        // read only to trigger class initialization
        int unusedFlag = LaunchDestinationReceiver.FLAG_BLOCK_FOREGROUND_ACTIVITY_LAUNCH_DO_NOTHING;
    }
}
