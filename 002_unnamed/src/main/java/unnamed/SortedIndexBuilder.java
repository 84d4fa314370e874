/*
 * Builds a SplineInterpolator from an EventCache. It scans the cache's hash table group by group
 * and adds each filled slot's key to an index list. It also maps that key to a ResultHolder built
 * from pair.first applied to the entry's scale, together with the entry's config. It then adds 0
 * and timeoutMillis as endpoints unless isDeleted reports them, sorts the list, and hands the list
 * and the map to the interpolator.
 */
package unnamed;

import java.util.Arrays;

public final class SortedIndexBuilder implements Factory {
    public final EventCache source;

    public SortedIndexBuilder(EventCache $this_buildInternal) {
        this.source = $this_buildInternal;
    }

    @Override
    public final SplineInterpolator build(FunctionPair pair) {
        EventCache $this = source;
        // Capacity plus two leaves room for the 0 and timeout endpoints added below.
        IntArrayList sortedIndices = new IntArrayList($this.entries.capacity + 2);
        ConfigHolder2 configMap = new ConfigHolder2($this.entries.capacity);
        int[] keys = $this.entries.keys;
        Object[] values = $this.entries.values;
        long[] control = $this.entries.control;
        // control packs one byte per slot, eight slots per long. The loop scans longs 0 through
        // last, and a negative last skips the scan entirely.
        int last = control.length - 2;
        if (last >= 0) {
            for (int i = 0; ; ++i) {
                long cur = control[i];
                // special equals the full mask only when every byte has its high bit set and its
                // low bit clear, and such a group is skipped without looking at its bytes.
                long special = (~cur << 7) & cur & 0x8080808080808080L;
                if (special != 0x8080808080808080L) {
                    // shift is 1 only when i equals last, because ~(i - last) >>> 31 is 1 only for
                    // i - last ≥ 0. The final group therefore scans 7 bytes and then ends the
                    // loop.
                    int shift = (~(i - last)) >>> 31;
                    for (int j = 0; j < 8 - shift; ++j) {
                        // Only bytes with the high bit clear are taken as filled slots. The slot
                        // index is group * 8 + byte position, so group 2, byte 3 is slot 19.
                        if ((cur & 0xFF) < 128) {
                            int index = (i << 3) + j;
                            int timePercent = keys[index];
                            ScaledConfigKey configKey = (ScaledConfigKey) values[index];
                            sortedIndices.add(timePercent);
                            configMap.put(timePercent, new ResultHolder((AnimationVector) pair.first.invoke(configKey.scale), configKey.config));
                        }
                        // Moves the next slot's byte into the low eight bits.
                        cur >>= 8;
                    }
                    if (shift != 0) break;
                }
                if (i == last) break;
            }
        }

        if (!$this.entries.isDeleted(0)) {
            // Insert 0 at the front, shifting the existing indices one place right.
            int size = sortedIndices.size;
            if (size < 0) {
                ErrorHelper.throwIndexOutOfBounds("Index must be between 0 and size");
                throw null;
            }
            sortedIndices.ensureCapacity(size + 1);
            int[] content = sortedIndices.content;
            int count = sortedIndices.size;
            if (count != 0) {
                ArrayHelper.copyRange(1, 0, count, content, content);
            }
            content[0] = 0;
            sortedIndices.size++;
        }

        if (!$this.entries.isDeleted($this.timeoutMillis)) {
            sortedIndices.add($this.timeoutMillis);
        }

        int sortedCount = sortedIndices.size;
        if (sortedCount != 0) {
            // Sorting is needed because hash order is arbitrary and the endpoints were placed at
            // the front and the back. Only the first sortedCount entries are valid; the rest is
            // spare capacity.
            Arrays.sort(sortedIndices.content, 0, sortedCount);
        }
        return new SplineInterpolator(sortedIndices, configMap, $this.timeoutMillis, InterpolationMode.DEFAULT);
    }
}
