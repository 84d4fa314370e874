/*
 * Fixed, ordered list of five short query keys, built once at load.
 */
package unnamed;

public abstract class QueryKeys {
    public static final ListHolder QUERY_KEYS;

    static {
        QUERY_KEYS = ListHolder.of("nm", "c", "o", "tr", "hd");
    }
}
