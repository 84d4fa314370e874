/*
 * Adapts a composable lambda with one bound argument to a two-argument call taking a Composer and
 * an Integer, reusing the argument and changed flags captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;

public final class ComposableLambdaBinder implements BinaryLambda {

    public final ComposableLambdaImpl composableLambda;

    public final Object argument;

    public final int changed;

    public ComposableLambdaBinder(ComposableLambdaImpl composableLambdaImpl, Object argument, int changed) {
        this.composableLambda = composableLambdaImpl;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The captured flags pass through updateChangedFlags and then get the lowest bit set; the
        // Integer passed in is unboxed but not used.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1;
        this.composableLambda.invoke(this.argument, composer, flags);
        return Unit.INSTANCE;
    }
}
