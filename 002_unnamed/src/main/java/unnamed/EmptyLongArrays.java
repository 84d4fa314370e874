package unnamed;

public abstract class EmptyLongArrays {
    public static final long[] emptyLongArray;

    static {
        new LongArrayHolder(0);
        emptyLongArray = new long[0];
    }
}
