/*
 * Message type in protobuf-lite style. A static initializer creates one default instance and
 * registers it with AbstractProtoMessageV2 before any use. newInstanceByType answers the runtime
 * by id: id 1 gives byte 1, 3 gives the message layout, 4 a new message, 5 a builder wrapper
 * around the default, and 6 the default itself.
 */
package unnamed;

public final class NestedConfigMessage extends AbstractProtoMessageV2 {

    private static final NestedConfigMessage DEFAULT_INSTANCE;

    static {
        NestedConfigMessage instance = new NestedConfigMessage();
        DEFAULT_INSTANCE = instance;
        // Registration happens during class loading, so lookups by class find this instance.
        AbstractProtoMessageV2.registerDefaultInstance(NestedConfigMessage.class, instance);
    }

    private int bitField;
    private ProtoBaseMessage nestedConfig;
    private ProtoMessage18 nestedFlags;

    // Answers the runtime's requests by id; unknown ids are rejected.
    @Override
    public final Object newInstanceByType(int methodId) {
        switch (methodId) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return new NestedConfigMessage();
            case 5:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            // Ids 2 and above 6 land here; throw null raises NullPointerException.
            default:
                throw null;
        }
    }
}
