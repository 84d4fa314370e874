/*
 * Base for sizes resolved to an integer against a measure context.
 */
package unnamed;

public abstract class SizeSpec2 {
    protected int memoizedHashCode;

    public abstract int measure(MeasureContext context);
}
