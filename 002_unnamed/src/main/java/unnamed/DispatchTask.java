/*
 * Packs one of two behaviours into a single TwoArgFunction, chosen by kind: 0 renders content
 * through ContentRenderer with a composer receiver, and 1 draws a border path into a PathDrawer
 * receiver. Each constructor fixes kind and fills the shared fields, and invoke casts those fields
 * back to the types that constructor stored. The field-to-value mapping of each constructor and
 * its invoke branch must therefore stay in step.
 */
package unnamed;

public final class DispatchTask implements TwoArgFunction {
   public final byte kind;
   public final Object target;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;

   public DispatchTask(ViewConfigController controller, BorderBounds bounds, FloatHolder widthHolder, ValueRef pathRef,
         PathWrapper outerPath, PathWrapper innerPath, RoundRectValue rect, BrushHolder brush) {
      this.kind = 1;
      this.target = bounds;
      this.first = widthHolder;
      this.second = pathRef;
      this.third = outerPath;
      this.fourth = innerPath;
      this.fifth = rect;
      this.sixth = brush;
   }

   public DispatchTask(Object target, ContentState state, ContentSlot slot, ContentStyle style, String text,
         ContentSlot secondSlot, ContentCallback callback, int flags) {
      this.kind = 0;
      this.target = target;
      this.first = state;
      this.second = slot;
      // The style goes into fourth and the second slot into third, unlike the parameter order; the
      // kind 0 branch reads them back the same way.
      this.fourth = style;
      this.fifth = text;
      this.third = secondSlot;
      this.sixth = callback;
   }

   @Override
   public final Object invoke(Object receiver, Object argument) {
      switch (this.kind) {
         case 0: {
            ContentState state = (ContentState) this.first;
            ContentSlot slot = (ContentSlot) this.second;
            ContentStyle style = (ContentStyle) this.fourth;
            String text = (String) this.fifth;
            ContentSlot secondSlot = (ContentSlot) this.third;
            ContentCallback callback = (ContentCallback) this.sixth;
            ComposerRef composer = (ComposerRef) receiver;
            int flags = ChangedFlags.update(1597873);
            ContentRenderer.render(this.target, state, slot, style, text, secondSlot, callback, composer, flags);
            return UnitValue.INSTANCE;
         }
         default: {
            BorderBounds bounds = (BorderBounds) this.target;
            FloatHolder widthHolder = (FloatHolder) this.first;
            ValueRef pathRef = (ValueRef) this.second;
            PathWrapper outerPath = (PathWrapper) this.third;
            PathWrapper innerPath = (PathWrapper) this.fourth;
            RoundRectValue rect = (RoundRectValue) this.fifth;
            BrushHolder brush = (BrushHolder) this.sixth;
            PathDrawer drawer = (PathDrawer) receiver;
            // argument is the requested border width as a Float; null or any other type throws on
            // the cast or the unboxing.
            float requested = (Float) argument;
            if (!bounds.isEmpty()) {
               // Clamp the inset to [0, half of the smaller dimension], rounded up.
               float inset = 0.0F;
               // For example, a request of 3.2 with a smaller dimension of 10 gives min(ceil 3.2 =
               // 4, ceil 5 = 5) = 4, and negative requests count as 0.
               float min = Math.min((float) Math.ceil(requested < 0.0F ? 0.0F : requested),
                     (float) Math.ceil(bounds.getMinDimension() / 2.0F));
               // Keeps the inset at 0 if the half-dimension term came out negative.
               if (!(min < 0.0F)) {
                  inset = min;
               }
               // For example, a smaller dimension of 7 and a request of 10 give min(10, 4) = 4,
               // and 8 > 7, so only the outer rounded rectangle is built, with no inner cut-out.
               boolean coversAll = 2.0F * inset > bounds.getMinDimension();
               // Rebuild the cached path only when the inset changed.
               if (widthHolder.value != inset) {
                  // The cache is keyed on inset alone; widthHolder and pathRef persist across
                  // calls, and a changed rect with the same inset reuses the stored path.
                  outerPath.reset();
                  PathWrapper.addRoundRect(outerPath, rect);
                  if (!coversAll) {
                     innerPath.reset();
                     float left = rect.left + inset;
                     float top = rect.top + inset;
                     float right = rect.right - inset;
                     float bottom = rect.bottom - inset;
                     // Each corner radius goes through CornerRadii.shrink with the inset; the
                     // constructor below takes bottom-right before bottom-left.
                     long topLeft = CornerRadii.shrink(inset, rect.topLeftRadius);
                     long topRight = CornerRadii.shrink(inset, rect.topRightRadius);
                     long bottomLeft = CornerRadii.shrink(inset, rect.bottomLeftRadius);
                     long bottomRight = CornerRadii.shrink(inset, rect.bottomRightRadius);
                     PathWrapper.addRoundRect(innerPath,
                           new RoundRectValue(left, top, right, bottom, topLeft, topRight, bottomRight, bottomLeft));
                     // Combines outer and inner with operation 0 and leaves the result in
                     // outerPath.
                     outerPath.op(outerPath, innerPath, 0);
                  }
                  pathRef.value = outerPath;
                  widthHolder.value = inset;
               }
               // Draws whatever pathRef holds, cached or just rebuilt; empty bounds skip drawing
               // entirely.
               PathDrawer.drawPathDefault(drawer, (PathWrapper) pathRef.value, brush, 0.0F, null, 60);
            }
            return UnitValue.INSTANCE;
         }
      }
   }
}
