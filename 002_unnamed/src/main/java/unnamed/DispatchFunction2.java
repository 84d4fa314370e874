/*
 * Composable lambda that renders with edgeLengthPx, content and style. flowMode picks the path: 0
 * calls Collector2.collectWith, and any other value calls ComposerOps.applyOps. Both paths pass
 * the same changed flags, computed from the constant 385.
 */
package unnamed;

import kotlin.Unit;

public final class DispatchFunction2 implements BinaryFunction {
    public final Alignment2 content;
    public final long edgeLengthPx;
    public final byte flowMode;
    public final ComposableLambda2 style;

    public DispatchFunction2(long j, Alignment2 content, ComposableLambda2 style, int i, byte b) {
        this.flowMode = b;
        this.edgeLengthPx = j;
        this.content = content;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.flowMode) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = Logger6.updateChangedFlags(385);
                Collector2.collectWith(this.edgeLengthPx, this.content, this.style, composer, changed);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = Logger6.updateChangedFlags(385);
                ComposerOps.applyOps(this.edgeLengthPx, this.content, this.style, composer2, changed2);
                return unit;
        }
    }
}
