/*
 * Lite protobuf message wrapping one PayloadData with a presence bitField; dynamicMethod serves
 * the runtime's requests, and the static block registers the default instance it returns.
 */
package unnamed;

/**
 * Protocol Buffer message: Payload wrapper data.
 */

public final class ProtoPayloadMessage extends GeneratedMessageBase {

    private int bitField;

    private PayloadData payload;

    private static final ProtoPayloadMessage defaultInstance;
    @Override
    public Object dynamicMethod(int operation) {
        // Operation 5 maps to case 4 and returns a ProtoPayloadBuilder on the default instance;
        // operation 2 and unknown values reach throw null.
        switch (operation - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[] {"", ""};
                return new AdConfigSchema(defaultInstance, "", objects);
            }
            case 3: {
                return new ProtoPayloadMessage();
            }
            case 4: {
                return new ProtoPayloadBuilder(defaultInstance);
            }
            case 5: {
                return defaultInstance;
            }
        }

        throw null;
    }

    static {
        defaultInstance = new ProtoPayloadMessage();
        GeneratedMessageBase.registerDefaultInstance(ProtoPayloadMessage.class, defaultInstance);
    }
}
