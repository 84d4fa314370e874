/*
 * Adapts a LazyItemProvider into a two-argument function that renders one item at a fixed index
 * with a fixed argument, taking the Composer as its first argument. The kind byte, chosen by which
 * constructor is used, selects the path: kind 0 reads flags from the second argument and may skip,
 * while kind 1 always renders.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ConditionalInvoker3 implements BinaryFunction {

    public final byte kind;
    public final LazyItemProvider block;
    public final int index;
    public final Object argument;

    public ConditionalInvoker3(int index, LazyItemProvider block, Object argument) {
        this.kind = 0;
        this.block = block;
        this.index = index;
        this.argument = argument;
    }

    public ConditionalInvoker3(LazyItemProvider block, int index, Object argument, int unused) {
        this.kind = 1;
        this.block = block;
        this.index = index;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object unused1, Object unused2) {
        final byte kind = this.kind;
        Unit result = Unit.INSTANCE;

        switch (kind) {
            case 0: {
                Composer composer = (Composer) unused1;
                Integer layoutFlags = (Integer) unused2;
                // Passes flags & 1 and whether the low two bits differ from 2; for example, flags
                // 2 give (0, false) and flags 3 give (1, true). A false result skips the group
                // instead of rendering it.
                if (composer.shouldExecute((layoutFlags & 3) != 2, layoutFlags & 1)) {
                    this.block.renderItem(this.index, this.argument, composer, 0);
                } else {
                    composer.skipCurrentGroup();
                }
                return result;
            }
            default: {
                Composer composer = (Composer) unused1;
                // Kind 1 ignores the second argument and passes Logger6.flag(1) as the changed
                // value.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                this.block.renderItem(this.index, this.argument, composer, changed);
                return result;
            }
        }
    }
}
