/*
 * Message type with a name, an enabled flag, a kind number and an item list, registered with fp0
 * at class load. bitField0 records which optional fields were set: bit 1 for kind, bit 2 for name,
 * bit 4 for enabled. 讟 answers the base class's requests for schema data, new instances, builders,
 * the default instance and a parser.
 */
package unnamed;

public final class ProtoMessage13 extends fp0 {
    private int bitField0;
    private boolean enabled;
    private ProtoList2 items = EmptyLists2.empty;
    private int kind;
    private String name = "";
    private static final ProtoMessage13 DEFAULT_INSTANCE = new ProtoMessage13();

    static {
        fp0.鱕(ProtoMessage13.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage13 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ProtoList2 getItems() {
        int i = 536870917 - 3;
        return this.items;
    }

    /**
     * Shifts stored kinds 0 to 6 up by one to 1 to 7; anything else first becomes 0 and is then
     * reported as 1, so kind 3 gives 4 while both kind 0 and kind 9 give 1.
     */
    public final int getKindValue() {
        int i;
        switch (this.kind) {
            case 0:
                i = 1;
                break;
            case 1:
                i = 2;
                break;
            case 2:
                i = 3;
                break;
            case 3:
                i = 4;
                break;
            case 4:
                i = 5;
                break;
            case 5:
                i = 6;
                break;
            case 6:
                i = 7;
                break;
            default:
                i = 0;
                break;
        }
        return i == 0 ? 1 : i;
    }

    public final boolean hasKind() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasEnabled() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean getEnabled() {
        int i = -6 - 65565;
        return this.enabled;
    }

    @Override
    public final Object 讟(int methodToInvoke) {
        // Requests are shifted down by one: 3 gives the schema, 4 a new message, 5 a builder, 6
        // the default instance, 7 the parser; every other value returns null.
        switch (methodToInvoke - 1) {
            case 2:
                ProtoMessage13 defaultInstance = DEFAULT_INSTANCE;
                return new nq0(defaultInstance, "", new Object[]{"", "", ProtoEnum3.verifier, "", "", ""});
            case 3:
                return new ProtoMessage13();
            case 4:
                return new ProtoBuilderA(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return fp0.鷦(ProtoMessage13.class);
            default:
                return null;
        }
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasName() {
        return (this.bitField0 & 2) != 0;
    }
}
