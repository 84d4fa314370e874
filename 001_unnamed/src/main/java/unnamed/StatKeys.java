package unnamed;

public final class StatKeys {
    /**
     * JSON keys read in this fixed order.
     */
    public static final JsonKeyReader.KeyList KEYS = JsonKeyReader.KeyList.of("nm", "p", "s", "hd", "d");
}
