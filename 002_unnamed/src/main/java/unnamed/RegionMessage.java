/*
 * Message class with two nested message fields and a presence bit field. Its default instance is
 * created and registered with gp1.鷛 when the class loads. 瓘 maps a method index to the byte 1, a
 * yq1 over the default, a new instance, a ProtoMessageBuilder or the default.
 */
package unnamed;

public final class RegionMessage extends gp1 {
    private ProtoMessageBounds first;
    private ProtoMessageToggles second;
    private int bitField0;

    private static final RegionMessage DEFAULT_INSTANCE;

    static {
        RegionMessage defaultInstance = new RegionMessage();
        DEFAULT_INSTANCE = defaultInstance;
        gp1.鷛(RegionMessage.class, defaultInstance);
    }

    @Override
    public final Object 瓘(int methodIndex) {
        // An index of 2, or any value outside 1 to 6, reaches default and throws a
        // NullPointerException.
        switch (methodIndex - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objArr = {"", "", ""};
                return new yq1(DEFAULT_INSTANCE, "", objArr);
            }
            case 3: {
                return new RegionMessage();
            }
            case 4: {
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
