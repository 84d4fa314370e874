/*
 * Constant holder whose static initializer logs "InputMerger" through Logger7 when the class
 * loads.
 */
package unnamed;

public abstract class InputMergerTags {
    public static final int DEFAULT_ID = 0;

    static {
        Logger7.log("InputMerger");
    }
}
