/*
 * Message class with one int value and a presence bit. newBuilder derives a ValueMessageBuilder
 * from the default instance registered with f91.瓘, and 躠 maps a method index to the matching
 * object.
 */
package unnamed;

public final class ValueMessage extends f91 {
    private int value;
    private int bitField0;

    private static final ValueMessage DEFAULT_INSTANCE;

    static {
        ValueMessage defaultInstance = new ValueMessage();
        DEFAULT_INSTANCE = defaultInstance;
        f91.瓘(ValueMessage.class, defaultInstance);
    }

    public static ValueMessageBuilder newBuilder() {
        return (ValueMessageBuilder) DEFAULT_INSTANCE.鷛();
    }

    /**
     * Stores one less than the argument and sets bit 1: passing 3 stores 2, and Integer.MIN_VALUE
     * wraps around to Integer.MAX_VALUE.
     */
    public static void setValue(ValueMessage message, int value) {
        message.bitField0 |= 1;
        message.value = value - 1;
    }

    @Override
    public final Object 躠(int methodIndex) {
        // The index minus one selects the result: 1 gives the byte 1, 3 a uc1 carrying
        // ValueType.VERIFIER, 4 a new message, 5 a builder and 6 the default. Any other value
        // throws a NullPointerException.
        switch (methodIndex - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {
                        "",
                        "",
                        ValueType.VERIFIER
                };
                return new uc1(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ValueMessage();
            case 4:
                return new ValueMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
