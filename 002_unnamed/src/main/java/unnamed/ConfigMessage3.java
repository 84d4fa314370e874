/*
 * Protocol buffers lite message that tracks field presence in bitField0: setName sets bit 2,
 * hasExtras reads bit 1 and hasTimestamp reads bit 0x20. The static block registers
 * DEFAULT_INSTANCE with GeneratedMessageLite. newBuilder, the factory cases of dynamicMethod and
 * the fallback in getExtras all build on that shared default.
 */
package unnamed;

public final class ConfigMessage3 extends GeneratedMessageLite {
    private static final ConfigMessage3 DEFAULT_INSTANCE = new ConfigMessage3();
    private int bitField0;
    private boolean enabled;
    private RenderConfig extras;
    private boolean locked;
    private int revision;
    private String name = "";
    private boolean active;

    public static ConfigMessage3Builder newBuilder() {
        return (ConfigMessage3Builder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public final boolean isActive() {
        return this.active;
    }

    /**
     * The value is stored, and bit 2 of bitField0 is set to mark the name as present.
     */
    public final void setName(String value) {
        this.name = value;
        this.bitField0 |= 2;
    }

    public final boolean hasExtras() {
        return (this.bitField0 & 1) != 0;
    }

    /**
     * Never returns null: when extras is unset, RenderConfig's default instance is returned in its
     * place.
     */
    public final RenderConfig getExtras() {
        RenderConfig renderConfig = this.extras;
        return renderConfig == null ? RenderConfig.getDefaultInstance() : renderConfig;
    }

    /**
     * The library hook is dispatched on a 1-based code, and subtracting 1 picks the case. For
     * example, code 5 reaches case 4 and returns a new builder over DEFAULT_INSTANCE. Code 1
     * returns byte 1, and codes with no case, such as 2, return null.
     */
    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigMessage3();
            case 4:
                return new ConfigMessage3Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final boolean hasTimestamp() {
        return (this.bitField0 & 0x20) != 0;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getRevision() {
        return this.revision;
    }
   
    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage3.class, DEFAULT_INSTANCE);
    }   
}
