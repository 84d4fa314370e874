/*
 * Message with one text field and no presence bits set at construction, plus a default instance
 * that the static block creates and registers.
 */
package unnamed;

public final class TextMessage2 extends AbstractProtoMessageV2 {
    private static final TextMessage2 DEFAULT_INSTANCE;
    private int bitField0;
    private String text;

    public TextMessage2 () {
        super();
        bitField0 = 0;
        text = "";
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Follows the same mapping as ClientEvent: 1 gives byte 1, 3 message info, 4 a new
        // instance, 5 a builder and 6 the default instance. An i of 2 or any other value falls
        // through to throw null.
        switch (i - 1) {
            case 2:
                Object[] objects = {"", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TextMessage2();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 0:
                return (byte) 1;
        }
        throw null;
    }

    static {
        TextMessage2 m = new TextMessage2();
        DEFAULT_INSTANCE = m;
        AbstractProtoMessageV2.registerDefaultInstance(TextMessage2.class, m);
    }
}
