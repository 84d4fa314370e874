/*
 * A protobuf-lite style message whose single dispatch method answers requests by numeric code.
 * Depending on the code it returns an initialization flag, schema info, a new instance, a builder
 * or the shared default instance.
 */
package unnamed;

public final class ConfigMessage extends AbstractProtoMessageV2 {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int version;
    private int flags;
    private CodeProto settings;
    private ProfileMessage metadata;

    static {
        // Registers the default instance while the class is initialized, so lookups by class can
        // find it before any instance is built.
        AbstractProtoMessageV2.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int i) {
        // Mapping after subtracting 1: code 1 gives byte 1, 3 gives the schema info, 4 a new
        // message, 5 a builder and 6 the default instance. Any other code, including 2, ends in a
        // thrown exception.
        int i1 = i - 1;
        if (i1 != 0) {
            if (i1 != 2) {
                if (i1 != 3) {
                    if (i1 != 4) {
                        if (i1 != 5) {
                            throw null;
                        }
                        return ConfigMessage.DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(ConfigMessage.DEFAULT_INSTANCE);
                }
                return new ConfigMessage();
            }
            Object[] objects = {"", "", MutationPolicies.fieldVerifier, "", ""};
            ConfigMessage defaultInstance = ConfigMessage.DEFAULT_INSTANCE;
            return new MessageSchemaInfo(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
