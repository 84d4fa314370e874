/*
 * Packs two Compose two-argument callbacks into one class, chosen by kind. Kind 0 treats target as
 * a RememberManager and cleans up the second argument: a node callback is released, an observer
 * holder is forgotten, and a recompose scope is released. Any other kind treats target as a
 * three-argument content function, runs it with a LazyItemScope and the composer, or skips the
 * group.
 */
package unnamed;

import androidx.compose.runtime.ComposeNodeLifecycleCallback;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.RememberObserverHolder;
import androidx.glance.appwidget.lazy.LazyItemScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposeCallback implements BinaryLambda {
    public final int kind;
    public final Object target;

    public ComposeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                RememberManager rememberManager = (RememberManager) this.target;
                // The three checks are independent, so an object of several matching types gets
                // every matching step, in this order.
                if (obj2 instanceof ComposeNodeLifecycleCallback) {
                    rememberManager.releasing((ComposeNodeLifecycleCallback) obj2);
                }
                if (obj2 instanceof RememberObserverHolder) {
                    rememberManager.forgetting((RememberObserverHolder) obj2);
                }
                if (obj2 instanceof RecomposeScopeImpl) {
                    ((RecomposeScopeImpl) obj2).release();
                }
                return Unit.INSTANCE;
            default:
                Function3 completionFunction = (Function3) this.target;
                Composer composer = (Composer) obj;
                // Content runs unless the low two bits of obj2 are 2 and composer.getSkipping() is true;
                // e.g. 6 & 3 = 2 may skip, while 7 & 3 = 3 always runs.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // A new anonymous LazyItemScope is created on each call, and 0 is passed as
                    // the third argument.
                    completionFunction.invoke(new LazyItemScope() {}, composer, 0);
                    return Unit.INSTANCE;
                }
                // On the skip path the content function is not called, and the group's existing
                // contents are kept.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
