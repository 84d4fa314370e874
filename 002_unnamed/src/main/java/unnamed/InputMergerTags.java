/*
 * Constant holder whose static initializer makes WorkManager's "InputMerger" log tag when the
 * class loads.
 */
package unnamed;

public abstract class InputMergerTags {
    public static final int DEFAULT_ID = 0;

    static {
        androidx.work.Logger.tagWithPrefix("InputMerger");
    }
}
