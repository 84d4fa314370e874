/*
 * Composable content lambda that dispatches on kind. Kind 0 remembers a coroutine scope and a
 * NestedScrollWrapper and passes them to value.invokeContent. Any other kind just invokes value
 * when the composer asks for an update.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DispatchFunction implements Function3 {
    public final byte kind;
    public final ComposableLambda2 value;

    public DispatchFunction(ComposableLambda2 composableLambda2, byte kind) {
        this.kind = kind;
        this.value = composableLambda2;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        byte b = this.kind;
        Unit kotlinUnit = Unit.INSTANCE;
        boolean z = false;
        if (b == 0) {
            PairOrder pairOrder = (PairOrder) scopeArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) changedArg;
            // When the low change bits are unset, asks the composer whether pairOrder changed,
            // checking by instance when bit 8 is clear, and records 4 if it changed or 2 if not.
            if ((intValue & 6) == 0) {
                intValue |= ((intValue & 8) == 0 ? composer.changedInstance(pairOrder) : composer.changed(pairOrder)) ? 4 : 2;
            }
            // For example, changed 16 with pairOrder unchanged becomes 18, and since 18 & 19
            // equals 18, shouldUpdate gets false as its second argument.
            if (composer.shouldUpdate(intValue & 1, (intValue & 19) != 18 ? true : z)) {
                Object current = composer.getCurrent();
                Object empty = ComposerConstants.EMPTY;
                // EMPTY marks the first composition here: the scope and wrapper are created once
                // and stored, so later recompositions reuse them.
                if (current == empty) {
                    current = CoroutineLauncher.create(composer);
                    composer.updateValue(current);
                }
                ComposeScope composeScope = (ComposeScope) current;
                Object current2 = composer.getCurrent();
                if (current2 == empty) {
                    current2 = new NestedScrollWrapper(pairOrder, composeScope);
                    composer.updateValue(current2);
                }
                NestedScrollWrapper nestedScrollWrapper = (NestedScrollWrapper) current2;
                this.value.invokeContent(nestedScrollWrapper, new NestedScrollCallbacks(nestedScrollWrapper), composer, 6);
            } else {
                composer.skip();
            }
            return kotlinUnit;
        }
        ContentScope contentScope = (ContentScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // The second argument is false only when changed & 17 equals 16, for example for changed
        // 16.
        if (composer.shouldUpdate(intValue & 1, (intValue & 17) != 16)) {
            this.value.invoke(composer, 0);
        } else {
            composer.skip();
        }
        return kotlinUnit;
    }
}
