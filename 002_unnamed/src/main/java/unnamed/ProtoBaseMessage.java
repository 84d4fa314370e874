/*
 * Protocol-buffer lite message with no fields of its own. Its one default instance is created and
 * registered when the class loads, and dynamicMethod returns it, a new instance, a wrapper around
 * it or empty message info.
 */
package unnamed;

public final class ProtoBaseMessage extends AbstractProtoMessageV2 {
    private static final ProtoBaseMessage DEFAULT_INSTANCE;

    @Override
    public final Object dynamicMethod(int method) {
        // Inputs other than 1, 3, 4, 5 and 6 throw a NullPointerException.
        int ordinal = method - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", null);
        }
        if (ordinal == 3) {
            return new ProtoBaseMessage();
        }
        if (ordinal == 4) {
            return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        throw null;
    }

    static {
        ProtoBaseMessage protoBaseMessage = new ProtoBaseMessage();
        DEFAULT_INSTANCE = protoBaseMessage;
        AbstractProtoMessageV2.registerDefaultInstance(ProtoBaseMessage.class, protoBaseMessage);
    }
}
