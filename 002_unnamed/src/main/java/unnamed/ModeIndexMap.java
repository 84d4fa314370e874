package unnamed;

/**
 * Maps the first two ordinals of AnchorTypeUtil.valuesOf(2) to 1 and 2; every other slot stays 0.
 */
public abstract class ModeIndexMap {
    public static final int[] ORDINAL_MAP;

    static {
        int[] map = new int[AnchorTypeUtil.valuesOf(2).length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        ORDINAL_MAP = map;
    }
}
