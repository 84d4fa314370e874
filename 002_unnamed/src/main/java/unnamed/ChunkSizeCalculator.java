/*
 * Advances the output cursor to the group anchored by the second context argument and stores a
 * count gathered on the way in the IntHolder given as the first argument. Groups that hold the
 * target are entered. Other groups are skipped and added to the count: 1 for a node, otherwise the
 * low 26 bits of the group's second slot word. Entering a node resets the count to 0, so the
 * result covers only what lies after the innermost node on the path.
 */
package unnamed;

public final class ChunkSizeCalculator extends BaseProcessor {
    public static final ChunkSizeCalculator INSTANCE = new ChunkSizeCalculator(0, 2, 1);

    public ChunkSizeCalculator(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void calculateSize(ProcessorContext context, ProcessorInput input, ProcessorOutput output, ResultState hints, ProcessorOptions breakPolicy) {
        IntHolder maxHeightRef = (IntHolder) context.getArg(0);
        int maxChunkSize = output.anchorIndex((Value) context.getArg(1));
        // The cursor must still be before the target, since both loops below only move forward.
        if (output.currentGroup >= maxChunkSize) {
            Checks.fail("Check failed");
        }
        SlotNavigation.moveToParentOf(output, input, maxChunkSize);
        int original = output.currentGroup;
        // walk up to the nearest parent that is a node
        int startOffset;
        for (startOffset = output.parent; startOffset >= 0 && !output.isNode(startOffset); startOffset = output.parentOf(output.groups, startOffset)) {
        }
        // Re-counts from just after that node up to the original cursor, so groups already passed
        // under that node are included in the total.
        int current = startOffset + 1;
        int currMaxHeight = 0;
        while (current < original) {
            if (output.indexInGroup(original, current)) {
                if (output.isNode(current)) {
                    currMaxHeight = 0;
                }
                current++;
                continue;
            }
            currMaxHeight += output.isNode(current) ? 1 : output.groups[output.address(current) * 5 + 1] & 0x3ffffff;
            current += output.groupSize(current);
        }
        int position;
        while (true) {
            position = output.currentGroup;
            if (position >= maxChunkSize) {
                break;
            }
            if (output.indexInGroup(maxChunkSize, position)) {
                int group = output.currentGroup;
                if (group < output.currentGroupEnd && (output.groups[output.address(group) * 5 + 1] & 0x40000000) != 0) {
                    input.down(output.node(output.currentGroup));
                    currMaxHeight = 0;
                }
                output.startGroup();
                continue;
            }
            currMaxHeight += output.skipGroup();
        }
        if (position != maxChunkSize) {
            Checks.fail("Check failed");
        }
        maxHeightRef.value = currMaxHeight;
    }
}
