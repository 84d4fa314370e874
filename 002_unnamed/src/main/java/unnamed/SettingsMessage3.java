/*
 * Message class with a version int, two nested config messages and a presence bit field. Class
 * loading registers its single default instance with gp1.鷛.
 */
package unnamed;

public final class SettingsMessage3 extends gp1 {
    private int version;
    private ProtoMessageRecord primaryConfig;
    private ConfigMessage secondaryConfig;
    private int bitField0;

    private static final SettingsMessage3 DEFAULT_INSTANCE;

    static {
        SettingsMessage3 defaultInstance = new SettingsMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        gp1.鷛(SettingsMessage3.class, defaultInstance);
    }

    @Override
    public final Object 瓘(int methodIndex) {
        // The index minus one selects the result: 1 gives the byte 1, 3 a yq1 that carries
        // VersionType.VERIFIER, 4 a new instance, 5 a ServiceHandler and 6 the default. Other
        // values throw.
        switch (methodIndex - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", VersionType.VERIFIER, ""};
                return new yq1(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SettingsMessage3();
            case 4:
                return new ServiceHandler(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
