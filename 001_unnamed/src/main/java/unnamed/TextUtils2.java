package unnamed;

public final class TextUtils2 {

    public static int hashCombine(String s, int i, int j) {
        // Example: hash 5, i 2, j 3 gives 21. The int math wraps on overflow.
        return (i + s.hashCode()) * j;
    }

    /** Appends both strings to the builder, then returns the builder contents as a String. */
    public static String appendBoth(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }
}
