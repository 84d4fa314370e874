/*
 * Lite protobuf message with a bit field, two nested messages and an int version. A single default
 * instance is created and registered when the class loads. dynamicMethod answers the runtime by
 * number: after one is subtracted, 0 gives byte 1, 2 the schema, 3 a new instance, 4 a factory
 * over the default and 5 the default itself.
 */
package unnamed;

public final class ProtoMessageFive extends GeneratedMessageBase {

    private static final ProtoMessageFive DEFAULT_INSTANCE;
    private int bitField;
    private ProtoConfig2 config;
    private ProtoState state;
    private int version;

    static {
        ProtoMessageFive protoMessageFive = new ProtoMessageFive();
        DEFAULT_INSTANCE = protoMessageFive;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessageFive.class, protoMessageFive);
    }

    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new AdConfigSchema(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProtoHelper.policyJ, ""});
        }
        if (i2 == 3) {
            return new ProtoMessageFive();
        }
        if (i2 == 4) {
            return new DefaultInstanceFactory(DEFAULT_INSTANCE);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        // Any other number reaches throw null and so raises a NullPointerException. This includes
        // 2, which becomes i2 = 1.
        throw null;
    }
}
