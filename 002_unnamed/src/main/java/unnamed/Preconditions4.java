/*
 * Both helpers always throw, even though their names suggest a condition check.
 */
package unnamed;

public abstract class Preconditions4 {
    public static final void checkArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void checkState(String message) {
        throw new IllegalStateException(message);
    }
}
