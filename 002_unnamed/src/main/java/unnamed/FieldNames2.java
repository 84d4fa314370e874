/*
 * One shared constant holding a fixed list of four short field names.
 */
package unnamed;

public abstract class FieldNames2 {
    public static final ListHolder NAMES = ListHolder.of("nm", "ind", "ks", "hd");
}
