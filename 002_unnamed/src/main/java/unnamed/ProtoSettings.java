/*
 * Message class with a shared default instance registered at class load. Its dynamicMethod answers
 * runtime requests by number, returning an initialized flag, message schema info, new instances,
 * builders or the default instance. Its fields hold a bit set, four flags and two strings that
 * start empty.
 */
package unnamed;

public final class ProtoSettings extends AbstractProtoMessageV2 {
    private static final ProtoSettings DEFAULT_INSTANCE;
    private int bits;
    private boolean locked;
    private boolean autoStart;
    private boolean verbose;
    private boolean silent;
    private String title_ = "";
    private String summary_ = "";

    static {
        ProtoSettings defaultMsg = new ProtoSettings();
        DEFAULT_INSTANCE = defaultMsg;
        AbstractProtoMessageV2.registerDefaultInstance(ProtoSettings.class, defaultMsg);
    }

    @Override
    public final Object dynamicMethod(int m) {
        // Request numbers are 1-based: m 5 maps to case 4 and returns a builder on the default
        // instance, while m 2 maps to case 1, which has no branch.
        switch (m - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any unhandled request number throws NullPointerException through throw null.
                throw null;
        }
    }
}
