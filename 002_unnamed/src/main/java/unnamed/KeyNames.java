package unnamed;

public abstract class KeyNames {

    public static final JsonKeyOptions keys;

    static {
        // Key names read from JSON objects; keep this order.
        keys = JsonKeyOptions.ofJsonStrings("nm", "p", "s", "r", "hd");
    }

}
