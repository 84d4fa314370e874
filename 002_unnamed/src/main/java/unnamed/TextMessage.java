/*
 * Lite message with one string field and one presence bit. It answers the runtime's numbered
 * requests through dynamicMethod and hands out builders made from the default instance registered
 * when the class loads.
 */
package unnamed;

public final class TextMessage extends AbstractProtoMessageV2 {
    private static final TextMessage DEFAULT_INSTANCE = new TextMessage();
    private int bitField0_;
    private String text_ = "";

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted down by one: 1 yields byte 1, 3 a schema with two entries, 4 a new
        // instance, 5 a TextMessageBuilder, 6 the default; anything else throws
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new TextMessage();
            case 4:
                return new TextMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    /**
     * A static helper that changes the message it is passed rather than a receiver: it sets
     * presence bit 1 and replaces text_.
     */
    public static void clearText(TextMessage textMessage) {
        textMessage.bitField0_ |= 1;
        textMessage.text_ = "";
    }

    public static TextMessageBuilder newBuilder() {
        // The builder is created from the registered default instance and cast to
        // TextMessageBuilder.
        return (TextMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        AbstractProtoMessageV2.registerDefaultInstance(TextMessage.class, DEFAULT_INSTANCE);
    }
}
