/*
 * Message type with a text string and a list of items, whose single default instance is registered
 * with ConfigSource when the class loads. Its dispatch hands out, by code, the schema, new
 * instances, a builder, the default and a parser.
 */
package unnamed;

import java.util.List;

public final class ProtoMessageList extends ConfigSource {

    private static final ProtoMessageList DEFAULT_INSTANCE;
    private int bitField0;
    private String text = "";
    private ProtoList items = ImmutableProtoList.EMPTY;

    static {
        ProtoMessageList coreContent = new ProtoMessageList();
        DEFAULT_INSTANCE = coreContent;
        ConfigSource.registerDefault(ProtoMessageList.class, coreContent);
    }


    /**
     * Returns the stored list itself, which starts as the shared empty list.
     */
    public final List getItemsList() {
        return items;
    }

    @Override
    public final Object dispatch(int i) {
        // The code is shifted down by one before matching. For example, 3 gives case 2 (schema)
        // and 7 gives case 6 (parser), while 1, 2 and anything above 7 return null.
        switch (i - 1) {
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ListItem.class});
            case 3:
                return new ProtoMessageList();
            case 4:
                return new InstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ConfigSource.parserFor(ProtoMessageList.class);
            default:
                return null;
        }
    }

    public final String getText() {
        return text;
    }
}
