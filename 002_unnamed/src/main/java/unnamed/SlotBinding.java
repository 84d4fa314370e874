/*
 * Binds a slot host's root layout node to layout queries and reset requests. Index, measure and
 * offset lookups take the strategy from the root's holder and ask it with the host and key of the
 * holder's first child node. resetTo and lookupCachedIndex drive the root child's controller.
 */
package unnamed;

public final class SlotBinding extends BaseSlotBinding {
  @Override
  public final int resolveLayoutIndex(int i) {
      // Path shared with measureItem, getStartOffset and getEndOffset: root holder, its state as
      // strategy, its first node, and that node's owner tree as host.
      LayoutNode node$iv = this.host.rootNode;
      MultiHolder link = node$iv.getHolder();
      SlotStrategy strategy = link.getState();
      LayoutNode child = (LayoutNode) link.first;
      SlotHost host$iv = (SlotHost) child.owner.tree;
      return strategy.findLayoutIndex(host$iv, child.getKey(), i);
  }
  @Override
  public final RowItem resetTo(long scrollDelta) {
      syncTo(scrollDelta);
      SlotHost host$iv = this.host;
      NodeArray observers$iv = host$iv.rootNode.getChildren();
      Object[] values$iv = observers$iv.elements;
      int count = observers$iv.size;
      for (int i = 0; i < count; i++) {
          LayoutNode node$iv = (LayoutNode) values$iv[i];
          // Every child of the root gets phase 3 on its controller before the reset is requested.
          node$iv.child.controller.phase = 3;
      }
      LayoutNode node$iv = host$iv.rootNode;
      Object k$iv = node$iv.getKey();
      // The reset result from the root's requester is applied through the superclass, and this
      // binding itself is returned as the row item.
      RowItem res$iv = node$iv.requester.requestReset(this, k$iv, scrollDelta);
      super.applyResult(res$iv);
      return this;
  }
  @Override
  public final int lookupCachedIndex(SlotKey key) {
      LayoutNode node$iv = this.host.rootNode;
      SlotController rowData$iv = node$iv.child.controller;
      PendingState action$iv = rowData$iv.pending;

      // A clean controller is marked before commit. In mode 2 it needs relayout, and if attached
      // its flags also become dirty and pending. In any other mode it needs remeasure.
      if (!rowData$iv.dirty) {
          if (rowData$iv.flags.mode == 2) {
              action$iv.needsRelayout = true;
              if (action$iv.attached) {
                  LayerFlags state$iv = rowData$iv.flags;
                  state$iv.dirty = true;
                  state$iv.pendingFlag = true;
              }
          } else {
              action$iv.needsRemeasure = true;
          }
      }

      SlotRecord data$iv = rowData$iv.getSnapshot().record;
      // The record's isDirty is forced to true for the commit and then restored, falling back to
      // false when no record existed before commit.
      Boolean prev = data$iv != null ? data$iv.isDirty : null;

      SlotRecord data2$iv = rowData$iv.getSnapshot().record;
      if (data2$iv != null) {
          data2$iv.isDirty = true;
      }

      rowData$iv.commit();

      SlotRecord data3$iv = rowData$iv.getSnapshot().record;
      if (data3$iv != null) {
          data3$iv.isDirty = prev != null ? prev.booleanValue() : false;
      }

      Integer i = (Integer) action$iv.indexMap.get(key);
      // A key missing from indexMap gives Integer.MIN_VALUE, and the observer is told that value
      // just as it would be told a real row.
      int row = i != null ? i.intValue() : Integer.MIN_VALUE;
      RecordLookupListener slotsInfo = this.observer;
      slotsInfo.onIndexResolved(row, key);
      return row;
  }

  public SlotBinding(SlotHost host) {
      super(host);
  }

  @Override
  public final void flushPending() {
      LayoutNode node$iv = this.host.rootNode;
      SlotController rowData$iv = node$iv.child.controller;
      rowData$iv.flushPending();
  }
  @Override
  public final int measureItem(int i) {
      LayoutNode node$iv = this.host.rootNode;
      MultiHolder link = node$iv.getHolder();
      SlotStrategy strategy = link.getState();
      LayoutNode child = (LayoutNode) link.first;
      SlotHost host$iv = (SlotHost) child.owner.tree;
      return strategy.measureIndex(host$iv, child.getKey(), i);
  }
  @Override
  public final int getStartOffset(int i) {
      LayoutNode node$iv = this.host.rootNode;
      MultiHolder link = node$iv.getHolder();
      SlotStrategy strategy = link.getState();
      LayoutNode child = (LayoutNode) link.first;
      SlotHost host$iv = (SlotHost) child.owner.tree;
      return strategy.startOffsetOf(host$iv, child.getKey(), i);
  }
  @Override
  public final int getEndOffset(int i) {
      LayoutNode node$iv = this.host.rootNode;
      MultiHolder link = node$iv.getHolder();
      SlotStrategy strategy = link.getState();
      LayoutNode child = (LayoutNode) link.first;
      SlotHost host$iv = (SlotHost) child.owner.tree;
      return strategy.endOffsetOf(host$iv, child.getKey(), i);
  }

}
