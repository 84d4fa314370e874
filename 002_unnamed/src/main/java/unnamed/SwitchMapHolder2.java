/*
 * Holds an int array used as a switch lookup. It is sized to AnchorTypeUtil.createFlagArray(3),
 * and its entry at index 2 maps to case 1.
 */
package unnamed;

public abstract class SwitchMapHolder2 {
    public static final int[] switchMap;

    static {
        int[] iArr = new int[AnchorTypeUtil.createFlagArray(3).length];
        switchMap = iArr;
        try {
            // Only NoSuchFieldError is caught here, so an array shorter than 3 would still fail
            // class initialisation.
            iArr[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
    }
}
