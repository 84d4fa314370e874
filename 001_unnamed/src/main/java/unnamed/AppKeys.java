package unnamed;

public final class AppKeys {
    /**
     * A shared list of three keys, built once at class load, in this order.
     */
    public static final KeyReader.KeyList KEYS = KeyReader.KeyList.of("nm", "mm", "hd");
}
