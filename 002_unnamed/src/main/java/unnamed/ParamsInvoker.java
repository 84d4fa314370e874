/*
 * Captures the arguments for one ComposeSettingRow call and replays them each time it is invoked
 * with a composer. invoke ignores the revision, derives the changed-bits value from flagBits,
 * forwards every captured field, and returns Unit.
 */
package unnamed;

public final class ParamsInvoker implements SuspendFunction {
    public final String title;
    public final boolean enabled;
    public final LambdaValue startState;
    public final CoroutineScope3 onChange;
    public final ComposeSize sizeSpec;
    public final boolean visible;
    public final LambdaValue endState;
    public final int flagBits;
    public final short shortFlags;

    public ParamsInvoker(String title, boolean enabled, LambdaValue startState, CoroutineScope3 onChange, 
            ComposeSize sizeSpec, boolean visible, LambdaValue endState, int flags, int shortFlags) {
        this.title = title;
        this.enabled = enabled;
        this.startState = startState;
        this.onChange = onChange;
        this.sizeSpec = sizeSpec;
        this.visible = visible;
        this.endState = endState;
        this.flagBits = flags;
        // Only the low 16 bits of the int argument are kept.
        this.shortFlags = (short) shortFlags;
    }

    @Override
    public final Object invoke(Object composer, Object revision) {
        int intRev;
        Composer composerObj;
        composerObj = (Composer) composer; 
        ((Integer) revision).intValue();
        // Bit 0 is always set in the value passed to mixBits, whatever flags were captured.
        intRev = EncoderBase.mixBits(this.flagBits | 1);
        AesEaxUtils.ComposeSettingRow(
                this.title, this.enabled, this.startState, this.onChange, this.sizeSpec, 
                this.visible, this.endState, composerObj, intRev, 
                this.shortFlags);
        return Unit.INSTANCE;
    }
}
