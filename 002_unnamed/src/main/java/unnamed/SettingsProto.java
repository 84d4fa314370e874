/*
 * Protobuf-lite style message whose single default instance is created and registered with
 * AbstractProtoMessageV2 when the class loads.
 */
package unnamed;

public final class SettingsProto extends AbstractProtoMessageV2 {
    private static final SettingsProto DEFAULT_INSTANCE;
    private int bitField;
    private SerializableMessage settings;
    private boolean enabled;

    @Override // unnamed.AbstractProtoMessageV2
    public final Object dynamicMethod(int i) {
        // Dispatches on i - 1: 0 gives byte 1, 2 message info over the default instance, 3 a new
        // instance, 4 a wrapper of the default, 5 the default itself; so i = 4 yields a new
        // SettingsProto, while 1 or anything unlisted throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SettingsProto();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        AbstractProtoMessageV2.registerDefaultInstance(SettingsProto.class, settingsProto);
    }
}
