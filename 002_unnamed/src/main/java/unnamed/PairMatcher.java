package unnamed;

/**
 * Pair whose matches checks both given objects by equals against its first and second values.
 */
public interface PairMatcher {
    Object getFirst();

    default boolean matches(Object first, Object second) {
        return first.equals(getFirst()) && second.equals(getSecond());
    }

    Object getSecond();
}
