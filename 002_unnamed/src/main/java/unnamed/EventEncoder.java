/*
 * Encodes an event as two named fields: the event's payload under privacyContext and the fixed
 * EVENT_OVERRIDE value under productIdOrigin.
 */
package unnamed;

import java.io.IOException;

public final class EventEncoder implements Marker4 {
	public static final EventEncoder INSTANCE = new EventEncoder();
	public static final FieldDescriptor privacyContextDescriptor = FieldDescriptor.ofName("privacyContext");
	public static final FieldDescriptor productIdOriginDescriptor = FieldDescriptor.ofName("productIdOrigin");

	@Override
	public final void encode(Object event, Object encoderObject) throws IOException {
		EventHolder eventData = (EventHolder) event;
		ValueWriter2 encoder = (ValueWriter2) encoderObject;
		// The event must also be an EventData, since payload is read through that cast.
		encoder.write(privacyContextDescriptor, ((EventData) eventData).payload);
		encoder.write(productIdOriginDescriptor, EventReason.EVENT_OVERRIDE);
	}
}
