/*
 * Appends one slot value to an existing group once the writer has no insertion open. The anchor
 * group and the value come from argumentSource, and a value that is an EfxSource is also passed to
 * the tracker.
 */
package unnamed;

public final class AppendSlotOperation extends BaseStepAction {

  public static final AppendSlotOperation INSTANCE = new AppendSlotOperation(0, 2, 1);

  @Override
  public final void invoke2(ArgumentSource argumentSource, LayoutContext applier, Bounds2 writer, ContentSink tracker, ListSource table) {
    GroupKey anchor = (GroupKey) argumentSource.getArgument(0);
    Object argument = argumentSource.getArgument(1);
    if (argument instanceof EfxSource) {
      tracker.addSource((EfxSource) argument);
    }
    int i = writer.insertDepth;
    if (i != 0) {
      Logger3.fail("Can only append a slot if not current inserting");
    }
    // The cursor pair is saved here, moved to childEnd for the write, and then restored.
    int i2 = writer.currentIndex;
    int i3 = writer.currentEnd;
    int indexOf = writer.indexOf(anchor);
    // findInsertion computes childEnd from totalSize and the end of the group at indexOf + 1, and
    // the new slot is written at that position.
    int childEnd = writer.findInsertion(writer.totalSize, writer.groupEnd(indexOf + 1));
    writer.currentIndex = childEnd;
    writer.currentEnd = childEnd;
    writer.updateGroups(1, indexOf);
    // The inserted slot shifts the saved positions that lie behind it.
    if (i2 >= childEnd) {
      // For example, a saved index of 9 with childEnd 9 becomes 10, and the saved end moves with
      // it.
      i2++;
      i3++;
    }
    writer.slots[childEnd] = argument;
    writer.currentIndex = i2;
    writer.currentEnd = i3;
  }

  public AppendSlotOperation(int i, int i2, int i3) {
    super(i, i2, i3);
  }
}
