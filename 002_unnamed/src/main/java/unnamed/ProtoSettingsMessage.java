/*
 * Protobuf-lite message with two int fields whose dispatch answers the runtime's method codes
 * shifted down by one: 1 returns the initialization flag, 3 the schema using SETTINGS_VERIFIER, 4
 * a new instance, 5 a builder, 6 the default instance; other codes throw.
 */
package unnamed;

public final class ProtoSettingsMessage extends AbstractProtoMessageV2 {
    private int zzd;
    private int zze;

    @Override
    public final Object dispatch(int method) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[] {
                    "", "", FieldVerifiers.SETTINGS_VERIFIER,
                };
                String info = "";
                return new ProtoMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new ProtoSettingsMessage();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        throw null;
    }

    private static final ProtoSettingsMessage DEFAULT_INSTANCE;
    static {
        ProtoSettingsMessage defaultInstance = new ProtoSettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        AbstractProtoMessageV2.registerDefaultInstance(ProtoSettingsMessage.class, defaultInstance);
    }

}
