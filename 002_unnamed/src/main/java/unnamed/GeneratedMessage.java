/*
 * Message type with two boolean fields and a bit field. The static block creates and registers its
 * shared default instance, and 躠 answers numbered requests from the base class.
 */
package unnamed;

public final class GeneratedMessage extends f91 {
    private static final GeneratedMessage DEFAULT_INSTANCE;
    private boolean flagOne;
    private boolean flagTwo;
    private int bitField0;

    static {
        GeneratedMessage message = new GeneratedMessage();
        DEFAULT_INSTANCE = message;
        f91.瓘(GeneratedMessage.class, message);
    }

    @Override
    public final Object 躠(int methodId) {
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2:
                return new uc1(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new GeneratedMessage();
            case 4:
                return new r41(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        // Id 2, and any id outside 1 to 6, reaches this throw, which raises a
        // NullPointerException.
        throw null;
    }
}
