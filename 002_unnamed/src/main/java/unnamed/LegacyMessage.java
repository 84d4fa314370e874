/*
 * Generated message with a version, a name and a list of items. The static block builds the
 * default instance and registers it with GeneratedMessageBase. dynamicMethod answers by code: 1
 * returns the byte 1, 3 message info, 4 a new instance, 5 a provider wrapping the default, and 6
 * the default itself.
 */
package unnamed;

public final class LegacyMessage extends GeneratedMessageBase {
    private static final LegacyMessage DEFAULT_INSTANCE;
    private int bitField;
    private int version;
    private ProtoList items = ObjectArrayList.EMPTY;
    private String name = "";

    static {
        LegacyMessage defaultInstance = new LegacyMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(LegacyMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method) {

        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 4:
                return new LegacyMessage();
            case 5:
                return new DefaultInstanceProvider(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                // Any other code, including 2, throws a NullPointerException.
                throw null;
        }
    }
}
