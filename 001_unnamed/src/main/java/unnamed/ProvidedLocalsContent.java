/*
 * Holds composition local values and content so they can be run later with a composer: invoke
 * calls CompositionLocalProvider with them and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ProvidedLocalsContent implements BinaryLambda {
    public final ProvidedValue[] values;
    public final BinaryLambda content;
    public final int changed;

    public ProvidedLocalsContent(ProvidedValue[] values, BinaryLambda content, int changed) {
        this.values = values;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // Bit 1 is forced on in the stored changed flags before they pass through
        // updateChangedFlags.
        CompositionLocalKt.CompositionLocalProvider(this.values, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
