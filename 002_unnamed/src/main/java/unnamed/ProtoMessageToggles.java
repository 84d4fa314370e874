/*
 * Message with two boolean fields and a presence bit field; its default instance is registered
 * when the class loads.
 */
package unnamed;

public final class ProtoMessageToggles extends AbstractProtoMessageV2 {
    private static final ProtoMessageToggles DEFAULT_INSTANCE;
    private int bitField0;
    private boolean enabled;
    private boolean visible;

    static {
        ProtoMessageToggles protoMessageToggles = new ProtoMessageToggles();
        DEFAULT_INSTANCE = protoMessageToggles;
        AbstractProtoMessageV2.registerDefaultInstance(ProtoMessageToggles.class, protoMessageToggles);
    }

    /**
     * Same dispatch on i - 1 as the other messages, except that selector 4 (i = 5) returns a
     * ProtoMessageBuilder rather than a ProtoNewMessage; selector 1, selectors above 5 and
     * negative ones reach throw null.
     */
    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 == 5) {
                            return DEFAULT_INSTANCE;
                        }
                        throw null;
                    }
                    return new ProtoMessageBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoMessageToggles();
            }
            return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }
}
