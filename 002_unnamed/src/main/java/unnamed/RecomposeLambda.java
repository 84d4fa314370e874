/*
 * Two-argument function that re-runs a stored composition. invoke casts its first argument to
 * Composer and ignores the second. It then forwards the captured scope, owner, body and composer
 * to ComposeRunner.run and returns the Unit instance.
 */
package unnamed;

public final class RecomposeLambda implements BinaryFunction {
    public final SegmentResolver scope;
    public final Function0 owner;
    public final RecomposeScope body;
    public final ComposableLambda2 composer;
    public final int changedFlags;
    public final byte forceFlag;

    public RecomposeLambda(SegmentResolver scope, Function0 owner, RecomposeScope body, ComposableLambda2 composer, int changedFlags, int forceFlag) {
        this.scope = scope;
        this.owner = owner;
        this.body = body;
        this.composer = composer;
        this.changedFlags = changedFlags;
        // Narrowed to a byte, so only the low 8 bits of forceFlag are kept.
        this.forceFlag = (byte) forceFlag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerRef = (Composer) composer;
        // Bit 1 is forced on before the key is computed; e.g. changedFlags 6 becomes 7.
        int updatedChanged = Logger6.computeKey(changedFlags | 1);
        ComposeRunner.run(this.scope, this.owner, this.body, this.composer, composerRef, updatedChanged, this.forceFlag);
        return KotlinUnit.INSTANCE;
    }
}
