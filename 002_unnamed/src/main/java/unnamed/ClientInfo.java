/*
 * Lite protobuf-style message holding client details: nine presence-tracked fields plus two maps.
 * Setters set a bit in bitField0_, has methods test that bit, and clear methods drop it and
 * restore the value from the shared default instance. Both maps start as the shared immutable
 * ProtoMap.EMPTY and are replaced by a mutable copy the first time their getter is called.
 * dynamicMethod answers the runtime's numbered requests for the schema, a new instance, a builder,
 * the default and a parser.
 */
package unnamed;

public final class ClientInfo extends BaseProtoMessage {
    private static final ClientInfo DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 name, 2 url, 4 category, 8 timestamp, 16 description, 32 label, 64 title,
     * 128 durationMs, 256 locale.
     */
    private int bitField0_;
    private long timestamp;
    private long durationMs;
    private ProtoMap items;
    /**
     * A chained assignment: items gets ProtoMap.EMPTY and extras gets the same value, so both maps
     * start out sharing one immutable map.
     */
    private ProtoMap extras = items = ProtoMap.EMPTY;
    private String name = "";
    private String url = "";
    private String category = "";
    private String description = "";
    private String label = "";
    private String title = "";
    private String locale = "";

    static {
        ClientInfo clientInfo = new ClientInfo();
        DEFAULT_INSTANCE = clientInfo;
        BaseProtoMessage.registerDefaultInstance(ClientInfo.class, clientInfo);
    }

    public static ClientInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ClientInfoBuilder newBuilder() {
        // Builders start from the default instance and are cast to ClientInfoBuilder.
        return (ClientInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final ProtoMap getExtras() {
        ProtoMap extras = this.extras;
        // The copy is made only on first access; later calls return the same mutable map, so
        // changes made through it stay on this message.
        if (!extras.isMutable) {
            extras = extras.mutableCopy();
            this.extras = extras;
        }
        return extras;
    }

    public final String getName() {
        return this.name;
    }

    public final void clearLabel() {
        // -33 is ~32, so only the label bit is cleared and all other presence bits stay as they
        // were.
        this.bitField0_ &= -33;
        this.label = DEFAULT_INSTANCE.label;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasUrl() {
        return (this.bitField0_ & 2) != 0;
    }

    public final ProtoMap getItems() {
        ProtoMap items = this.items;
        if (!items.isMutable) {
            items = items.mutableCopy();
            this.items = items;
        }
        return items;
    }

    public final void setDurationMs(long value) {
        this.bitField0_ |= 128;
        this.durationMs = value;
    }

    public final void setUrl(String value) {
        this.bitField0_ |= 2;
        this.url = value;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void clearCategory() {
        // -5 is ~4, which clears only the category bit.
        this.bitField0_ &= -5;
        this.category = DEFAULT_INSTANCE.category;
    }

    public final boolean hasTitle() {
        return (this.bitField0_ & 64) != 0;
    }

    public final void clearDescription() {
        this.bitField0_ &= -17;
        this.description = DEFAULT_INSTANCE.description;
    }

    public final boolean hasDescription() {
        return (this.bitField0_ & 16) != 0;
    }

    public final void setCategory(String value) {
        this.bitField0_ |= 4;
        this.category = value;
    }

    public final void clearUrl() {
        this.bitField0_ &= -3;
        this.url = DEFAULT_INSTANCE.url;
    }

    public final boolean hasDurationMs() {
        return (this.bitField0_ & 128) != 0;
    }

    public final void setLabel(String value) {
        this.bitField0_ |= 32;
        this.label = value;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Request codes are shifted down by one: code 3 gives the schema, 4 a new instance, 5 a
        // builder, 6 the default and 7 a parser; any other code yields null.
        switch (i - 1) {
            case 2: {
                WireFieldType kind = WireFieldType.STRING;
                // The schema's object array holds two map entry specs whose key and value types
                // are both STRING.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", new MapEntrySpec(kind, kind, ""), "", new MapEntrySpec(kind, kind, ""), ""});
            }
            case 3:
                return new ClientInfo();
            case 4:
                return new ClientInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return BaseProtoMessage.createParser(ClientInfo.class);
            default:
                return null;
        }
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0_ & 8) != 0;
    }

    public final void clearName() {
        this.bitField0_ &= -2;
        this.name = DEFAULT_INSTANCE.name;
    }

    public final void setName(String value) {
        this.bitField0_ |= 1;
        this.name = value;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final void clearLocale() {
        // -257 is ~256, which clears only the locale bit.
        this.bitField0_ &= -257;
        this.locale = DEFAULT_INSTANCE.locale;
    }

    public final boolean hasCategory() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean hasLocale() {
        return (this.bitField0_ & 256) != 0;
    }

    public final boolean hasLabel() {
        return (this.bitField0_ & 32) != 0;
    }

    public final void setTitle(String value) {
        this.bitField0_ |= 64;
        this.title = value;
    }

    public final void setLocale(String value) {
        this.bitField0_ |= 256;
        this.locale = value;
    }

    public final long getDurationMs() {
        return this.durationMs;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    public final void clearTitle() {
        this.bitField0_ &= -65;
        this.title = DEFAULT_INSTANCE.title;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setDescription(String value) {
        this.bitField0_ |= 16;
        this.description = value;
    }

    public final void setTimestamp(long value) {
        this.bitField0_ |= 8;
        this.timestamp = value;
    }
}
