/*
 * One function object that stands for one of five layout or state actions. The kind tag chooses
 * the branch in invoke, and each branch casts source, target and extra back to the types its
 * constructor stored before applying them to the argument. Kind 0 records reads during a
 * derived-state calculation. Kind 1 places a horizontally scrolled text placeable, kind 2 forwards
 * a value to an accumulator, kind 3 places rows of items with gaps, and kind 4 places placeables
 * at precomputed offsets. Every branch returns KotlinUnit, except that kind 0 returns null when a
 * state reads itself.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LayoutActionFunction implements Function1 {
   /**
    * Kinds 3 and 4 come from the typed constructors and 0 to 2 from the general one; any value
    * other than 0 to 3 runs the last branch, so source must then really be a Placeable array.
    */
   public final byte kind;
   public final Object source;
   public final Object target;
   public final Object extra;
   /**
    * Its meaning depends on kind: an offset subtracted from a read version, a value passed to
    * scroll or arrange code, or an argument to the accumulator and the indexer.
    */
   public final int index;

   public LayoutActionFunction(Object source, Object target, Object extra, int index, byte kind) {
      this.kind = kind;
      this.source = source;
      this.target = target;
      this.extra = extra;
      this.index = index;
   }

   public LayoutActionFunction(ArrayList rows, int index, MeasureScope measureScope, ArrayList rowOffsets) {
      this.kind = 3;
      this.source = rows;
      this.index = index;
      this.target = measureScope;
      this.extra = rowOffsets;
   }

   public LayoutActionFunction(Placeable[] placeables, LayoutInfo layoutInfo, int index, int[] offsets) {
      this.kind = 4;
      this.source = placeables;
      this.target = layoutInfo;
      this.index = index;
      this.extra = offsets;
   }

   @Override
   public final Object invoke(Object obj) {
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0:
       {
         DerivedState derivedState = (DerivedState)source;
         ReadVersion readVersion = (ReadVersion)target;
         FlagSettings flags = (FlagSettings)extra;
         Object result = null;
         // A read of the state being computed goes to throwState and result stays null; reads of
         // anything else return unit.
         if (obj != derivedState) {
             if (obj instanceof ObservedRecord) {
                 // Only ObservedRecord reads are recorded, at the smaller of readVersion.value
                 // minus index and the object's current findIndex result; for example, value 5,
                 // index 2 and a current result of 1 record at 1.
                 flags.record(Math.min(readVersion.value - index, flags.findIndex(Integer.MAX_VALUE, obj)), obj);
             }
             result = unit;
         } else {
             KeyDispatcher.throwState("A derived state calculation cannot read itself");
         }

         return result;
       }
         case 1:
       {
         HorizontalScrollModifier scroll = (HorizontalScrollModifier)source;
         MeasureScope measureScope = (MeasureScope)target;
         Placeable placeable = (Placeable)extra;
         ScrollMetricsBase scope = (ScrollMetricsBase)obj;
         int cursorOffset = scroll.cursorOffset;
         OffsetState scrollerPosition = scroll.scrollerPosition;
         TransformedText transformedText = scroll.transformedText;
         // The provider can return null, and then axis stays null for computeRect.
         PointMapper mapper = (PointMapper)scroll.textLayoutResultProvider.invoke();
         Axis3 axis = null;
         if (mapper != null) {
             axis = mapper.axis;
         }

         CursorRect cursorRect = KindHeuristics.computeRect(scope, cursorOffset, transformedText, axis, measureScope.getLayoutDirection() == Direction.Rtl, placeable.width);
         scrollerPosition.updateAnchor(Orientation.Horizontal, cursorRect, index, placeable.width);
         // The placeable is shifted left by the rounded scroll position, so a position of 12.6
         // places it at x = -13.
         ScrollMetricsBase.placeAt(scope, placeable, Math.round(-scrollerPosition.position.getValue()), 0);
         return unit;
       }
         case 2:
       {
         Accumulator accumulator = (Accumulator)source;
         EmitterState emitterState = (EmitterState)target;
         CounterHolder counter = (CounterHolder)extra;
         int value = (Integer)obj;
         // counter.count is read each time invoke runs, not when the function was built.
         accumulator.accumulate(emitterState, counter.count, index, value);
         return unit;
       }
         case 3:
       {
         ArrayList rows = (ArrayList)source;
         MeasureScope measureScope = (MeasureScope)target;
         ArrayList rowOffsets = (ArrayList)extra;
         ScrollMetricsBase scope = (ScrollMetricsBase)obj;
         // rowOffsets is indexed by row, so it needs at least as many entries as rows.
         int rowCount = rows.size();

         for (int row = 0; row < rowCount; ++row) {
            List items = (List)rows.get(row);
            int itemCount = items.size();
            // Example: item widths 40, 30 and 50 with an 8dp gap of 16px give sizes 56, 46 and 50.
            int[] sizes = new int[itemCount];

            // Every item but the last is followed by an 8dp gap.
            for (int item = 0; item < itemCount; ++item) {
               sizes[item] = ((Placeable)items.get(item)).width + (item < KtUtils.lastIndex(items) ? scope.dpToPx(8.0F) : 0);
            }

            int[] positions = new int[itemCount];
            for (int item = 0; item < itemCount; ++item) {
               positions[item] = 0;
            }

            // Only the left-to-right call receives index; the reversed call is given the sizes,
            // the positions and true.
            if (measureScope.getLayoutDirection() == Direction.Ltr) {
               ComposableLambdas.arrange(index, sizes, positions, false);
            } else {
               ComposableLambdas.arrangeReversed(sizes, positions, true);
            }

            int placedCount = ((Collection)items).size();
            for (int item = 0; item < placedCount; ++item) {
               // All items in a row are placed at their arranged x positions and share the row's
               // vertical offset.
               scope.placeItem((Placeable)items.get(item), positions[item], ((Number)rowOffsets.get(row)).intValue(), 0.0F);
            }
         }

         return unit;
       }
         default:
       {
         Placeable[] placeables = (Placeable[])source;
         LayoutInfo layoutInfo = (LayoutInfo)target;
         int[] offsets = (int[])extra;
         ScrollMetricsBase scope = (ScrollMetricsBase)obj;
         int length = placeables.length;
         int i = 0;
         int position = 0;

         while (i < length) {
            Placeable placeable = placeables[i];
            // Called on each placeable before its layoutIndex is read.
            placeable.ensureMeasured();
            int crossOffset = layoutInfo.indexer.resolve(placeable.layoutIndex, index);
            // position advances together with i, so offsets must hold at least as many entries as
            // placeables.
            ScrollMetricsBase.placeWith(scope, placeable, offsets[position], crossOffset);
            ++i;
            ++position;
         }

         return unit;
       }
      }
   }
}
