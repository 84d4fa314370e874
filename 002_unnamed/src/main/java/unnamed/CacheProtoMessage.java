/*
 * A protobuf-lite message type with a version field that defaults to 1 and an entries list that
 * starts empty. The static block creates and registers the default instance that dispatchMessage
 * hands out. dispatchMessage shifts the runtime's method code down by one and maps it to a new
 * instance, a builder, the schema info or the default instance; any other code returns null.
 */
package unnamed;

public final class CacheProtoMessage extends GeneratedMessageLite {
    private static final CacheProtoMessage defaultInstance;
    private int bitField;
    private int version = 1;
    private ProtoList2 entries = EmptyLists2.EMPTY_LIST;

    static {
        CacheProtoMessage message = new CacheProtoMessage();
        defaultInstance = message;
        GeneratedMessageLite.registerDefaultInstance(CacheProtoMessage.class, message);
    }

    @Override
    public final Object dispatchMessage(int i) {
        int v0 = i - 1;
        switch (v0) {
            case 3: {
                return new CacheProtoMessage();
            }
            case 4: {
                return new ProtoBuilderA(defaultInstance);
            }
            case 2: {
                Object[] objects = new Object[]{"", "", ProtoEnum3.ENUM_DEFAULT, "", FieldType.class};
                return new MessageInfo(defaultInstance, "", objects);
            }
            case 5: {
                return defaultInstance;
            }
            case 6: {
                return GeneratedMessageLite.getDefaultInstance(CacheProtoMessage.class);
            }
        }
        return null;
    }
}
