/*
 * Supplies one value from owner on each call, chosen by kind. Kind 0 returns the index from
 * owner.state(), and any other kind forces the LazyValue in owner.lazyLayout and returns its
 * offset. Nothing is cached here.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier2 implements Function0 {
    public final byte kind;
    public final Emitter2 owner;

    public ValueSupplier2(Emitter2 owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte selector = kind;
        Emitter2 owner = this.owner;
        switch (selector) {
            case 0: {
                return owner.state().index;
            }
            default: {
                return ((ShiftableTextLayout) ((LazyValue) owner.lazyLayout).getValue()).offset;
            }
        }
    }
}
