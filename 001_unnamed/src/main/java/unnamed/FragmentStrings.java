/*
 * Small string-building and arithmetic helpers.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentStrings {
    public static String concat(String prefix, Fragment frg, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(frg);
        sb.append(suffix);
        return sb.toString();
    }
    /**
     * Position 5, arg1 2, arg4 3 and arg5 1 give 5+2-3+1 = 5.
     */
    public static int combine(int position, int arg1, int arg4, int arg5) {
        return ((arg1 + position) - arg4) + arg5;
    }
    /**
     * Mutates the given builder and returns its whole content, not only the appended part.
     */
    public static String appendIntChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
