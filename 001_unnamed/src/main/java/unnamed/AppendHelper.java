/*
 * Appends prefix, value in decimal, then suffix to the given builder.
 */
package unnamed;

public final class AppendHelper {
	public static void appendFields(StringBuilder builder, String prefix, long value, String suffix) {
		builder.append(prefix);
		builder.append(value);
		builder.append(suffix);
	}
}
