/*
 * Shared steps of the hashCode and toString methods: a combine adds a value's hash to the running
 * hash and multiplies the sum by the given factor; the string steps append their parts in the
 * order the callers' text reads.
 */
package unnamed;

import java.util.Objects;


public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(int hash, int value, int factor) {
        return (hash + value) * factor;
    }

    public static int combine(int hash, long value, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int combine(int hash, Object value, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static int combine(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static int combineLong(int hash, long value, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int combineHash(int hash, long value, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int mixLong(int hash, long value, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int combineIntHash(int value, int hash, int factor) {
        return (hash + value) * factor;
    }

    /** A null string adds 0. */
    public static int mixString(int hash, String value, int factor) {
        return (hash + Objects.hashCode(value)) * factor;
    }

    public static int hashWith(int hash, Object value, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /** prefix, then text, then the closing character. */
    public static String combine(char last, String prefix, String text) {
        return prefix + text + last;
    }

    /** Appends the last value and the closing text to the builder and returns the whole text. */
    public static String combine(int value, String last, StringBuilder sb) {
        sb.append(value);
        sb.append(last);
        return sb.toString();
    }

    /** Appends the label, the value and the text that opens the next field. */
    public static void appendLabeled(StringBuilder sb, String label, long value, String next) {
        sb.append(label);
        sb.append(value);
        sb.append(next);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder startBuilder(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static String appendAll(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }
}
