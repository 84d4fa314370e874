/*
 * Abstract hash source: subclasses compute the value through a visitor, and memoizedHashCode is a
 * protected slot left to them.
 */
package unnamed;

public abstract class MemoizedKey2 {
    protected int memoizedHashCode;

    public abstract int computeHash(ValueVisitor visitor);
}
