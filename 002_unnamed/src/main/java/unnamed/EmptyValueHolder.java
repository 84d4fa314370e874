/*
 * Shared singleton built by passing 3 to MotionTarget.
 */
package unnamed;

public final class EmptyValueHolder extends MotionTarget {

    public static final EmptyValueHolder INSTANCE = new EmptyValueHolder(3);

    public EmptyValueHolder(int i) {
        super(i);
    }
}
