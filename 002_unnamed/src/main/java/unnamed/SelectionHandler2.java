/*
 * A Function1 whose kind byte picks its action on a SelectionController. Kind 0 builds a kind-8
 * ActionResult for an effect scope, kind 1 clears the selection, and any other kind computes the
 * selection's bounding rectangle in the coordinates passed in. The rectangle is built from the two
 * handle positions and the tops of the lines holding the selection's ends. It is then moved from
 * the selection layout's root into the caller's coordinate space.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SelectionHandler2 implements Function1 {
    public final SelectionController owner;
    public final byte kind;

    public SelectionHandler2(SelectionController selectionController, byte b) {
        this.kind = b;
        this.owner = selectionController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                EffectScope effectScope = (EffectScope) obj;
                return new ActionResult(this.owner, (byte) 8);
            case 1:
                SelectionEvent selectionEvent = (SelectionEvent) obj;
                this.owner.clearSelection();
                return Unit.INSTANCE;
            default:
                IntermediateTracer coordinates = (IntermediateTracer) obj;
                SelectionController selectionController = this.owner;
                Selection selection = selectionController.selection;
                Rect2 rect2 = Rect2.ZERO;
                Rect2 bounds;
                // No selection, or a collapsed one, gives Rect2.ZERO as the bounds.
                if (selection != null) {
                    if (selection.isCollapsed) {
                        selection = null;
                    }
                    if (selection != null) {
                        OffsetMapping offsetMapping = selectionController.offsetMapping;
                        // The range packs the start offset in the high 32 bits and the end offset
                        // in the low 32, so (5L << 32) | 9 gives start 5 and end 9. Both are
                        // mapped through offsetMapping before the line lookup.
                        long j = selectionController.getCurrentRange().packed;
                        int cursorFlag = CursorFlag.DEFAULT;
                        int mapOffset = offsetMapping.mapOffset((int) (j >> 32));
                        int mapOffset2 = selectionController.offsetMapping.mapOffset((int) (selectionController.getCurrentRange().packed & 4294967295L));
                        Selection selection2 = selectionController.selection;
                        long j3 = 0L;
                        IntermediateTracer startTracer;
                        long j2;
                        if (selection2 != null && (startTracer = selection2.getLayoutCoordinates()) != null) {
                            // Packed positions keep x as float bits in the high half and y in the
                            // low half; a handle without layout coordinates counts as (0, 0).
                            j2 = startTracer.resolve(selectionController.getHandlePosition(true));
                        } else {
                            j2 = 0L;
                        }
                        Selection selection3 = selectionController.selection;
                        if (selection3 != null) {
                            IntermediateTracer endTracer = selection3.getLayoutCoordinates();
                            if (endTracer != null) {
                                j3 = endTracer.resolve(selectionController.getHandlePosition(false));
                            }
                        }
                        Selection selection4 = selectionController.selection;
                        float f = 0.0f;
                        IntermediateTracer startLineTracer;
                        float startTop;
                        if (selection4 != null && (startLineTracer = selection4.getLayoutCoordinates()) != null) {
                            PointerInfo2 layout = selection.getLayout();
                            // The line top is packed as y with zero x bits and resolved, and only
                            // the low half is read back; a missing layout uses 0.
                            startTop = Float.intBitsToFloat((int) (startLineTracer.resolve(Float.floatToRawIntBits(layout
                                    != null ? layout.paragraphs.getLineBounds(mapOffset).top : 0.0f) & 4294967295L) & 4294967295L));
                        } else {
                            startTop = 0.0f;
                        }
                        Selection selection5 = selectionController.selection;
                        if (selection5 != null) {
                            IntermediateTracer endLineTracer = selection5.getLayoutCoordinates();
                            if (endLineTracer != null) {
                                PointerInfo2 layout2 = selection.getLayout();
                                if (layout2 != null) {
                                    f = layout2.paragraphs.getLineBounds(mapOffset2).top;
                                }
                                f = Float.intBitsToFloat((int) (endLineTracer.resolve(Float.floatToRawIntBits(f) & 4294967295L)
                                        & 4294967295L));
                            }
                        }
                        // Left and right are the handles' min and max x, and top is the smaller
                        // line top. Bottom is the larger handle y plus 25 times density. For
                        // example, handles (30, 100) and (80, 140), line tops 90 and 130 and
                        // density 2 give (30, 90, 80, 190).
                        float min = Math.min(Float.intBitsToFloat((int) (j2 >> 32)), Float.intBitsToFloat((int) (j3 >> 32)));
                        float max = Math.max(Float.intBitsToFloat((int) (j2 >> 32)), Float.intBitsToFloat((int) (j3 >> 32)));
                        float min2 = Math.min(startTop, f);
                        float max2 = Math.max(Float.intBitsToFloat((int) (j2 & 4294967295L)), Float.intBitsToFloat((int) (j3 & 4294967295L)));
                        float bottom = ((Density2) selection.layoutInfo.density).getDensity() * 25.0f + max2;
                        bounds = new Rect2(min, min2, max, bottom);
                    } else {
                        bounds = rect2;
                    }
                } else {
                    bounds = rect2;
                }
                Selection current = selectionController.selection;
                if (current != null) {
                    IntermediateTracer handleTracer = current.getLayoutCoordinates();
                    if (handleTracer != null) {
                        // Only when both sides are attached is the top-left corner mapped from the
                        // layout root into window coordinates and then into the caller's space,
                        // keeping the size. Otherwise the result stays Rect2.ZERO.
                        if (handleTracer.isAttached() && coordinates.isAttached()) {
                            long packed = bounds.toPacked();
                            rect2 = RectUtils.fromOffsetAndSize(coordinates.mapFromWindow(WidgetLayoutUtils.findRootNode(handleTracer).mapToWindow(packed)), bounds.sizeAsPacked());
                        }
                        return rect2;
                    }
                }
                // Null is returned when there is no selection or it has no layout coordinates; a
                // detached layout gives Rect2.ZERO instead.
                return null;
        }
    }
}
