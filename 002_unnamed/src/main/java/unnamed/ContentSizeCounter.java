/*
 * Runs as a step action that advances a Bounds2 cursor to the position of a SlotAnchor. It totals
 * the sizes of the entries passed since the last boundary and writes that total into an IntHolder.
 * Argument 0 must be the IntHolder and argument 1 the anchor, and the shared INSTANCE carries
 * fixed constructor values.
 */
package unnamed;

public final class ContentSizeCounter extends BaseStepAction {
    public static final ContentSizeCounter INSTANCE = new ContentSizeCounter(0, 2, 1);

    // Moves the writer up to the target index, counting the nodes passed, and stores that count
    @Override
    public final void invoke2(ArgumentSource composeStringsContextCompat, LayoutContext nodeSequenceCodedList, Bounds2 nodeSourceSequenceCodedList, ContentSink nodePolicySequenceCodedList, ListSource spaceSequenceCodedList) {
        IntHolder mutableChangedRange;
        mutableChangedRange = (IntHolder) composeStringsContextCompat.get(0);
        int index = nodeSourceSequenceCodedList.findIndex((SlotAnchor) composeStringsContextCompat.get(1));
        // The anchor's index must lie beyond the current size position; an index at or behind it
        // is reported as a failed check.
        if (nodeSourceSequenceCodedList.size >= index) {
            Logger3.check("Check failed");
        }
        OrientationUtil.prepare(nodeSourceSequenceCodedList, nodeSequenceCodedList, index);
        int size = nodeSourceSequenceCodedList.size;
        int i2 = nodeSourceSequenceCodedList.lastIndex;
        // Walks back from lastIndex through previous until it hits a boundary entry or i2 goes
        // negative; counting starts at i2 + 1.
        while (i2 >= 0 && !nodeSourceSequenceCodedList.isBoundary(i2)) {
            i2 = nodeSourceSequenceCodedList.previous(nodeSourceSequenceCodedList.data, i2);
        }
        int i3 = i2 + 1;
        int i4 = 0;
        // When sameGroup(size, i3) holds, the scan steps one entry at a time and a boundary resets
        // the total to zero. Otherwise a boundary adds 1, any other entry adds the masked value at
        // its nodeIndex times 5 plus 1, and the scan jumps its whole span.
        while (i3 < size) {
            if (nodeSourceSequenceCodedList.sameGroup(size, i3)) {
                if (nodeSourceSequenceCodedList.isBoundary(i3)) {
                    i4 = 0;
                }
                i3++;
            } else {
                i4 += nodeSourceSequenceCodedList.isBoundary(i3) ? 1 : nodeSourceSequenceCodedList.data[(nodeSourceSequenceCodedList.nodeIndex(i3) * 5) + 1] & 67108863;
                i3 += nodeSourceSequenceCodedList.spanAt(i3);
            }
        }
        // Advances until size equals index. While sameGroup(index, size) holds, skipNode steps
        // into the entry, first emitting its value and zeroing the total if its flag bit is set.
        // Otherwise readSize adds the whole entry, so passing entries of sizes 3 and 2 adds 5.
        while (true) {
            int i5 = nodeSourceSequenceCodedList.size;
            if (i5 < index) {
                if (nodeSourceSequenceCodedList.sameGroup(index, i5)) {
                    int i6 = nodeSourceSequenceCodedList.size;
                    if (i6 < nodeSourceSequenceCodedList.limit && (nodeSourceSequenceCodedList.data[(nodeSourceSequenceCodedList.nodeIndex(i6) * 5) + 1] & 1073741824) != 0) {
                        nodeSequenceCodedList.emit(nodeSourceSequenceCodedList.valueAt(nodeSourceSequenceCodedList.size));
                        i4 = 0;
                    }
                    nodeSourceSequenceCodedList.skipNode();
                } else {
                    i4 += nodeSourceSequenceCodedList.readSize();
                }
            } else {
                // The loop exits once size is no longer below index; overshooting is reported as a
                // failed check before the total is stored.
                if (i5 != index) {
                    Logger3.check("Check failed");
                }
                mutableChangedRange.count = i4;
                return;
            }
        }
    }

    public ContentSizeCounter(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
