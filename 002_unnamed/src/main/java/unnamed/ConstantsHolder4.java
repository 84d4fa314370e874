/*
 * Holds one shared TypedHolder2 instance, built once when the class initializes.
 */
package unnamed;

public abstract class ConstantsHolder4 {
    public static final TypedHolder2 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new TypedHolder2((byte) 29);
    }
}
