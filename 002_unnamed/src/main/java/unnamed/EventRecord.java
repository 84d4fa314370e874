/*
 * Mutable message holding a name, an id, a byte type, an enabled flag, a timestamp, a list of
 * string tags and a list of EventTag events. Each scalar setter records presence in bitField0_:
 * name is 1, type 2, id 4, enabled 8 and timestamp 16, and hasType tests bit 2. Both lists start
 * as the shared EMPTY list and are swapped for a mutable copy on the first add that finds them
 * immutable. The static block creates and registers the default instance with fp0, and 讟 hands out
 * the instance, a builder or schema data by operation id.
 */
package unnamed;

import java.util.Objects;

public final class EventRecord extends fp0 {
    /**
     * Created and registered once in the static block; newBuilder and the operation switch both
     * start from this instance.
     */
    private static final EventRecord DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean enabled_;
    private ProtoList2 events_;
    private String id_;
    private String name_;
    private ProtoList2 tags_;
    private long timestamp_;
    private ByteSequence type_;

    static {
        EventRecord defaultInstance = new EventRecord();
        int i = 0xffffdfe0 ^ 0xfffffff8;
        DEFAULT_INSTANCE = defaultInstance;
        fp0.鱕(EventRecord.class, DEFAULT_INSTANCE);
    }

    /**
     * A new record has empty strings, empty lists and an empty type, with no presence bits set.
     */
    public EventRecord() {
        String name = "";
        this.name_ = name;
        this.tags_ = EmptyLists2.EMPTY;
        this.type_ = ByteSequence.EMPTY;
        this.id_ = name;
        this.events_ = EmptyLists2.EMPTY;
    }

    public static EventRecordBuilder newBuilder() {
        return (EventRecordBuilder) DEFAULT_INSTANCE.躠();
    }

    /**
     * An immutable list, such as the shared EMPTY, is replaced by a mutable copy with capacity
     * twice its size before appending; a 5-element list gets capacity 10.
     */
    public final void addEvents(EventTag eventTag) {
        ProtoList2 events = this.events_;
        if (!((AbstractList3) events).isMutable) {
            this.events_ = events.mutableCopy(events.size() << 1);
        }
        this.events_.add(eventTag);
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    /**
     * A null id throws NullPointerException before the presence bit is set, so a rejected call
     * changes nothing.
     */
    public final void setId(String value) {
        Objects.requireNonNull(value);
        this.bitField0_ |= 4;
        this.id_ = value;
    }

    /**
     * Stored in a ByteSequence field, so getType returns the same object as its wider type.
     */
    public final void setType(LiteralByteString3 value) {
        Objects.requireNonNull(value);
        this.bitField0_ |= 2;
        this.type_ = value;
    }

    public final String getName() {
        int i = 0xe4190000 ^ 0xfffffbe6;
        return this.name_;
    }

    public final String getId() {
        return this.id_;
    }

    public final ProtoList2 getEventsList() {
        ProtoList2 events = this.events_;
        int i = 0x10001 ^ 0xd522d7a6;
        return events;
    }

    // Message runtime operations, selected by operation id.
    @Override
    public final Object 讟(int i) {
        // The id is shifted down by one. Id 3 gives schema info built around the default instance,
        // 4 a fresh record, 5 a builder over the default, 6 the default itself and 7 fp0.鷦's
        // result for this class. Any other id, including 1 and 2, returns null.
        switch (i - 1) {
            case 2:
                Object[] objArr = {"", "", "", "", "", EventTag.class, "", "", ""};
                EventRecord eventRecord = DEFAULT_INSTANCE;
                return new nq0(eventRecord, "", objArr);
            case 3:
                return new EventRecord();
            case 4:
                return new EventRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return fp0.鷦(EventRecord.class);
            default:
                return null;
        }
    }

    public final void setEnabled(boolean value) {
        this.bitField0_ |= 8;
        this.enabled_ = value;
    }

    /**
     * Same copy-on-first-write growth as addEvents, after a null check; the local is reused so the
     * append hits the new copy.
     */
    public final void addTags(String value) {
        Objects.requireNonNull(value);
        ProtoList2 tags = this.tags_;
        if (!((AbstractList3) tags).isMutable) {
            tags = tags.mutableCopy(tags.size() << 1);
            this.tags_ = tags;
        }
        tags.add(value);
    }

    public final void setTimestamp(long value) {
        this.bitField0_ |= 0x10;
        this.timestamp_ = value;
    }

    public final void setName(String value) {
        Objects.requireNonNull(value);
        this.bitField0_ |= 1;
        this.name_ = value;
    }

    public final ByteSequence getType() {
        return this.type_;
    }

    /**
     * Becomes true only after setType; no method shown here clears bit 2.
     */
    public final boolean hasType() {
        return (this.bitField0_ & 2) != 0;
    }
}
