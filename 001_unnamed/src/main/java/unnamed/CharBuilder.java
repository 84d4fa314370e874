/*
 * Growable char buffer: appends strings and longs, renders its filled prefix as a String, and can
 * return its array to a shared size-capped pool.
 */
package unnamed;

import java.util.Arrays;
import kotlin.Unit;

public final class CharBuilder {
	public char[] chars;
	public int length;

	@Override
	public final String toString() {
		return new String((char[]) this.chars, 0, this.length);
	}

	public final void recycle() {
		CharBufferHolder charBufferHolder = CharPools.charBuffers;
		char[] cArr = this.chars;
		synchronized (charBufferHolder) {
			int count = charBufferHolder.count;
			// The array joins the pool only while the pool's total char count stays under the cap;
			// otherwise it is dropped.
			if (cArr.length + count < JsonPoolSizeConfig.poolSize) {
				charBufferHolder.count = count + cArr.length;
				charBufferHolder.charArrayPool.addLast(cArr);
			}
			Unit unitValue = Unit.INSTANCE;
		}
	}

	public final void ensureCapacity(int currentLength, int extra) {
		int required = currentLength + extra;
		char[] cArr = this.chars;
		if (cArr.length <= required) {
			// The new size is the larger of twice the current length and the need: length 10 plus
			// 30 needs 40, which beats 20.
			int newSize = currentLength * 2;
			if (required >= newSize) {
				newSize = required;
			}
			this.chars = Arrays.copyOf(cArr, newSize);
		}
	}

	public final void appendLong(long value) {
		append(String.valueOf(value));
	}

	public final void append(String text) {
		int length = text.length();
		if (length != 0) {
			ensureCapacity(this.length, length);
			char[] cArr = this.chars;
			text.getChars(0, text.length(), cArr, this.length);
			this.length += length;
		}
	}
}
