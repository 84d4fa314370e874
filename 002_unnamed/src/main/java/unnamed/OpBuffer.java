/*
 * Queues BaseStepAction ops together with per-op int and object slot reservations, then replays
 * them in order and clears the queue. Each appended op adds offsetX to the int slots and offsetY
 * to the object slots that must fit in dataOffsets and objects, and append grows those arrays and
 * the op array to match. execute walks the ops through an ArgumentSource cursor that shares this
 * buffer, and reset zeroes the counters so the same arrays are reused on the next round.
 */
package unnamed;

import java.util.Arrays;

public final class OpBuffer extends CompatUtils {
    /**
     * Number of queued ops; slots in ops at or beyond this index are not part of the queue.
     */
    public int count;
    public BaseStepAction[] ops;
    /**
     * Running total of int slots reserved, the sum of offsetX over queued ops; objectCount keeps
     * the same total for offsetY.
     */
    public int dataSize;
    public int[] dataOffsets;
    public int objectCount;
    public Object[] objects;

    public OpBuffer() {
        ops = new BaseStepAction[16];
        dataOffsets = new int[16];
        objects = new Object[16];
    }

    // Runs the queued ops in order, then clears the buffer.
    public void execute(LayoutContext ctx, Bounds2 bounds, ContentSink sink, ListSource source) {
        // An empty buffer goes straight to reset.
        if (count != 0) {
            ArgumentSource args = new ArgumentSource(this, (byte) 5);
            OpBuffer buffer = (OpBuffer) args.buffer;
            while (true) {
                BaseStepAction op = buffer.ops[args.index];
                Region localBounds = op.getBounds(args);
                try {
                    op.invoke2(args, ctx, bounds, sink, source);
                } catch (Throwable th) {
                    // A failure is reported, together with the failing op's bounds, only when a
                    // source is given; the throwable is always rethrown, and reset is then
                    // skipped, so the queue keeps its contents.
                    if (source != null) {
                        ColorUtils3.recordFailure(th, new SwitchTask(localBounds, bounds, source, (byte) 14));
                    }
                    throw th;
                }
                int i = args.index;
                int size = buffer.count;
                if (i >= size) {
                    break;
                }
                // Moves the cursor past the op at the current index by adding that op's int and
                // object slot counts to the offsets before the index is incremented.
                BaseStepAction nextOp = buffer.ops[i];
                args.offsetX += nextOp.offsetX;
                args.offsetY += nextOp.offsetY;
                i++;
                args.index = i;
                if (i >= size) {
                    break;
                }
            }
        }
        reset();
    }

    public void append(BaseStepAction op) {
        int i = this.count;
        BaseStepAction[] baseStepActionArr = this.ops;
        int i2;
        if (i == baseStepActionArr.length) {
            // Capacity grows by min(length, 1024), so 16 becomes 32 while 2048 becomes 3072.
            i2 = i > 1024 ? 1024 : i;
            i2 += i;
            baseStepActionArr = new BaseStepAction[i2];
            System.arraycopy(this.ops, 0, baseStepActionArr, 0, i);
            this.ops = baseStepActionArr;
        }
        i = this.dataOffsets.length;
        i2 = this.dataSize + op.offsetX;
        if (i2 > i) {
            // Grow by up to 1024 slots, but at least to the needed size.
            int grown = (i > 1024 ? 1024 : i) + i;
            // Example: a 16-slot array that needs 50 slots grows to 50, because one growth step
            // would give only 32.
            if (grown >= i2) {
                i2 = grown;
            }
            int[] newArr = new int[i2];
            ArrayUtils.copyIntRange(0, 0, i, this.dataOffsets, newArr);
            this.dataOffsets = newArr;
        }
        i = this.objects.length;
        i2 = this.objectCount + op.offsetY;
        if (i2 > i) {
            int grown = (i > 1024 ? 1024 : i) + i;
            if (grown >= i2) {
                i2 = grown;
            }
            Object[] newObjs = new Object[i2];
            System.arraycopy(this.objects, 0, newObjs, 0, i);
            this.objects = newObjs;
        }
        BaseStepAction[] baseStepActionArr2 = this.ops;
        i = this.count;
        this.count = i + 1;
        baseStepActionArr2[i] = op;
        this.dataSize += op.offsetX;
        this.objectCount += op.offsetY;
    }

    public boolean isEmpty() {
        return this.count == 0;
    }

    public void reset() {
        this.count = 0;
        this.dataSize = 0;
        // Object slots are nulled so the buffer stops holding their references; int slots are left
        // as they are and written again later.
        Arrays.fill(this.objects, 0, this.objectCount, null);
        this.objectCount = 0;
    }
}
