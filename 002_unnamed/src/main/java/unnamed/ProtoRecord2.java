/*
 * Protobuf-lite style message with a class-wide default instance; dynamicMethod answers requests
 * for its schema, new instances, builders and the default.
 */
package unnamed;

public final class ProtoRecord2 extends LiteMessage {
    private static final ProtoRecord2 DEFAULT_INSTANCE = new ProtoRecord2();
    private int bitField0;
    private boolean enabled_;
    private ProtoMessage2 timeoutMessage_;
    private boolean hasFlag_;
    private boolean hasTimeout_;
    private CacheEntryProto subMessage_;
    private boolean hasSubMessage_;
    private ProtoEnum3 mode_ = ProtoEnum3.configChanges;
    private String name_ = "";
    private ProtoList2 extraItems_ = EmptyLists3.INSTANCE;
    /**
     * Reads extraItems_, declared just above and so already set, so both list fields start as the
     * same empty-list instance.
     */
    private ProtoList2 items_ = extraItems_;
    private TypedMarker options_ = IndexMapper.EMPTY_MAP;

    static {
        // Runs after DEFAULT_INSTANCE's initializer, so a built instance is what gets registered.
        LiteMessage.registerDefaultInstance(ProtoRecord2.class, DEFAULT_INSTANCE);
    }

    public static ProtoRecord2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Example: method 3 gives index 2 and returns the MessageInfo; method 5 gives index 4 and
        // a builder seeded with the default; method 1 or 2 falls to default and returns null.
        int index = method - 1;
        switch(index) {
        case 2:
            Object[] objects = {"", "", "", "", "", "", "", ValueVerifier.INSTANCE, "", "", "", "", ""};
            ProtoRecord2 defaultInstance = DEFAULT_INSTANCE;
            return new MessageInfo(defaultInstance,
                    "",
                    objects);
        case 3:
            return new ProtoRecord2();
        case 4:
            return new ProtoBuilderA(DEFAULT_INSTANCE);
        case 5:
            return DEFAULT_INSTANCE;
        case 6:
            return LiteMessage.getDefaultInstanceOf(ProtoRecord2.class);
        default:
            return null;
        }
    }
}
