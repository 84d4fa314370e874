/*
 * Message type built on ConfigSource, holding a kind number, an enabled flag, an item list, a
 * weight, a title and a subtitle, with presence bits kept in bitField0. A single DEFAULT_INSTANCE
 * is created and registered with ConfigSource when the class loads. dynamicMethod hands out that
 * instance, new instances or field metadata on request.
 */
package unnamed;

import java.util.List;

public final class ItemMessage extends ConfigSource {
    private static final ItemMessage DEFAULT_INSTANCE = new ItemMessage();
    /**
     * Presence bits: 4 marks weight, while 8 and 16 are read by hasPrimary and hasSecondary.
     */
    private int bitField0;
    private int kindNumber;
    private boolean enabled;
    private ItemList items = EmptyProtoList.INSTANCE;
    private double weight;
    private String title = "";
    private String subtitle = "";

    public final String getTitle() {
        return this.title;
    }

    public final boolean hasPrimary() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasSecondary() {
        return (this.bitField0 & 16) != 0;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Dispatches on method - 1: 2 returns RawInfo describing the fields against
        // DEFAULT_INSTANCE, 3 a new instance, 4 a DefaultInstanceWrapper, 5 DEFAULT_INSTANCE
        // itself, and 6 whatever ConfigSource has registered for this class; any other value gives
        // null. For example, method 4 reaches case 3.
        switch (method - 1) {
            case 2:
                Object[] objects = {"", "", EnumVerifiers.ITEM_KIND, "", ItemMessage.class, "", "", "", ""};
                return new RawInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ItemMessage();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ConfigSource.getDefaultInstanceFor(ItemMessage.class);
            default:
                return null;
        }
    }

    /**
     * Maps the stored numbers 0 to 4 onto 1 to 5; any other number becomes 0 and is then reported
     * as 1, so kindNumber 7 reads the same as kindNumber 0.
     */
    public final int getKind() {
        int kind;
        switch (this.kindNumber) {
            case 0:
                kind = 1;
                break;
            case 1:
                kind = 2;
                break;
            case 2:
                kind = 3;
                break;
            case 3:
                kind = 4;
                break;
            case 4:
                kind = 5;
                break;
            default:
                kind = 0;
        }

        return kind == 0 ? 1 : kind;
    }

    /**
     * Returns the stored list object itself, which is the shared EmptyProtoList instance until it
     * is replaced.
     */
    public final List getItems() {
        return this.items;
    }

    public final double getWeight() {
        return this.weight;
    }

    public final boolean hasWeight() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    static {
        // Registers the default at class load, so getDefaultInstanceFor can find it.
        ConfigSource.registerDefaultInstance(ItemMessage.class, DEFAULT_INSTANCE);
    }
}
