/*
 * Singleton encoder that writes a SessionInfo into a ValueWriter2 as three named fields, in this
 * order: event type, session data and application info. The event type is always SESSION_START
 * whatever the input holds. The three keys are built once in the static initializer and shared by
 * every call.
 */
package unnamed;

import java.io.IOException;

public final class SessionEventEncoder implements Marker4 {

    public static final SessionEventEncoder INSTANCE;

    public static final gyf eventTypeKey;
    public static final gyf sessionDataKey;
    public static final gyf applicationInfoKey;

    static {
        INSTANCE = new SessionEventEncoder();

        eventTypeKey = gyf.グ("eventType");
        sessionDataKey = gyf.グ("sessionData");
        applicationInfoKey = gyf.グ("applicationInfo");
    }

    @Override
    public final void encode(Object dataObject, Object encoderObject) throws IOException {
        SessionInfo value = (SessionInfo) dataObject;
        ValueWriter2 jsonEncoder = (ValueWriter2) encoderObject;

        // Fixed value; nothing is read from the SessionInfo for this field.
        SessionEventType eventType = SessionEventType.SESSION_START;

        jsonEncoder.add(eventTypeKey, eventType);
        jsonEncoder.add(sessionDataKey, value.sessionData);
        jsonEncoder.add(applicationInfoKey, value.applicationInfo);
    }
}
