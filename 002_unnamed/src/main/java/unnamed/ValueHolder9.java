package unnamed;

/**
 * Abstract base that keeps one immutable int, fixed at construction, for subclasses.
 */
public abstract class ValueHolder9 {
    public final int value;

    public ValueHolder9(int value) {
        this.value = value;
    }
}
