/*
 * Message type with two int fields. dynamicMethod answers the message runtime by operation code: 1
 * yields the byte 1, 3 yields message info built from empty strings and the text-equality policy,
 * 4 a new instance, 5 a builder over the default instance, and 6 the default instance itself.
 */
package unnamed;

public final class IntPairMessage
extends AbstractProtoMessageV2 {
    private int firstValue;
    private int secondValue;
    private static final IntPairMessage DEFAULT_INSTANCE;

    static {
        IntPairMessage intPairMessage;
        // The default instance is created and registered once at class load, before dynamicMethod
        // can hand it out.
        DEFAULT_INSTANCE = intPairMessage = new IntPairMessage();
        AbstractProtoMessageV2.registerDefaultInstance(IntPairMessage.class, intPairMessage);
    }

    @Override
    public final Object dynamicMethod(int defaultInstanceBasedOnType) {
        Object object;
        switch (defaultInstanceBasedOnType - 1) {
            default: {
                throw null;
            }
            case 4: {
                object = new ProtoMessageBuilder(DEFAULT_INSTANCE);
                break;
            }
            case 3: {
                object = new IntPairMessage();
                break;
            }
            case 2: {
                String string = "";
                Object[] objects = new Object[]{string, string, MutationPolicies.TEXT_EQUAL};
                IntPairMessage intPairMessage = DEFAULT_INSTANCE;
                object = new RawMessageInfo2(intPairMessage, "", objects);
                break;
            }
            case 0: {
                object = (byte)1;
                break;
            }
            case 5: {
                object = DEFAULT_INSTANCE;
            }
        }
        return object;
    }
}
