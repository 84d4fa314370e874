/*
 * Four shared int arrays of IDs: PAIR_IDS holds two entries, the other three one each.
 */
package unnamed;

public final class StyleAttrs {
    public static final int[] PAIR_IDS = new int[]{2130968753, 2130968754};
    public static final int[] SINGLE_ID = new int[]{2130968741};
    public static final int[] ANDROID_ID = new int[]{16842948};
    public static final int[] OTHER_ID = new int[]{2130968740};
}
