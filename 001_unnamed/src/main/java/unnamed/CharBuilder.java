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
			// The array is pooled only while the total of pooled chars stays below poolSize;
			// otherwise it is dropped.
			if (cArr.length + count < JsonPoolSizeConfig.poolSize) {
				charBufferHolder.count = count + cArr.length;
				charBufferHolder.charArrayPool.addLast(cArr);
			}
			Unit unitValue = Unit.INSTANCE;
		}
	}

	public final void ensureCapacity(int i, int i2) {
		int required = i + i2;
		char[] cArr = this.chars;
		// Grows even when required equals capacity. The new size is max(2 * length, required):
		// length 10 plus 3 gives 20, and plus 30 gives 40.
		if (cArr.length <= required) {
			int i3 = i * 2;
			if (required >= i3) {
				i3 = required;
			}
			this.chars = Arrays.copyOf(cArr, i3);
		}
	}

	public final void appendLong(long j) {
		append(String.valueOf(j));
	}

	public final void append(String str) {
		int length = str.length();
		if (length != 0) {
			ensureCapacity(this.length, length);
			char[] cArr = this.chars;
			str.getChars(0, str.length(), cArr, this.length);
			this.length += length;
		}
	}
}
