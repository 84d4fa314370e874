/*
 * Holds one fixed, ordered list of six short key strings.
 */
package unnamed;

public abstract class FieldNames {
    public static final ListHolder KEYS = ListHolder.of("s", "e", "o", "nm", "m", "hd");
}
