/*
 * Converts one input object into another according to the kind byte chosen at construction, so a
 * single class serves many unrelated one-argument conversions. Kinds 0 to 4 turn a SelectionEvent
 * into a Delta measured from the low 32 bits of its packed range. Later kinds convert between
 * wrapper types, and pairs of kinds pack a FloatPoint into a 64-bit long and unpack it again. Any
 * kind not listed, including negative bytes, falls to the default branch.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ConvertingFunction implements Function1 {
    /**
     * Fixed selector read by every invoke call. Each value expects a specific input type, and a
     * wrong type fails with a ClassCastException at the cast.
     */
    public final byte kind;

    public ConvertingFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit kotlinUnit = Unit.INSTANCE;
        Delta delta = null;
        switch (kind) {
            case 0:
                SelectionEvent selectionEvent = (SelectionEvent) obj;
                String text = selectionEvent.content.configChanges;
                long j = selectionEvent.packedRange;
                int i = Constants2.defaultValue;
                // The low 32 bits of packedRange are taken as the current offset. A boundary of -1
                // means none was found, and null is returned. Example: offset 5 and next boundary
                // 7 give Delta(0, 2).
                int findNextGraphemeBoundary = WidgetActionUtils.findNextGraphemeBoundary((int) (j & 4294967295L), text);
                if (findNextGraphemeBoundary != -1) {
                    long j2 = selectionEvent.packedRange;
                    delta = new Delta(0, findNextGraphemeBoundary - ((int) (4294967295L & j2)));
                }
                return delta;
            case 1:
                SelectionEvent selectionEvent2 = (SelectionEvent) obj;
                Number leftDistance = selectionEvent2.getLeftDistance();
                if (leftDistance != null) {
                    int intValue = leftDistance.intValue();
                    long j3 = selectionEvent2.packedRange;
                    int i3 = Constants2.defaultValue;
                    // Left and up put a backward distance in the first Delta slot, e.g. offset 10
                    // and distance 4 give Delta(6, 0); a null distance returns null.
                    delta = new Delta(((int) (j3 & 4294967295L)) - intValue, 0);
                }
                return delta;
            case 2:
                SelectionEvent selectionEvent3 = (SelectionEvent) obj;
                Number rightDistance = selectionEvent3.getRightDistance();
                if (rightDistance != null) {
                    int intValue2 = rightDistance.intValue();
                    long j4 = selectionEvent3.packedRange;
                    int i4 = Constants2.defaultValue;
                    // Right and down put the forward span in the second slot, e.g. distance 12
                    // from offset 10 gives Delta(0, 2).
                    delta = new Delta(0, intValue2 - ((int) (j4 & 4294967295L)));
                }
                return delta;
            case 3:
                SelectionEvent selectionEvent4 = (SelectionEvent) obj;
                Number upDistance = selectionEvent4.getUpDistance();
                if (upDistance != null) {
                    int intValue3 = upDistance.intValue();
                    long j5 = selectionEvent4.packedRange;
                    int i5 = Constants2.defaultValue;
                    delta = new Delta(((int) (j5 & 4294967295L)) - intValue3, 0);
                }
                return delta;
            case 4:
                SelectionEvent selectionEvent5 = (SelectionEvent) obj;
                Number downDistance = selectionEvent5.getDownDistance();
                if (downDistance != null) {
                    int intValue4 = downDistance.intValue();
                    long j6 = selectionEvent5.packedRange;
                    int i6 = Constants2.defaultValue;
                    delta = new Delta(0, intValue4 - ((int) (j6 & 4294967295L)));
                }
                return delta;
            case 5:
                List list = (List) obj;
                // Element 1 must be a Boolean that chooses vertical when true, and element 0 a
                // Float that is passed through unchanged.
                return new OffsetState(((Boolean) list.get(1)).booleanValue() ? ScrollOrientation.Vertical : ScrollOrientation.Horizontal, (Float) list.get(0));
            // Kinds 6 to 11 only cast the input and always return the unit instance.
            case 6:
                EditValue editValue = (EditValue) obj;
                return kotlinUnit;
            case 7:
            case 9:
                List list2 = (List) obj;
                return kotlinUnit;
            case 8:
            case 10:
                AbsValue absValue = (AbsValue) obj;
                return kotlinUnit;
            case 11:
                AppRow appRow = (AppRow) obj;
                return kotlinUnit;
            case 12:
                TaggedRange taggedRange = (TaggedRange) obj;
                // Only items implementing Shaped with at least one non-null corner produce a
                // second range; everything else yields a one-element result.
                if (taggedRange.item instanceof Shaped) {
                    ShapeCorners shape = ((Shaped) taggedRange.item).getShape();
                    if (shape != null && (shape.topLeft != null || shape.topRight != null || shape.bottomLeft != null || shape.bottomRight != null)) {
                        ShapeCorners shape2 = ((Shaped) taggedRange.item).getShape();
                        CornerStyle cornerStyle;
                        if (shape2 == null || (cornerStyle = shape2.topLeft) == null) {
                            // A missing top-left corner is replaced by a default CornerStyle, so
                            // the added range always carries a style.
                            cornerStyle = new CornerStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                        }
                        return Logger6.of(new TaggedRange[]{taggedRange, new TaggedRange(taggedRange.start, taggedRange.end, cornerStyle)});
                    }
                }
                return Logger6.of(new TaggedRange[]{taggedRange});
            case 13:
                ((ScopedAction) obj).runWithScope(Keys.kind, kotlinUnit);
                return kotlinUnit;
            case 14:
                return Boolean.valueOf(((Cursor2) obj).moveNext());
            case 15:
                Cursor2 cursor2 = (Cursor2) obj;
                StringSet stringSet = new StringSet();
                while (cursor2.moveNext()) {
                    // Column 0 of every remaining row is narrowed from long to int before it is
                    // added.
                    stringSet.add((int) cursor2.getLong(0));
                }
                return Defaults13.fromSet(stringSet);
            case 16:
                // Kind 16 never returns; it always throws the exception built from the input.
                throw HashCombiner.createException(obj);
            case 17:
                return new FloatVector1D(((Float) obj).floatValue());
            case 18:
                return new FloatVector1D((float) ((Integer) obj).intValue());
            case 19:
                // The int cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
                return Integer.valueOf((int) ((FloatVector1D) obj).value);
            case 20:
                return new FloatVector1D(((DimensionValue) obj).value);
            case 21:
                return new DimensionValue(((FloatVector1D) obj).value);
            case 22:
                PackedDpOffset dpOffset = (PackedDpOffset) obj;
                // The high 32 bits hold x and the low 32 bits hold y, as raw float bits. Adding
                // 0.0f turns a stored -0.0 into +0.0.
                return new FloatPoint(Float.intBitsToFloat((int) (dpOffset.value >> 32)) + 0.0f, Float.intBitsToFloat((int) (dpOffset.value & 4294967295L)) + 0.0f);
            case 23:
                FloatPoint floatPoint = (FloatPoint) obj;
                float f = floatPoint.x;
                float f2 = floatPoint.y;
                // Masking y to its low 32 bits stops its sign extension from overwriting x in the
                // high half, so kind 22 reads back the same pair.
                return new PackedDpOffset(((long) Float.floatToRawIntBits(f) << 32) | (Float.floatToRawIntBits(f2) & 4294967295L));
            case 24:
                Pointer pointer = (Pointer) obj;
                // Same unpacking as kind 22 but without the zero adjustment, so negative zero
                // survives; kinds 25 and 27 are the matching packers.
                return new FloatPoint(Float.intBitsToFloat((int) (pointer.packedValue >> 32)), Float.intBitsToFloat((int) (pointer.packedValue & 4294967295L)));
            case 25:
                FloatPoint floatPoint2 = (FloatPoint) obj;
                float f3 = floatPoint2.x;
                float f4 = floatPoint2.y;
                return new Pointer(((long) Float.floatToRawIntBits(f3) << 32) | (Float.floatToRawIntBits(f4) & 4294967295L));
            case 26:
                FloatPair floatPair = (FloatPair) obj;
                return new FloatPoint(Float.intBitsToFloat((int) (floatPair.packedValue >> 32)), Float.intBitsToFloat((int) (floatPair.packedValue & 4294967295L)));
            case 27:
                FloatPoint floatPoint3 = (FloatPoint) obj;
                float f5 = floatPoint3.x;
                float f6 = floatPoint3.y;
                return new FloatPair(((long) Float.floatToRawIntBits(f5) << 32) | (Float.floatToRawIntBits(f6) & 4294967295L));
            case 28:
                long j7 = ((CachedResult) obj).value;
                // Here the two halves are signed integers converted to float, not raw float bits.
                return new FloatPoint((int) (j7 >> 32), (int) (j7 & 4294967295L));
            default:
                FloatPoint floatPoint4 = (FloatPoint) obj;
                // Each coordinate is rounded with Math.round before packing, so 1.5 becomes 2 and
                // -2.5 becomes -2; kind 28 reverses this.
                return new CachedResult(((long) Math.round(floatPoint4.x) << 32) | (Math.round(floatPoint4.y) & 4294967295L));
        }
    }
}
