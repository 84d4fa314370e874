package unnamed;

public abstract class Constants3 {
    public static final FlagHolder DEFAULT_FLAG = new FlagHolder((byte) 1);
    public static final OffsetSpec DEFAULT_OFFSET = SpecFactory.createOffset(null, 0.0f, 3);
    public static final SpacingSpec DEFAULT_SPACING = SpecFactory.createSpacing(null, 0.0f, 3);

    static {
        // Created only for the side effects of its construction.
        new StateWrapper(ConsentState.defaultState);
    }
}
