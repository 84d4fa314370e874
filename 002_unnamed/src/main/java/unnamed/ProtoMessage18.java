/*
 * Protocol buffer lite message with no declared fields; one default instance is created and
 * registered when the class loads, and dynamicMethod answers the runtime's requests against it.
 */
package unnamed;

public final class ProtoMessage18 extends GeneratedMessageLite {
    private static final ProtoMessage18 DEFAULT_INSTANCE;
    private int bitField0_;
    private int memoizedHash;

    static {
        DEFAULT_INSTANCE = new ProtoMessage18();
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage18.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The code is shifted down by one: 1 returns 1, 3 the empty message info, 4 a new
        // instance, 5 a new Builder and 6 the default instance, while other codes such as 2 throw
        // a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifiers.DEFAULT});
            case 3:
                return new ProtoMessage18();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
