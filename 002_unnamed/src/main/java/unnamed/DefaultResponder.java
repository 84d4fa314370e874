/*
 * Interface whose default methods do nothing: each resolve variant ignores its arguments and
 * returns KotlinUnit.INSTANCE at once, and reset is empty.
 */
package unnamed;

public interface DefaultResponder {
    default Object resolveWithFlag(boolean flag, Continuation3 continuation) {
        return KotlinUnit.INSTANCE;
    }

    default Object resolve(Continuation3 continuation) {
        return KotlinUnit.INSTANCE;
    }

    default Object resolveOrDefault(boolean flag, Continuation3 continuation) {
        return KotlinUnit.INSTANCE;
    }

    default void reset() {
    }
}
