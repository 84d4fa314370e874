/*
 * Holds a message with a usage-event detail and a millisecond timestamp, whose presence is tracked
 * by bit 1 and bit 2 of bitField0. The static setters write a given instance directly, and
 * newBuilder and dynamicMethod work from the single default instance that the static block creates
 * and registers.
 */
package unnamed;

public final class ClientEvent extends GeneratedMessageBase {
    private static final ClientEvent DEFAULT_INSTANCE;
    private int bitField0;
    private UsageEventProto detail;
    private long timestampMillis;

    public static void setDetail(ClientEvent clientEvent, UsageEventProto usageEventProto) {
        clientEvent.detail = usageEventProto;
        clientEvent.bitField0 |= 1;
    }

    public static void setTimestampMillis(ClientEvent clientEvent, long value) {
        clientEvent.bitField0 |= 2;
        clientEvent.timestampMillis = value;
    }

    public static MessageBuilder2 newBuilder() {
        return ((MessageBuilder2) DEFAULT_INSTANCE.newBuilderInstance());
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The switch is on i minus one: i of 1 gives byte 1, 3 message info over the default
        // instance, 4 a new instance, 5 a builder and 6 the default instance. An i of 2 or any
        // other value reaches throw null, which raises NullPointerException.
        switch (i - 1) {

            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return new MessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ClientEvent();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;

            default:
                throw null;
        }
    }

    static {
        ClientEvent wi = new ClientEvent();
        DEFAULT_INSTANCE = wi;
        GeneratedMessageBase.registerDefaultInstance(ClientEvent.class, wi);
    }
}
