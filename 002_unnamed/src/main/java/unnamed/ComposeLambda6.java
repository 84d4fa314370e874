/*
 * Composable lambda with three behaviors chosen by kind, which the constructor overload fixes.
 * Kinds 0 and 2 pass durationMs, inner, the composer and content to ChainSolver.solve or
 * solveInverse with Logger6.getTagged(1). Kind 1 emits a layout node, sets its duration and
 * content through NodeSetter operations, and composes inner inside it.
 */
package unnamed;

public final class ComposeLambda6 implements BinaryFunction {
    public final byte kind;

    public final long durationMs;

    public final NodeContent content;

    public final BinaryFunction inner;

    /**
     * Kind 2, routed to ChainSolver.solveInverse; marker is not read.
     */
    public ComposeLambda6(long durationMs, NodeContent content, BinaryFunction inner, int marker) {
        this.kind = 2;
        this.durationMs = durationMs;
        this.content = content;
        this.inner = inner;
    }

    /**
     * Kind 1, the node-emitting branch.
     */
    public ComposeLambda6(BinaryFunction inner, long durationMs, NodeContent content) {
        this.kind = 1;
        this.inner = inner;
        this.durationMs = durationMs;
        this.content = content;
    }

    /**
     * Kind 0, routed to ChainSolver.solve; marker is not read.
     */
    public ComposeLambda6(NodeContent content, long durationMs, BinaryFunction inner, int marker) {
        this.kind = 0;
        this.content = content;
        this.durationMs = durationMs;
        this.inner = inner;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ChainSolver.solve(Logger6.getTagged(1), this.durationMs, this.inner, composer, this.content);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                // When changed & 3 equals 2 and the composer is skipping, the whole group is
                // skipped instead of recomposed.
                if ((((Integer) changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Object slot = composer.nextSlot();
                    // The first composition remembers NodeFactories.DEFAULT in the slot; later
                    // passes reuse it.
                    if (slot == ComposerConstants.EMPTY) {
                        slot = NodeFactories.DEFAULT;
                        composer.updateRememberedValue(slot);
                    }
                    LayoutNodeFactory factory = (LayoutNodeFactory) (NodeFactory) slot;
                    composer.startReplaceableGroup(-683746039);
                    composer.startReplaceableGroup(-548224868);
                    if (!(composer.applier instanceof NodeApplier)) {
                        GlanceWidgetUtils.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    // A new node is created only while inserting; otherwise the existing node is
                    // updated in place.
                    if (composer.inserting) {
                        composer.emitNode(factory);
                    } else {
                        composer.updateNode();
                    }
                    LongHolder durationValue = new LongHolder(this.durationMs);
                    ComposerOps.apply(new NodeSetter((byte) 6), composer, durationValue);
                    ComposerOps.apply(new NodeSetter((byte) 7), composer, this.content);
                    this.inner.invoke(composer, 0);
                    // Closes the node, then the two replaceable groups, in reverse order of
                    // opening; the ends must match the starts.
                    composer.endGroup(true);
                    composer.endGroup(false);
                    composer.endGroup(false);
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ChainSolver.solveInverse(Logger6.getTagged(1), this.durationMs, this.inner, composer, this.content);
                return unit;
            }
        }
    }
}
