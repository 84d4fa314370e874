/*
 * Message type holding a flag, a text string and a list of items, with one default instance
 * registered with ConfigSource at class load.
 */
package unnamed;

public final class ProtoMessageText extends ConfigSource {

    private static final ProtoMessageText DEFAULT_INSTANCE;

    private int bitField0;

    private boolean flag;

    private String text = "";

    private ProtoList items = ImmutableProtoList.EMPTY;

    static {
        ProtoMessageText coreContent = new ProtoMessageText();
        DEFAULT_INSTANCE = coreContent;
        ConfigSource.registerDefault(ProtoMessageText.class, coreContent);
    }

    @Override
    public final Object dispatch(int i) {
        // Uses the same shifted codes as ProtoMessageList: 4 builds a new message, 5 a builder
        // over the default, and 6 returns the default itself. Unmatched codes give null.
        switch (i - 1) {
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", TextItem.class, ""});
            case 3:
                return new ProtoMessageText();
            case 4:
                return new InstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ConfigSource.parserFor(ProtoMessageText.class);
            default:
                return null;
        }
    }

    public final String getText() {
        return text;
    }
}
