package unnamed;

/**
 * Builds log lines around a number.
 */
public final class StringFormatter {
    /**
     * prefix, the value, then suffix; the builder is returned for more parts.
     */
    public static StringBuilder joinParts(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
