/*
 * Message with kind_ and number_ int fields whose presence bits live in bitField0; its default
 * instance is registered at class load and is the starting point for newBuilder.
 */
package unnamed;

public final class EnumProtoMessage extends LegacyProtoMessage {
    private static final EnumProtoMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int kind_;
    private int number_;

    static {
        EnumProtoMessage enumProtoMessage = new EnumProtoMessage();
        DEFAULT_INSTANCE = enumProtoMessage;
        LegacyProtoMessage.registerDefaultInstance(EnumProtoMessage.class, enumProtoMessage);
    }

    public static LegacyMessageBuilder newBuilder() {
        return (LegacyMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Selectors not handled here return null rather than throwing: i - 1 of 2 gives the message
     * info, 3 a new message, 4 a builder, 5 the static default and 6 the default from the base
     * registry.
     */
    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    if (i2 != 6) {
                        return null;
                    }
                    return LegacyProtoMessage.getDefaultInstance(EnumProtoMessage.class);
                }
                return new LegacyMessageBuilder(DEFAULT_INSTANCE);
            }
            return new EnumProtoMessage();
        }
        return new LegacyMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
    }

    /**
     * Stores the value minus 2 and sets bit 1, so setKind(5) stores 3.
     */
    public final void setKind(int i) {
        this.kind_ = i - 2;
        this.bitField0 |= 1;
    }

    public final void setNumber(int i) {
        // An input of 1 goes to throwIllegal with the unknown-enum message; other inputs store the
        // value minus 2 and set bit 2, so setNumber(4) stores 2.
        if (i != 1) {
            this.number_ = i - 2;
            this.bitField0 |= 2;
            return;
        }
        byte[] bArr = Utf8Util.EMPTY_BYTES;
        SwitchDispatcher.throwIllegal("Can't get the number of an unknown enum value.");
    }
}
