/*
 * Lite protobuf message with a bit field and one int value. It registers one default instance at
 * class load and serves it through dynamicMethod.
 */
package unnamed;

public final class ProtoMessageSmall extends GeneratedMessageBase {

    private static final ProtoMessageSmall DEFAULT_INSTANCE;
    private int bitField;
    private int value;

    static {
        ProtoMessageSmall protoMessageSmall = new ProtoMessageSmall();
        DEFAULT_INSTANCE = protoMessageSmall;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessageSmall.class, protoMessageSmall);
    }

    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            // The third schema entry is ProtoHelper.policyI, in place of a third string.
            return new AdConfigSchema(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoHelper.policyI});
        }
        // A request of 4 builds a new, separate instance. A request of 6 returns the shared
        // default.
        if (i2 == 3) {
            return new ProtoMessageSmall();
        }
        if (i2 == 4) {
            return new DefaultInstanceFactory(DEFAULT_INSTANCE);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        throw null;
    }
}
