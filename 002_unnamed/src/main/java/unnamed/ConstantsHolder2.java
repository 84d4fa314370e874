/*
 * Dialog fragment type that exposes one static int constant, set to 0 in its static initializer.
 */
package unnamed;

public final class ConstantsHolder2 extends ThemedDialogFragment {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
