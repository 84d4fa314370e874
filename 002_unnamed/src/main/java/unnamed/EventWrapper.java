/*
 * Wraps a single event: an optional DeviceInfo2 tracked by a presence bit, and one payload chosen
 * from several message types. payloadCase records which payload type is held. Each payload setter
 * replaces whatever payload was there before. It follows the same lite-message pattern as
 * DeviceInfo2: dynamicMethod supplies the schema, instances, ListAppender builders and the default
 * instance registered at class load.
 */
package unnamed;

public final class EventWrapper extends GeneratedMessageBase {
    private static final EventWrapper defaultInstance;
    private int bitField0;
    private DeviceInfo2 deviceInfo;
    private dh1 details;
    private Object payload;
    /**
     * Payload case: 0 means no payload, 2 event, 3 metrics, 4 trace, 5 log, 7 crash, 8 signal.
     */
    private int payloadCase = 0;

    public static void setMetricsPayload(EventWrapper event, OneofEnvelope payload) {
        // The payload field holds one value at a time, so setting any payload discards the
        // previous one and its case.
        event.payload = payload;
        event.payloadCase = 3;
    }

    public static void setDeviceInfo(EventWrapper event, DeviceInfo2 deviceInfo) {
        // A null deviceInfo throws NullPointerException before the field or presence bit is
        // touched.
        deviceInfo.getClass();
        event.deviceInfo = deviceInfo;
        event.bitField0 |= 1;
    }

    public static ListAppender newBuilder() {
        return (ListAppender) defaultInstance.createBuilder();
    }

    public static void setSignalPayload(EventWrapper event, ClientEvent payload) {
        event.payload = payload;
        event.payloadCase = 8;
    }

    public static void setEventPayload(EventWrapper event, ConfigProtoMessage payload) {
        event.payload = payload;
        event.payloadCase = 2;
    }

    public static void setTracePayload(EventWrapper event, VersionedMessage payload) {
        event.payload = payload;
        event.payloadCase = 4;
    }

    public static void setLogPayload(EventWrapper event, LogMessage payload) {
        event.payload = payload;
        event.payloadCase = 5;
    }

    public static void setCrashPayload(EventWrapper event, DefaultMessage3 payload) {
        // Unlike the other payload setters, this one rejects null before changing payload or
        // payloadCase.
        payload.getClass();
        event.payload = payload;
        event.payloadCase = 7;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Same dispatch as DeviceInfo2: method 1 gives byte 1, 3 the schema, 4 a new instance, 5 a
        // ListAppender, 6 the default instance, and anything else throws NullPointerException.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            throw null;
                        }
                        return defaultInstance;
                    }
                    return new ListAppender(defaultInstance);
                }
                return new EventWrapper();
            }
            // The payload message classes appear in this array in payload-case order, so the
            // schema can resolve each case to its type.
            Object[] os = {"", "", "", "", ConfigProtoMessage.class, OneofEnvelope.class, VersionedMessage.class, LogMessage.class, "", DefaultMessage3.class,
                    ClientEvent.class};
            EventWrapper defaultInstance = EventWrapper.defaultInstance;
            return new MessageInfo2(defaultInstance,
                    "",
                    os);
        }
        return (byte) 1;
    }

    static {
        // Registers the shared default instance when the class loads, before newBuilder can use
        // it.
        defaultInstance = new EventWrapper();
        GeneratedMessageBase.registerDefaultInstance(EventWrapper.class, defaultInstance);
    }
}
