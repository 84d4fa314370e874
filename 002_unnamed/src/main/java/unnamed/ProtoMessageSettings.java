/*
 * Protobuf-lite message with two envelope fields and an int, which registers its shared default
 * instance with the base class when the class loads.
 */
package unnamed;

public final class ProtoMessageSettings extends r81 {
    private static final ProtoMessageSettings DEFAULT_INSTANCE = new ProtoMessageSettings();
    private int bitField0;
    private ProtoEnvelope firstMessage_;
    private ProtoEnvelope secondMessage_;
    private int value_;

    static {
        r81.鑢(ProtoMessageSettings.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object న(int i) {
        // The operation code is shifted down by one: 1 returns byte 1, 3 message info, 4 a new
        // instance, 5 a builder and 6 the default instance; any other code, such as 2, reaches
        // throw null and raises a NullPointerException.
        int i1 = i - 1;
        if (i1 != 0) {
            if (i1 != 2) {
                if (i1 != 3) {
                    if (i1 != 4) {
                        if (i1 != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new LiteMessageBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoMessageSettings();
            }
            return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", FieldVerifiers.VERIFIER});
        }
        return (byte) 1;
    }
}
