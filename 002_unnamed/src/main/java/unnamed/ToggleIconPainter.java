/*
 * Draws a check icon when checked and a close icon otherwise, tinted with the stored color and
 * padded by 16. It acts as a two-argument function that takes a composer and an int flag set. Each
 * icon's vector is built on first use and cached in a static field, so later calls reuse it. When
 * the composer reports nothing to update, the group is skipped and nothing is drawn.
 */
package unnamed;

import java.util.ArrayList;

public final class ToggleIconPainter implements BinaryFunction {
    public final boolean checked;
    public final long color;

    public ToggleIconPainter(long j, boolean z) {
        this.checked = z;
        this.color = j;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        VectorIcon vectorIcon;
        UiComposer composer = (UiComposer) obj;
        int intValue = (Integer) obj2;
        // Bit 0 of the flags, and whether the low two bits differ from 2, decide whether drawing
        // runs; otherwise the current group is skipped.
        if (composer.shouldUpdate(intValue & 1, (intValue & 3) != 2)) {
            if (this.checked) {
                VectorIcon vectorIcon2 = IconCache.filledCheck;
                // A null cache means first use. The check path is then built once in a 24 by 24
                // viewport and stored in IconCache.filledCheck.
                if (vectorIcon2 == null) {
                    VectorBuilder vectorBuilder = new VectorBuilder("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    BrushHolder brushHolder = new BrushHolder(-72057594037927936L);
                    ArrayList arrayList = new ArrayList(32);
                    // Segments start at (9, 16.17) and mix absolute and relative line targets,
                    // with EmptyValueHolder.INSTANCE as the final element.
                    arrayList.add(new MoveToSegment(9.0f, 16.17f));
                    arrayList.add(new AbsoluteLineSegment(4.83f, 12.0f));
                    arrayList.add(new RelativeLineToSegment(-1.42f, 1.41f));
                    arrayList.add(new AbsoluteLineSegment(9.0f, 19.0f));
                    arrayList.add(new AbsoluteLineSegment(21.0f, 7.0f));
                    arrayList.add(new RelativeLineToSegment(-1.41f, -1.41f));
                    arrayList.add(EmptyValueHolder.INSTANCE);
                    VectorBuilder.addPath(vectorBuilder, arrayList, brushHolder);
                    vectorIcon2 = vectorBuilder.build();
                    IconCache.filledCheck = vectorIcon2;
                }
                vectorIcon = vectorIcon2;
            } else {
                VectorIcon vectorIcon3 = AlertBuilder.filledClose;
                // Same lazy build for the close icon, cached in AlertBuilder.filledClose.
                if (vectorIcon3 == null) {
                    VectorBuilder vectorBuilder2 = new VectorBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    BrushHolder brushHolder2 = new BrushHolder(-72057594037927936L);
                    MultiTypeWrapper multiTypeWrapper = new MultiTypeWrapper((byte) 16);
                    multiTypeWrapper.addLineTo(19.0f, 6.41f);
                    multiTypeWrapper.addQuadTo(17.59f, 5.0f);
                    multiTypeWrapper.addQuadTo(12.0f, 10.59f);
                    multiTypeWrapper.addQuadTo(6.41f, 5.0f);
                    multiTypeWrapper.addQuadTo(5.0f, 6.41f);
                    multiTypeWrapper.addQuadTo(10.59f, 12.0f);
                    multiTypeWrapper.addQuadTo(5.0f, 17.59f);
                    multiTypeWrapper.addQuadTo(6.41f, 19.0f);
                    multiTypeWrapper.addQuadTo(12.0f, 13.41f);
                    multiTypeWrapper.addQuadTo(17.59f, 19.0f);
                    multiTypeWrapper.addQuadTo(19.0f, 17.59f);
                    multiTypeWrapper.addQuadTo(13.41f, 12.0f);
                    multiTypeWrapper.addDefaultItem();
                    // The wrapper's payload must be the ArrayList of segments collected by the
                    // calls above.
                    VectorBuilder.addPath(vectorBuilder2, (ArrayList) multiTypeWrapper.payload, brushHolder2);
                    vectorIcon3 = vectorBuilder2.build();
                    AlertBuilder.filledClose = vectorIcon3;
                }
                vectorIcon = vectorIcon3;
            }
            // Both branches reach the same render call, which differs only in the chosen vector.
            IconRenderer.renderIcon(vectorIcon, null, ClearVectorLayer.padding(NoOpModifier.INSTANCE, 16.0f), this.color, composer, 48, 0);
        } else {
            composer.skipCurrentGroup();
        }
        // The unit instance is always returned, whether drawing ran or was skipped.
        return KotlinUnit.INSTANCE;
    }
}
