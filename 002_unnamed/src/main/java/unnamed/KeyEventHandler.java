/*
 * Builds a key event handler that is remembered across recompositions in composer slots. A
 * FloatHolder and an IntegerHolder are created on the first composition and reused afterwards.
 * Each call packs them with the constructor arguments into a new PipelineConfig, whose process
 * method becomes the handler. The handler is rebuilt only when composer.changed reports a
 * different config or its slot is still empty.
 */
package unnamed;

public final class KeyEventHandler implements ActionHandler {

    public KeyEventHandler(Registry registry, Logger2 logger, TextFieldValue textFieldValue, boolean flagA, boolean flagB, MetricsSink metricsSink, BoundedTextBuffer textBuffer, EditCommandHandler editCommandHandler, int index) {
        this.registry = registry;
        this.logger = logger;
        this.textFieldValue = textFieldValue;
        this.flagA = flagA;
        this.flagB = flagB;
        this.metricsSink = metricsSink;
        this.textBuffer = textBuffer;
        this.editCommandHandler = editCommandHandler;
        this.index = index;
    }

    @Override
    public Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        composer.startReplaceableGroup(851809892);
        // Slots are read in a fixed order: scale holder, action holder, then handler. Adding,
        // removing or reordering nextSlot calls inside this group would shift which remembered
        // value each read receives.
        Object rememberedValue = composer.nextSlot();
        CleanerSettings emptyMarker = ComposerConstants.EMPTY;
        if (rememberedValue == emptyMarker) {
            rememberedValue = new FloatHolder();
            composer.updateValue(rememberedValue);
        }
        final FloatHolder currentScale = (FloatHolder) rememberedValue;
        rememberedValue = composer.nextSlot();
        if (rememberedValue == emptyMarker) {
            rememberedValue = new IntegerHolder();
            composer.updateValue(rememberedValue);
        }
        final IntegerHolder imeActionOverride = (IntegerHolder) rememberedValue;
        PipelineConfig pipelineConfig = new PipelineConfig(registry, logger, textFieldValue, flagA, flagB, currentScale, metricsSink, textBuffer, imeActionOverride, editCommandHandler, index);
        // A fresh PipelineConfig is created on every call, so keeping the old handler depends
        // entirely on how changed compares this config with the one recorded before.
        boolean invalid = composer.changed(pipelineConfig);
        rememberedValue = composer.nextSlot();
        if (invalid || rememberedValue == emptyMarker) {
            ProcessFunctionReference process = new ProcessFunctionReference(1,
                    pipelineConfig, PipelineConfig.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, (byte) 10);
            composer.updateValue(process);
            rememberedValue = process;
        }
        // The handler is then passed through ChangeTracker.track, and that result, not the raw
        // reference, is returned.
        ObjectFunction keyHandler = (ObjectFunction) rememberedValue;
        Composable keyHandler2 = ChangeTracker.track(keyHandler);
        // Closes the group opened by startReplaceableGroup above; the two calls must stay
        // balanced.
        composer.endGroup(false);
        return keyHandler2;
    }

    public final int index;

    public final boolean flagA, flagB;

    public final Registry registry;
    public final Logger2 logger;
    public final TextFieldValue textFieldValue;
    public final MetricsSink metricsSink;
    public final BoundedTextBuffer textBuffer;
    public final EditCommandHandler editCommandHandler;
}
