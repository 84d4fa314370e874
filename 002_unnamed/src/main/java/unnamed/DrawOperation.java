/*
 * Function object that, when invoked with a DrawContext, places the RowItem given at construction
 * in the way its byte opcode selects. Opcodes 0, 1, 2, 5, 9, 10, 11 and 13 go through applyRow
 * with zero offsets. Opcodes 3, 6, 8 and 12, and any other value, go through applyColumn. Opcode 7
 * uses applyCells, and opcode 4 computes the position itself. Every branch returns Unit.INSTANCE.
 */
package unnamed;

public final class DrawOperation implements Function1 {
    /**
     * Chooses the branch in invoke; any value outside 0 to 13 falls to the default, which is
     * applyColumn.
     */
    public final byte opcode;

    public DrawOperation(RowItem context, byte opcode) {
        this.opcode = opcode;
        this.target = context;
    }

    public final RowItem target;

    @Override
    public final Object invoke(Object input) {
        byte b = this.opcode;
        RowItem rowItem = this.target;
        Unit v = Unit.INSTANCE;
        switch (b) {
            case 0:
                DrawContext.applyRow$default((DrawContext) input, rowItem, 0, 0);
                return v;
            case 1:
                DrawContext.applyRow$default((DrawContext) input, rowItem, 0, 0);
                return v;
            case 2:
                DrawContext.applyRow$default((DrawContext) input, rowItem, 0, 0);
                return v;
            case 3:
                DrawContext.applyColumn$default((DrawContext) input, rowItem, 0, 0);
                return v;
            case 4:
                DrawContext drawContext = (DrawContext) input;
                // In left-to-right layout, or when the width is zero, the item is laid out at
                // offset 0. Otherwise the offset is width minus rowItem.start; for example, width
                // 300 and start 120 give 180.
                if (drawContext.getLayoutDirection() == Density3.Ltr ||
                        drawContext.getWidth() == 0) {
                    // prepare runs before layout in both branches, so layout always sees a
                    // prepared item.
                    drawContext.prepare(rowItem);
                    rowItem.layout(LayoutUtils.compute(0L, rowItem.span), 0.0F, null);
                } else {
                    // The difference is shifted into the upper 32 bits of the long that
                    // LayoutUtils.compute receives; the lower 32 bits stay zero.
                    long offset = (long) (drawContext.getWidth() -
                            rowItem.start) << 32;
                    drawContext.prepare(rowItem);
                    rowItem.layout(LayoutUtils.compute(offset, rowItem.span), 0.0F, null);
                }
                return v;
            case 5:
                DrawContext.applyRow$default((DrawContext) input, rowItem, 0, 0);
                return v;
            case 6:
                DrawContext.applyColumn$default((DrawContext) input, rowItem, 0, 0);
                return v;
            case 7:
                DrawContext.applyCells$default((DrawContext) input, this.target, 0, 0, null,
                        12);
                return v;
            case 8:
                DrawContext.applyColumn$default((DrawContext) input, rowItem, 0, 0);
                return v;
            case 9:
                DrawContext.applyRow$default((DrawContext) input, rowItem, 0, 0);
                return v;
            case 10:
                DrawContext.applyRow$default((DrawContext) input, rowItem, 0, 0);
                return v;
            case 11:
                DrawContext.applyRow$default((DrawContext) input, rowItem, 0, 0);
                return v;
            case 12:
                DrawContext.applyColumn$default((DrawContext) input, rowItem, 0, 0);
                return v;
            case 13:
                DrawContext.applyRow$default((DrawContext) input, rowItem, 0, 0);
                return v;
            default:
                DrawContext.applyColumn$default((DrawContext) input, rowItem, 0, 0);
                return v;
        }
    }
}
