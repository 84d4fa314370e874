/*
 * A function object that places one Placeable into the ScrollMetricsBase given to invoke, choosing
 * the placement call by opcode, and always returns KotlinUnit.INSTANCE. Most opcodes place at
 * offset zero through place or placeAligned. Opcode 4 computes a horizontal position from layout
 * direction and scroll offset, and opcode 7 uses placeWithOffset.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class OpDispatcher implements Function1 {
    public final byte opcode;
    public final Placeable target;

    public OpDispatcher(Placeable target, byte opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        ScrollMetricsBase content = (ScrollMetricsBase) obj;
        Placeable placeable = target;
        Unit unit = Unit.INSTANCE;

        byte o = opcode;
        // Any opcode outside 0 to 13, including negative bytes, falls to the default and uses
        // placeAligned.
        switch (o) {
            case 0:
                ScrollMetricsBase.place(content, placeable, 0, 0);
                break;

            case 1:
                ScrollMetricsBase.place(content, placeable, 0, 0);
                break;

            case 2:
                ScrollMetricsBase.place(content, placeable, 0, 0);
                break;

            case 3:
                ScrollMetricsBase.placeAligned(content, placeable, 0, 0);
                break;

            case 4:
                // Left-to-right layouts, or a zero scroll offset, put the child at x 0; otherwise
                // x is the scroll offset minus the child's width.
                if (content.getLayoutDirection() == LayoutDirection.Ltr || content.getScrollOffset() == 0) {
                    content.addChild(target);
                    target.place(CachedResult.of(0L, target.height), 0.0f, null);
                } else {
                    // The cast to long happens before the shift, so x lands in the upper 32 bits;
                    // for example, a scroll offset of 300 and a width of 120 give 180 << 32. A
                    // negative difference keeps its sign there.
                    long offset = (long) (content.getScrollOffset() - target.width) << 32;
                    content.addChild(target);
                    target.place(CachedResult.of(offset, target.height), 0.0f, null);
                }
                break;

            case 5:
                ScrollMetricsBase.place(content, placeable, 0, 0);
                break;

            case 6:
                ScrollMetricsBase.placeAligned(content, placeable, 0, 0);
                break;

            case 7:
                ScrollMetricsBase.placeWithOffset(content, target, 0, 0, null, 12);
                break;

            case 8:
                ScrollMetricsBase.placeAligned(content, placeable, 0, 0);
                break;

            case 9:
                ScrollMetricsBase.place(content, placeable, 0, 0);
                break;

            case 10:
                ScrollMetricsBase.place(content, placeable, 0, 0);
                break;

            case 11:
                ScrollMetricsBase.place(content, placeable, 0, 0);
                break;

            case 12:
                ScrollMetricsBase.placeAligned(content, placeable, 0, 0);
                break;

            case 13:
                ScrollMetricsBase.place(content, placeable, 0, 0);
                break;

            default:
                ScrollMetricsBase.placeAligned(content, placeable, 0, 0);
        }

        return unit;
    }
}
