/*
 * A protobuf-lite message with a presence bitfield and two sub-message fields. Its single default
 * instance is registered with the runtime when the class initializes.
 */
package unnamed;

public final class ProtoMessage15 extends AbstractProtoMessageV2 {
    private static final ProtoMessage15 DEFAULT_INSTANCE = new ProtoMessage15();
    private int bitField$0;
    private FlagMessage settings_;
    private SerializableMessage status_;

    static {
        AbstractProtoMessageV2.registerDefaultInstance(ProtoMessage15.class, DEFAULT_INSTANCE);
    }

    // Answers the runtime's requests by operation number.
    @Override
    public final Object dispatch(int i) {
        // Operations count from 1: 1 returns the initialized flag 1, 3 the message info, 4 a fresh
        // instance, 5 a builder and 6 the default instance. Any other number, including 2, throws
        // NullPointerException through throw null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                ProtoMessage15 instance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(instance, "", objArr);
            case 3:
                return new ProtoMessage15();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
