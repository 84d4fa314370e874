package unnamed;

public final class RenderConfig extends fp0 {

    private static final RenderConfig DEFAULT_INSTANCE = new RenderConfig();

    private int bitField;
    private ProtoMessage13 header;
    private TextSelectionConfig footer;
    private boolean enabled;
    private String name = "";

    static {
        fp0.鱕(RenderConfig.class, DEFAULT_INSTANCE);
    }

    public static RenderConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setName(String value) {
        bitField |= 8;
        name = value;
    }

    public final boolean hasHeader() {
        return (bitField & 1) != 0;
    }

    public final TextSelectionConfig getFooter() {
        TextSelectionConfig footer_ = footer;
        return (footer_ == null) ? TextSelectionConfig.getDefaultInstance() : footer_;
    }

    public final boolean hasFooter() {
        return (bitField & 4) != 0;
    }

    @Override
    public final Object 讟(int opcode_) {
        switch (opcode_ - 1) {
            default:
                return null;

            case 5:
                return DEFAULT_INSTANCE;

            case 4:
                return new WrappedPayload(DEFAULT_INSTANCE);

            case 3:
                return new RenderConfig();

            case 2:
                return new nq0(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", ""}
                );

            case 6:
                return fp0.鷦(RenderConfig.class);
        }
    }

    public final boolean hasName() {
        return (bitField & 8) != 0;
    }

    public final String getName() {
        return name;
    }

    public final boolean hasBody() {
        return (bitField & 2) != 0;
    }

    public final ProtoMessage13 getHeader() {
        ProtoMessage13 header_ = header;
        return (header_ == null) ? ProtoMessage13.getDefaultInstance() : header_;
    }
}
