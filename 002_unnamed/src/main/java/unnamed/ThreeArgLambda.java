/*
 * A composable lambda that renders an icon resource from a list, an index, a flag and two actions,
 * or skips its group when the composer says it need not run.
 */
package unnamed;

import java.util.List;

public final class ThreeArgLambda
implements CoroutineScope3 {
    public final List items;
    public final int index;
    public final boolean flag;
    public final Producer primaryAction;
    public final Producer fallbackAction;

    public ThreeArgLambda(List list, int n, boolean bl, Producer primaryAction, Producer fallbackAction) {
        this.items = list;
        this.index = n;
        this.flag = bl;
        this.primaryAction = primaryAction;
        this.fallbackAction = fallbackAction;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        Receiver receiver = (Receiver)object;
        Composer composer = (Composer)object2;
        int n = (Integer)object3;
        // The low bit of n and a check of bits 0 and 4 against exactly 16 decide whether to run.
        // For example, n = 16 gives false for the second argument, and n = 17 gives true.
        boolean bl = composer.shouldExecute(n & 1, (n & 0x11) != 16);
        if (bl) {
            // Passes null in the third position and 0 as the changed flags. The receiver is cast
            // but not passed on.
            IconResource.render(this.items, this.index, null, this.flag, this.primaryAction, this.fallbackAction, composer, 0);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
