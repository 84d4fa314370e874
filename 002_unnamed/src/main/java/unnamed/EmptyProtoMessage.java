/*
 * Field-less message type whose one default instance is created and registered with the base class
 * when the class loads.
 */
package unnamed;

public final class EmptyProtoMessage extends AbstractProtoMessageV2 {
    private static final EmptyProtoMessage DEFAULT_INSTANCE;

    static {
        EmptyProtoMessage emptyProtoMessage = new EmptyProtoMessage();
        DEFAULT_INSTANCE = emptyProtoMessage;
        AbstractProtoMessageV2.registerDefaultInstance(EmptyProtoMessage.class, emptyProtoMessage);
    }

    /**
     * Dispatches on i - 1: 0 returns the byte 1, 2 a ProtoRawInfo over the default instance, 3 a
     * new message, 4 a ProtoNewMessage and 5 the default itself; anything else reaches throw null,
     * which raises NullPointerException.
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
                    return new ProtoNewMessage(DEFAULT_INSTANCE);
                }
                return new EmptyProtoMessage();
            }
            return new ProtoRawInfo(DEFAULT_INSTANCE, "", (Object[]) null);
        }
        return (byte) 1;
    }
}
