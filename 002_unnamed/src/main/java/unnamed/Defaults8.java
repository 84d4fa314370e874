/*
 * Builds one shared vertical default ShiftableTextLayout at class initialisation, and restores an
 * Emitter2 through the composer's remembered slot.
 */
package unnamed;

public abstract class Defaults8 {
    public static final ShiftableTextLayout defaultConfig;

    static {
        EmptyMapView emptyMapView = new EmptyMapView();
        CoroutineScopeImpl scope = CommonUtils.createScope(EmptyContext.INSTANCE);
        DpaConfig dpa = SharedHelpers.getDpa();
        long constraints = ConstraintsFactory.create(0, 0, 0, 0, 15);
        ScrollAxis orientation = ScrollAxis.Vertical;
        defaultConfig = new ShiftableTextLayout(null, 0, false, 0.0f, emptyMapView, 0.0f, false, scope, dpa, constraints, 0, null, null, DefaultConfig.DEFAULT, 0, 0, 0, orientation, 0, 0);
    }

    public static final Emitter2 provideEmitter(ComposerState composer) {
        Object[] objArr = new Object[0];
        SlotHolder slotHolder = Emitter2.HOLDER;
        // Both changed calls run, as | does not short-circuit; a new SetParams is stored only on a
        // change or an empty slot, else the remembered one is reused.
        boolean changed = composer.changed(0) | composer.changed(0);
        Object slot = composer.nextSlot();
        if (changed || slot == ComposerConstants.EMPTY) {
            slot = new SetParams((byte) 25);
            composer.updateSlot(slot);
        }
        return (Emitter2) ComposableLambdas.restore(objArr, slotHolder, (Invokable) slot, composer, 0);
    }
}
