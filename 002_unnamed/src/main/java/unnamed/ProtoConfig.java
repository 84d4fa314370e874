/*
 * A protobuf-lite-style message with two int fields and a bitfield, registering a shared default
 * instance when the class loads. dynamicMethod is the single dispatch point the runtime calls for
 * layout, instances, builders and the default.
 */
package unnamed;

public final class ProtoConfig extends AbstractProtoMessageV2 {
    private static final ProtoConfig DEFAULT_INSTANCE = new ProtoConfig();
    private int bitField0;
    private int firstValue;
    private int secondValue;

    static {
        AbstractProtoMessageV2.registerDefaultInstance(ProtoConfig.class, DEFAULT_INSTANCE);
    }

    /**
     * Subtracting 1 maps codes 1, 3, 4, 5 and 6 to an initialized byte of 1, the field layout, a
     * new message, a builder and the default. Any other code, such as 2, throws.
     */
    @Override
    public final Object dynamicMethod(int methodToDispatch) {
        int index = methodToDispatch - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoConfigBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoConfig();
            }
            Object[] objects = {"", "", ConfigKind.VERIFIER, "", ConfigState.VERIFIER};
            return new MessageLayout(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }
    }
