package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composes {@code content} with {@code value} provided as a composition local.
 */
public final class ComposableWrapper implements BinaryLambda {

    public final ProvidedValue value;
    public final ComposableLambdaImpl content;
    public final int changedFlags;

    public ComposableWrapper(ProvidedValue value, ComposableLambdaImpl content, int changedFlags) {
        this.value = value;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed1) {
        // changedFlags gets its low bit set before RecomposeScopeImplKt.updateChangedFlags. The incoming changed
        // argument is read but not passed on.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int i = changed;
        Composer $composer = (Composer) composer;
        int $changed = ((Integer) changed1).intValue();
        // content runs with value provided, under the derived flags.
        CompositionLocalKt.CompositionLocalProvider(value, (Function2) content, $composer, i);
        return Unit.INSTANCE;
    }
}
