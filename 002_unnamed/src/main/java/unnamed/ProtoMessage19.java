/*
 * Message type with two int fields whose dispatch method answers the runtime's numbered requests.
 * One default instance is created and registered when the class loads, and the info, builder and
 * default-instance requests all refer to it.
 */
package unnamed;

public final class ProtoMessage19 extends AbstractProtoMessageV2 {

    private int flags;
    
    private int version;
    
    private static final ProtoMessage19 DEFAULT_INSTANCE;
    
    @Override
    public final Object dispatch(int method) {
        // Request numbers are shifted down by one: 1 yields the byte 1 and 3 yields message info,
        // while 2 or any number outside 1 to 6 reaches the default and throws
        // NullPointerException.
        int index = method - 1;
        switch (index) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[] {"", ""};
                ProtoMessage19 instance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(instance, "", objects);
            }
            case 3:
                return new ProtoMessage19();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ProtoMessage19 instance = new ProtoMessage19();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(ProtoMessage19.class, DEFAULT_INSTANCE);
    }
}
