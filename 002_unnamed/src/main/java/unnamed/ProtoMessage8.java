package unnamed;

public final class ProtoMessage8 extends AbstractProtoMessageV2 {
    private static final ProtoMessage8 defaultInstance = new ProtoMessage8();

    static {
        AbstractProtoMessageV2.registerDefaultInstance(ProtoMessage8.class, defaultInstance);
    }

    @Override // unnamed.AbstractProtoMessageV2
    public final Object dynamicMethod(int methodId) {
        int index = methodId - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            throw null;
                        } else {
                            return defaultInstance;
                        }
                    } else {
                        return new DefaultInstanceWrapper(defaultInstance);
                    }
                } else {
                    return new ProtoMessage8();
                }
            } else {
                return new RawMessageInfo2(defaultInstance, "\u0004\u0000", null);
            }
        } else {
            return (byte) 1;
        }
    }
}
