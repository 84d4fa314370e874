/*
 * Single BinaryFunction that stands in for four rendering callbacks. kind picks whether invoke
 * calls renderHeader, renderFooter, ShowContent or renderContentWithProvider, each with the stored
 * owner and source and the composer passed in. Every branch returns KotlinUnit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class RoutedInvoker implements BinaryFunction {
    public final byte kind;
    public final blv owner;
    public final int flags;
    public final ComposableLambda2 source;

    public RoutedInvoker(blv owner, ComposableLambda2 source, int flags, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be the bvq composer and obj2 an Integer. The Integer is unboxed only as a
        // check, so a null or a wrong type fails before anything renders.
        switch (this.kind) {
            case 0:
            {
                bvq composer = (bvq) obj;
                ((Integer) obj2).intValue();
                // Bit 1 is always set on the stored flags before Logger6.toFlag converts them;
                // flags 4 passes as 5.
                DialogDataKt.renderHeader(this.owner, this.source, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                Unit unit = Unit.INSTANCE;
                return unit;
            }

            case 1:
            {
                bvq composer = (bvq) obj;
                ((Integer) obj2).intValue();
                DialogDataKt.renderFooter(this.owner, this.source, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                Unit unit = Unit.INSTANCE;
                return unit;
            }

            case 2:
            {
                bvq composer = (bvq) obj;
                ((Integer) obj2).intValue();
                ContentScreenKt.ShowContent(this.owner, this.source, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                Unit unit = Unit.INSTANCE;
                return unit;
            }

            // Any kind other than 0, 1 or 2 goes to renderContentWithProvider.
            default:
            {
                bvq composer = (bvq) obj;
                ((Integer) obj2).intValue();
                ProviderContentKt.renderContentWithProvider(this.owner, this.source, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
