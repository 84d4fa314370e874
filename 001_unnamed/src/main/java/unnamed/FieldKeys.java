package unnamed;

public final class FieldKeys {
    /**
     * These are five short field keys, kept in this fixed order.
     */
    public static final KeyList KEYS = KeyList.of("nm", "p", "s", "r", "hd");
}
