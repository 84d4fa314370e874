/*
 * Two-argument function that replays a stored content call: invoke casts its first argument to
 * Composer, ignores the second, forwards the captured fields to
 * CompatUtils.composeBatchNotificationSetting and returns the Unit instance.
 */
package unnamed;

public final class ContentLambda4 implements BinaryFunction {
    public final ComposableLambda2 composer;
    public final Composable state;
    public final ActionHandler content;
    public final boolean force;
    public final byte changed;

    public ContentLambda4(ComposableLambda2 composer, Composable state, ActionHandler content, boolean force, int changed, int mask) {
        this.composer = composer;
        this.state = state;
        this.content = content;
        this.force = force;
        // Narrowed to a byte, keeping only the low 8 bits; e.g. 0x1FF becomes -1.
        this.changed = (byte) changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerRef = (Composer) composer;

        // The key comes from a fixed constant, not from the incoming changed argument.
        int updatedChanged = Logger6.computeKey(905970103);

        CompatUtils.composeBatchNotificationSetting(this.composer, this.state, this.content, this.force, this.changed, composerRef, updatedChanged);
        return KotlinUnit.INSTANCE;
    }
}
