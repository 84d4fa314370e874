package unnamed;

/**
 * A stateless LongSelector singleton whose select always returns its first argument and ignores
 * the second.
 */
public final class KeepFirst implements LongSelector {
    public static final KeepFirst INSTANCE = new KeepFirst();

    @Override // unnamed.LongSelector
    public final long select(long first, long second) {
        return first;
    }
}
