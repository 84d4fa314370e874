/*
 * Message type holding a list of items. One shared default instance is built and registered with
 * the fp0 base when the class loads. The dispatch method 讟 hands the base a descriptor, new
 * instances, a builder and that default.
 */
package unnamed;

import java.util.List;

public final class ItemListMessage extends fp0 {
    private static final ItemListMessage DEFAULT_INSTANCE;
    /**
     * Starts as the shared empty list, so getItemsCount returns 0 on a new message.
     */
    private ProtoList2 zzb = EmptyLists2.usageAverage;

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ItemListMessage itemListMessage = new ItemListMessage();
        int i = -7353;
        int i2 = i - 6;
        DEFAULT_INSTANCE = itemListMessage;
        fp0.鱕(ItemListMessage.class, itemListMessage);
    }

    public final List getItemsList() {
        return this.zzb;
    }

    public final int getItemsCount() {
        return this.zzb.size();
    }

    @Override
    public final Object 讟(int i) {
        // Codes are shifted down by one. An argument of 3 returns an nq0 built from the default
        // instance and NamedItemsMessage, 4 a new message, 5 a builder, 6 the default instance and
        // 7 the fp0 lookup by class. Any other code returns null.
        int i2 = i - 1;
        if (i2 == 2) {
            Object[] objArr = {"", NamedItemsMessage.class};
            ItemListMessage itemListMessage = DEFAULT_INSTANCE;
            return new nq0(itemListMessage, "", objArr);
        } else if (i2 == 3) {
            return new ItemListMessage();
        } else {
            if (i2 != 4) {
                if (i2 == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (i2 == 6) {
                    return fp0.鷦(ItemListMessage.class);
                }
                return null;
            }
            return new ProtoBuilderA(DEFAULT_INSTANCE);
        }
    }
}
