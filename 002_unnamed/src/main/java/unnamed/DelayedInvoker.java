/*
 * Holds a long, a FontFamilyRef, a ComposableLambda and an int flag set, and when invoked with a
 * Composer forwards all of them to SemanticsUtils.ContentWithTint, then returns Unit.
 */
package unnamed;

public final class DelayedInvoker implements SuspendFunction {
	public final long delayMillis;
	public final FontFamilyRef executor;
	public final ComposableLambda callback;
	public final int flags;

	public DelayedInvoker(long delayMillis, FontFamilyRef executor, ComposableLambda callback, int flags) {
		this.delayMillis = delayMillis;
		this.executor = executor;
		this.callback = callback;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object param, Object flag) {
		Composer composer = (Composer) param;
		((Integer) flag).getClass();
		// Bit 0 is set on the stored flags before EncoderBase.mixBits transforms them, so the
		// forwarded value is not the constructor's flags.
		int mixedFlags = EncoderBase.mixBits(this.flags | 1);
		SemanticsUtils.ContentWithTint(this.delayMillis, this.executor, this.callback, composer, mixedFlags);
		return Unit.INSTANCE;
	}
}
