/*
 * Mutable box for one int; toString shows the value, then the identity hash code in base 16.
 */
package unnamed;

public final class IntRef {
	public int value;

	public final String toString() {
		int value = this.value;
		int radix = 16;
		StringBuilder sb = new StringBuilder();
		sb.append("IntRef(element = " + value + ")@");
		String prefix = Integer.toString(hashCode(), radix);
		kotlin.text.CharsKt.checkRadix(radix);
		sb.append(prefix);
		return sb.toString();
	}
}
