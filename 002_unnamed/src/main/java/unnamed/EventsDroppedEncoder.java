/*
 * Serializes an events-dropped record as two tagged fields: the count under tag 1 and the reason
 * under tag 3. The field descriptors are built once when the class loads and are reused by the
 * shared encoder instance.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class EventsDroppedEncoder implements Marker4 {
        public static final EventsDroppedEncoder INSTANCE;
        public static final FieldDescriptor EVENTS_DROPPED_COUNT_DESCRIPTOR;
        public static final FieldDescriptor REASON_DESCRIPTOR;

        static {
            INSTANCE = new EventsDroppedEncoder();
            // Each descriptor gets its own property map, keyed by TagPropertyType.class and passed
            // through MapUtils.copyOf.
            TagProperty countTag = new TagProperty(1);
            HashMap countProperties = new HashMap<>();
            countProperties.put(TagPropertyType.class, countTag);
            EVENTS_DROPPED_COUNT_DESCRIPTOR = new FieldDescriptor("eventsDroppedCount", MapUtils.copyOf(countProperties));
            TagProperty reasonTag = new TagProperty(3);
            HashMap reasonProperties = new HashMap<>();
            reasonProperties.put(TagPropertyType.class, reasonTag);
            REASON_DESCRIPTOR = new FieldDescriptor("reason", MapUtils.copyOf(reasonProperties));
        }

        @Override
        public final void encode(Object value, Object output) throws IOException {
            // The value must be EventsDropped and the output must be ValueWriter2, or these casts
            // throw ClassCastException.
            EventsDropped eventsDropped = (EventsDropped)value;
            ValueWriter2 writer = (ValueWriter2)output;
            writer.encodeInt(EventsDroppedEncoder.EVENTS_DROPPED_COUNT_DESCRIPTOR, eventsDropped.eventsDroppedCount);
            writer.encodeField(EventsDroppedEncoder.REASON_DESCRIPTOR, eventsDropped.reason);
        }
    }
