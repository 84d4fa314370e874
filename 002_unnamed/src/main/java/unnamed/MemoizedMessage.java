package unnamed;

/**
 * Message base that declares writing and sizing methods and holds a protected hash field.
 */
public abstract class MemoizedMessage {
    protected int memoizedHashCode;

    public abstract void writeTo(ThumbnailResult codedOutputStream);

    public abstract int getSerializedSize(SizeCalculator sizeCalculator);
}
