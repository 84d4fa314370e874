package unnamed;

/**
 * Lookup table for switches over the values of AnchorTypeUtil.codesFor(2).
 */
public abstract class ResultCodeMap {

    public static final int[] codes;

    static {
        int[] table = new int[AnchorTypeUtil.codesFor(2).length];
        try {
            table[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            table[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        codes = table;
    }
}
