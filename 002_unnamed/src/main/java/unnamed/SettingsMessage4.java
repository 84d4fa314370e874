/*
 * Message type in protobuf-lite style with two text fields. A static initializer creates and
 * registers the default instance. newBuilder and id 5 of newInstanceByType both produce builders
 * tied to that default. The static setters change a given message in place and mark each field's
 * presence in bitField.
 */
package unnamed;

public final class SettingsMessage4 extends AbstractProtoMessageV2 {

    private static final SettingsMessage4 DEFAULT_INSTANCE;

    static {
        SettingsMessage4 defaultInst = new SettingsMessage4();
        DEFAULT_INSTANCE = defaultInst;
        AbstractProtoMessageV2.registerDefaultInstance(SettingsMessage4.class, defaultInst);
    }

    /** Creates a new mutable builder for this message (protobuf-lite style). */
    public static SettingsMessageBuilder newBuilder() {
        // Asks the default instance for a builder and casts it, so createBuilder must return a
        // SettingsMessageBuilder.
        return (SettingsMessageBuilder) ((AbstractProtoMessageV2) DEFAULT_INSTANCE)
                .createBuilder();
    }

    /**
     * Bit 1 marks primaryText as set and bit 2 marks secondaryText; the bits are only ever set,
     * never cleared, here.
     */
    private int bitField;
    private String primaryText = "";
    private String secondaryText = "";

    public static void setPrimaryText(SettingsMessage4 msg, String text) {
        // Throws NullPointerException on null text before the message is touched, so the presence
        // bit and value stay consistent.
        text.getClass();
        msg.bitField |= 1;
        msg.primaryText = text;
    }

    public static void setSecondaryText(SettingsMessage4 msg, String text) {
        text.getClass();
        // For example, after both setters run, bitField is 1 | 2 = 3.
        msg.bitField |= 2;
        msg.secondaryText = text;
    }

    // Answers the runtime's requests by id; unknown ids are rejected.
    @Override
    public final Object newInstanceByType(int methodId) {
        switch (methodId) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "",
                        new Object[]{"", "", ""});
            case 4:
                return new SettingsMessage4();
            case 5:
                // Unlike newBuilder, this builds the builder directly around DEFAULT_INSTANCE.
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
