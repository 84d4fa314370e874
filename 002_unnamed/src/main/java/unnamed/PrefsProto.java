/*
 * Lite protobuf message holding two ListsMessage fields, a count and an enabled flag. Each setter
 * also sets a presence bit in bitField (count 1, primary 2, secondary 4, enabled 8), and the has
 * methods test those bits. 讟 answers numbered requests with schema info, a new instance, a
 * ProxyDelegate builder or the default instance.
 */
package unnamed;

import java.util.Objects;

public final class PrefsProto extends GeneratedMessageLite {
    private int bitField;
    private ListsMessage primary;
    private ListsMessage secondary;
    private int count;
    private boolean enabled;

    private static final PrefsProto DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PrefsProto();
        GeneratedMessageLite.registerDefaultInstance(PrefsProto.class, DEFAULT_INSTANCE);
    }

    public static ProxyDelegate newBuilder() {
        return (ProxyDelegate) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasSecondary() {
        return (this.bitField & 4) != 0;
    }

    public final ListsMessage getSecondary() {
        // An unset message field returns ListsMessage's default instance instead of null, so
        // callers can read it without a null check.
        ListsMessage secondary = this.secondary;
        return secondary == null ? ListsMessage.getDefaultInstance() : secondary;
    }

    public final void setSecondary(ListsMessage secondary) {
        // setSecondary rejects null with NullPointerException before touching the bit; setPrimary
        // stores its argument without this check.
        Objects.requireNonNull(secondary);
        this.secondary = secondary;
        this.bitField |= 4;
    }

    public final boolean hasCount() {
        return (this.bitField & 1) != 0;
    }

    public final ListsMessage getPrimary() {
        ListsMessage primary = this.primary;
        return primary == null ? ListsMessage.getDefaultInstance() : primary;
    }

    public final void setPrimary(ListsMessage primary) {
        this.primary = primary;
        this.bitField |= 2;
    }

    public final void setCount(int count) {
        this.bitField |= 1;
        this.count = count;
    }

    /**
     * Returns the stored value whether or not bit 1 is set, so an unset count reads as 0.
     */
    public final int getCount() {
        return this.count;
    }

    public final boolean hasEnabled() {
        return (this.bitField & 8) != 0;
    }

    public final boolean isEnabled() {
        boolean enabled = this.enabled;
        int i = 0x24f2 ^ 0x19894dea;
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.bitField |= 8;
        this.enabled = enabled;
    }

    @Override
    public final Object 讟(int method) {
        // method - 1 picks the case: method 5 gives case 4, a ProxyDelegate builder, which is the
        // same type newBuilder casts to. Values with no case return null.
        switch (method - 1) {
            case 2:
                int i = -1034 - 495370747;
                Object[] objects = new Object[]{"", "", "", "", ""};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PrefsProto();
            case 4:
                return new ProxyDelegate(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessageLite.鷦(PrefsProto.class);
            default:
                return null;
        }
    }
}
