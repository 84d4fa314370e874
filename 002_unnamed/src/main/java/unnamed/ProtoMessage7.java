/*
 * Declares a message type with a flag word and two int codes; its single default instance is
 * created and registered when the class loads. dynamicMethod answers framework requests by number:
 * 1 gives the byte 1, 3 the message info, 4 a new empty message, 5 a builder seeded with the
 * default instance, and 6 the default instance itself. Any other number reaches throw null, which
 * raises NullPointerException.
 */
package unnamed;

public final class ProtoMessage7 extends AbstractProtoMessageV2 {
    private static final ProtoMessage7 defaultInstance;
    private int bitFlags;
    private int typeCode;
    private int statusCode;

    static {
        ProtoMessage7 instance = new ProtoMessage7();
        defaultInstance = instance;
        AbstractProtoMessageV2.registerDefaultInstance(ProtoMessage7.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;

        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            throw null;
                        }
                        return defaultInstance;
                    }
                    return new ProtoMessageBuilder(defaultInstance);
                }
                return new ProtoMessage7();
            } else {
                Object[] objArr = new Object[5];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = KeyTemplateType.TYPE_VERIFIER;
                objArr[3] = "";
                objArr[4] = KeyTemplateType.STATUS_VERIFIER;
                return new RawMessageInfo2(defaultInstance, "", objArr);
            }
        }
        return (byte) 1;
    }
}
