package unnamed;

/**
 * Starts a StringBuilder with two strings, for callers that append more.
 */
public final class BuilderUtils {
    public static StringBuilder start(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }
}
