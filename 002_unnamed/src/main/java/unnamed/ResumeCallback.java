/*
 * Calls ComposeSupport.ApplyStyleColor again with the stored style id and color whenever it is
 * invoked with a Composer and a changed count. Every kind value leads to the same call.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ResumeCallback implements BinaryFunction {
    public final byte kind;
    public final int styleId;
    public final long color;
    public final int changedFlags;

    public ResumeCallback(int i, long j, int i2, byte b) {
        this.kind = b;
        this.styleId = i;
        this.color = j;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object result;
        byte b = this.kind;
        if (b == 0) {
            // changedArg must be an Integer, but its value is not used.
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            // Sets bit 1 in the stored flags before passing them through
            // Logger6.updateChangedFlags; for example, a stored 4 becomes 5.
            ComposeSupport.ApplyStyleColor(this.styleId, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            result = Unit.INSTANCE;
        } else if (b != 1) {
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            ComposeSupport.ApplyStyleColor(this.styleId, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            result = Unit.INSTANCE;
        } else {
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            ComposeSupport.ApplyStyleColor(this.styleId, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            result = Unit.INSTANCE;
        }
        return result;
    }
}
