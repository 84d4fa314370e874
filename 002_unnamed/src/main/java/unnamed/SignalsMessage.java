/*
 * Protobuf-lite message with one int field and one ProtoValue field, registered as its own default
 * instance when the class loads.
 */
package unnamed;

public final class SignalsMessage extends AbstractProtoMessageV2 {
    private static final SignalsMessage DEFAULT_INSTANCE = new SignalsMessage();
    // Accessed reflectively by the message schema.
    private int zzd;
    private ProtoValue zze;

    static {
        AbstractProtoMessageV2.registerDefaultInstance(SignalsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are shifted down by one. Code 1 returns the byte 1, 3 the schema info, 4 a fresh
        // instance, 5 a DefaultInstanceWrapper around the default and 6 the default itself. Code
        // 2, and any code not listed, throws.
        int n = method - 1;

        switch (n) {
            case 0:
                return (byte)1;

            case 2:
                RawMessageInfo2 info = new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
                return info;

            case 3:
                return new SignalsMessage();

            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                throw null;
        }
    }
}
