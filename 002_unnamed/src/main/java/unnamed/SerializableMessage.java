/*
 * Message with three int fields, whose dispatch method answers the message runtime by numeric
 * code.
 */
package unnamed;

public final class SerializableMessage extends AbstractProtoMessageV2 {
    private static final SerializableMessage DEFAULT_INSTANCE;
    // Field names are looked up by name by the message runtime.
    private int zzd;
    private int zze;
    private int zzf;

    @Override
    public final Object dispatch(int methodToInvoke) {
        // Codes are shifted down by one. Code 1 returns 1, 3 returns the message info, 4 a new
        // instance, 5 a builder wrapper and 6 the default instance. Any other code, such as 2,
        // reaches throw null, which raises NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ConsentState.Kind16, "", AdUtils.kindSixteen});
            case 3:
                return new SerializableMessage();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        DEFAULT_INSTANCE = new SerializableMessage();
        AbstractProtoMessageV2.registerDefaultInstance(SerializableMessage.class, DEFAULT_INSTANCE);
    }
}
