/*
 * Lite message with no fields of its own; a single default instance is created and registered with
 * AbstractProtoMessageV2 once, when the class loads.
 */
package unnamed;

public final class ProtoMessageLite2 extends AbstractProtoMessageV2 {
    private static final ProtoMessageLite2 DEFAULT_INSTANCE = new ProtoMessageLite2();

    static {
        AbstractProtoMessageV2.registerDefaultInstance(
                ProtoMessageLite2.class, ProtoMessageLite2.DEFAULT_INSTANCE);
    }

    // Answers the runtime's per-message operations, selected by index.
    @Override
    public final Object newMessage(final int method) {
        // Method 1 returns byte 1, 3 the field info over the default, 4 a new instance, 5 a
        // builder, 6 the default; any other value, 2 included, hits throw null and so raises
        // NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                RawMessageInfo2 objs =
                        new RawMessageInfo2(
                                ProtoMessageLite2.DEFAULT_INSTANCE,
                                "",
                                null);
                return objs;
            case 3:
                return new ProtoMessageLite2();
            case 4:
                return new ProtoMessageLite2Builder(ProtoMessageLite2.DEFAULT_INSTANCE);
            case 5:
                return ProtoMessageLite2.DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
