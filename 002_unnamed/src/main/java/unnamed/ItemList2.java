/*
 * Lite protobuf message with one repeated field that starts as the shared empty list. The static
 * block creates and registers a single default instance. dynamicMethod answers runtime requests
 * for message info, new instances, builders and the default instance.
 */
package unnamed;

import java.util.List;

public final class ItemList2 extends GeneratedMessageLite {
    private static final ItemList2 defaultInstance;
    // The field name is resolved reflectively from the message info.
    private ProtobufList zzb = EmptyProtobufList.INSTANCE;

    static {
        ItemList2 itemList2 = new ItemList2();
        defaultInstance = itemList2;
        GeneratedMessageLite.registerDefaultInstance(ItemList2.class, itemList2);
    }

    public static ItemList2 getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Returns the field itself rather than a copy.
     */
    public final List getItems() {
        return this.zzb;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The request number is shifted down by one before matching. For example, 3 becomes 2 and
        // yields the message info, and 7 becomes 6 and looks up the registered default. Unmatched
        // values return null.
        int i2 = i - 1;
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        if (i2 != 6) {
                            return null;
                        }
                        return GeneratedMessageLite.getDefaultInstanceOf(ItemList2.class);
                    }
                    return defaultInstance;
                }
                return new ProtoBuilderA(defaultInstance);
            }
            return new ItemList2();
        }
        return new MessageInfo(defaultInstance, "", new Object[]{"", ProtoStateMessage.class});
    }
}
