/*
 * A lite message with two string fields that start empty; each setter also sets its own bit in
 * bitField, 1 for the first and 2 for the second, to record that it was assigned. A single default
 * instance is built and registered with LiteMessage when the class loads. dynamicMethod answers
 * codes with layout info, a new instance, a builder, the default instance or a parser.
 */
package unnamed;

public final class StringPairMessage extends LiteMessage {
    private static final StringPairMessage DEFAULT_INSTANCE;
    private int bitField;
    private String firstValue = "";
    private String secondValue = "";

    public final String getFirstValue() {
        return this.firstValue;
    }

    public final void setSecondValue(String secondValue) {
        // Bit 2 is set even when the new value equals the empty default.
        this.bitField |= 2;
        this.secondValue = secondValue;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The switch is on method minus one, so codes 3 to 7 reach cases 2 to 6, and any other
        // code returns null.
        switch (method - 1) {
            case 2:
                Object[] objArr = new Object[]{"", "", ""};
                StringPairMessage stringPairMessage = DEFAULT_INSTANCE;
                return new MessageLayout(stringPairMessage, "", objArr);
            case 3:
                return new StringPairMessage();
            case 4:
                return new StringPairMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return LiteMessage.createParser(StringPairMessage.class);
            default:
                return null;
        }
    }

    public final void setFirstValue(String firstValue) {
        this.bitField |= 1;
        this.firstValue = firstValue;
    }

    static {
        StringPairMessage stringPairMessage = new StringPairMessage();
        DEFAULT_INSTANCE = stringPairMessage;
        LiteMessage.registerDefaultInstance(StringPairMessage.class, stringPairMessage);
    }

    public final String getSecondValue() {
        return this.secondValue;
    }
}
