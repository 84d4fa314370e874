/*
 * Positions a context menu relative to an anchor. computeOffset reads the anchor's placed cursor
 * from its state, and getBounds turns that offset into a zero-size rectangle. Opening before the
 * anchor has been placed fails.
 */
package unnamed;

public final class ContextMenuOpener implements ContextMenuAnchor {
   public final AnchorHost anchor;
   public final long offset;

   public ContextMenuOpener(AnchorHost anchor, long offset) {
      this.anchor = anchor;
      this.offset = offset;
   }

   @Override
   public final Placement getPlacement() {
      return DefaultColorSpec.createPlacement(this.anchor);
   }

   @Override
   public final long computeOffset(Cursor3 origin) {
      Cursor3 value = (Cursor3) ((MutableStateValue) this.anchor.state).getValue();
      if (value != null) {
         // A non-empty cursor gives offset 0; only an empty one is rewound by the stored offset
         // and aligned to the origin.
         if (!value.isEmpty()) {
            return 0L;
         }
         return origin.align(value.rewind(this.offset));
      }

      // A null state value means the anchor has not been placed yet.
      ArgumentChecks.fail("Tried to open context menu before the anchor was placed.");
      Errors.unreachable();
      return 0L;
   }

   @Override
   public final Rect2 getBounds(Cursor3 origin) {
      return CornerFamilies.toRect(this.computeOffset(origin), 0L);
   }
}
