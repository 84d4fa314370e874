/*
 * Growable int array used as a stack, whose helpers push one, three or four ints at a time.
 * sortRange orders 3-int records in place. encodeInto mixes size and a digest into 8 output bytes,
 * keyed by the first four entries. All members share data and size, and size counts ints, not
 * records. Pushes double the capacity when needed.
 */
package unnamed;

import dramerex.pe4;

import java.util.Arrays;

public final class IntStack {
    public int[] data;
    public int size;

    public IntStack() {
        this.data = new int[10];
    }

    public IntStack(int n) {
        this.data = new int[n];
    }

    /**
     * Accepts the array as the backing store only if its length equals the computed value,
     * otherwise it throws IllegalArgumentException; the second argument becomes size as given.
     */
    public IntStack(int[] headerArray, int isEncoded) {
        int expectedLength = IntMixer.mix(~1725868784 & 0x172600e2 | 0x2c18550f, 0x66deaaf0 & 0x532e08f1 | 0x40d83f13, 2097482064,
                23637094) ^ 1550046828 % 184366026;
        if (headerArray.length != expectedLength) {
            int n = headerArray.length;
            throw new IllegalArgumentException(pe4.a("") + n + pe4.a(""));
        } else {
            this.size = isEncoded;
            this.data = headerArray;
        }
    }

    /**
     * Needs at least four entries in data and eight bytes in out; v0 fills out[0..3] and v1 fills
     * out[4..7], highest byte first.
     */
    public final void encodeInto(byte[] out, int digest) {
        // XTEA-style rounds over (size, digest), keyed by the first four entries of data
        int end = IntMixer.mix(2115195133, -152133581, -1732629454, 94086411) ^ 0x1dc8e129;
        int v0 = size;
        int v1 = digest;
        int sum = 0;
        while (sum != end) {
            int[] key = data;
            v0 += ((v1 << 4 ^ v1 >>> 5) + v1) ^ (sum + key[sum & 3]);
            sum += 1340169305;
            v1 += ((v0 << 4 ^ v0 >>> 5) + v0) ^ (key[sum >>> 11 & 3] + sum);
        }
        out[0] = (byte) (v0 >> 24);
        out[1] = (byte) ((v0 >> 16 & 0xFF) << 24 >> 24);
        out[2] = (byte) ((v0 >> 8 & 0xFF) << 24 >> 24);
        out[3] = (byte) ((v0 & 0xFF) << 24 >> 24);
        out[4] = (byte) (v1 >> 24);
        out[5] = (byte) ((v1 >> 16 & 0xFF) << 24 >> 24);
        out[6] = (byte) ((v1 >> 8 & 0xFF) << 24 >> 24);
        out[7] = (byte) ((v1 & 0xFF) << 24 >> 24);
    }

    public final void pushFour(int a, int b, int c, int d) {
        int base = this.size;
        int[] data = this.data;
        int finalSize = base + 4;
        // Grows when the new size would reach the current length, so a length-10 array with size 6
        // doubles to 20 before this push.
        if (finalSize >= data.length) {
            int newCapacity = data.length << 1;
            int[] newData = Arrays.copyOf(data, newCapacity);
            this.data = newData;
            data = newData;
        }
        data[base] = a;
        data[base + 1] = b;
        data[base + 2] = c;
        data[base + 3] = d;
        this.size = finalSize;
    }

    /**
     * Quicksort over records at stride 3, where start and end index the first int of the first and
     * last record. The end record is the pivot, and order is by the first int, then the second.
     * The third int travels with its record through swapEntries. Example: (5,1,x),(2,9,y) with
     * start 0 and end 3 swaps into (2,9,y),(5,1,x).
     */
    public final void sortRange(int start, int end) {
        if (start < end) {
            int i = start - 3;
            int jStart = start;
            while (jStart < end) {
                if (data[jStart] < data[end] || (data[jStart] == data[end] && data[jStart + 1] <= data[end + 1])) {
                    int swapIdx = i + 3;
                    i = swapIdx;
                    swapEntries(swapIdx, jStart);
                }
                jStart += 3;
            }
            swapEntries(i + 3, end);
            sortRange(start, i);
            sortRange(i + 6, end);
        }
    }

    /**
     * Returns the top value without removing it, or fallback when the stack is empty.
     */
    public final int peekOr(int fallback) {
        int lastIdx = this.size - 1;
        if (lastIdx >= 0) return data[lastIdx];
        return fallback;
    }

    public final void push(int v) {
        int[] data = this.data;
        int sz = this.size;
        if (sz >= data.length) {
            int newCap = data.length << 1;
            int[] newData = Arrays.copyOf(data, newCap);
            this.data = newData;
            data = newData;
        }
        data[sz] = v;
        this.size = sz + 1;
    }

    /**
     * Swaps the whole 3-int records starting at i and j.
     */
    public final void swapEntries(int i, int j) {
        int[] data = this.data;
        int tmp = data[i]; data[i] = data[j]; data[j] = tmp;
        tmp = data[i + 1]; data[i + 1] = data[j + 1]; data[j + 1] = tmp;
        tmp = data[i + 2]; data[i + 2] = data[j + 2]; data[j + 2] = tmp;
    }

    /**
     * Stores u and v offset by startIndex, followed by startIndex itself; for u=1, v=2 and
     * startIndex=10 it pushes 11, 12, 10.
     */
    public final void pushTriple(int u, int v, int startIndex) {
        int base = this.size;
        int verticesCapacity = base + 3;
        int[] data = this.data;
        if (verticesCapacity >= data.length) {
            int capacity = data.length << 1;
            int[] newData = Arrays.copyOf(data, capacity);
            this.data = newData;
            data = newData;
        }
        data[base] = u + startIndex;
        data[base + 1] = v + startIndex;
        data[base + 2] = startIndex;
        this.size += 3;
    }

    /**
     * Caller must ensure size > 0; the value stays in the array and only size shrinks.
     */
    public final int pop() {
        return data[--this.size];
    }
}
