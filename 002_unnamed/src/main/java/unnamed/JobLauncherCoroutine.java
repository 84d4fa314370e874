/*
 * A suspend lambda with two modes that share one class and one ServiceHost: mode 0 starts a
 * FocusEvent and mode 1 ends it. invoke builds a fresh instance of the same mode bound to the
 * given completion, runs its body at once with Unit, and returns Unit. Mode 0 creates a FocusEvent
 * only when the host has none, launches a job that hands it to the host's colorState emitter if
 * there is one, and stores it. Mode 1 wraps the stored event in a DataEventA, launches the same
 * kind of job, and clears the event. A repeated call in the same mode therefore does nothing.
 */
package unnamed;

public final class JobLauncherCoroutine extends LambdaBase implements BinaryFunction {
    public final byte mode;
    public final ServiceHost holder;

    public JobLauncherCoroutine(final ServiceHost holder, final Continuation3 completion, final byte mode) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, completion);
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final Continuation3 create(final Continuation3 completion, Object value) {
        final byte mode = this.mode;
        final ServiceHost holder = this.holder;
        // The value argument is ignored; only the host and mode carry over, and any mode other
        // than 0 is recreated as mode 1.
        switch (mode) {
            case 0: {
                return new JobLauncherCoroutine(holder, completion, (byte)0);
            }
            default: {
                return new JobLauncherCoroutine(holder, completion, (byte)1);
            }
        }
    }

    @Override
    public final Object invoke(final Object scope, final Object object) {
        final byte mode = this.mode;
        final KotlinUnit unit = KotlinUnit.INSTANCE;
        final ResultProvider p1 = (ResultProvider)scope;
        final Continuation3 completion = (Continuation3)object;
        switch (mode) {
            case 0: {
                final JobLauncherCoroutine impl4 = (JobLauncherCoroutine)this.create(completion, p1);
                // The body runs synchronously on the new instance and its result is discarded;
                // Unit is returned either way.
                impl4.invokeSuspend(unit);
                return unit;
            }
            default: {
                final JobLauncherCoroutine impl = (JobLauncherCoroutine)this.create(completion, p1);
                impl.invokeSuspend(unit);
                return unit;
            }
        }
    }

    public final Object invokeSuspend(final Object b) {
        int h = 0xb4f71c2f ^ 0xffffbffe;
        final byte mode = this.mode;
        final KotlinUnit unit = KotlinUnit.INSTANCE;
        final ServiceHost holder = this.holder;
        switch (mode) {
            case 0: {
                // throwOnFailure rethrows when the resumed value carries a failure, so neither
                // mode touches the host after an error.
                ResultKt.throwOnFailure(b);
                if (holder.focusEvent == null) {
                    final FocusEvent focusEvent = new FocusEvent();
                    final EventEmitter launchVal = holder.colorState;
                    if (launchVal != null) {
                        // Launched in the host's scope with default context and start settings.
                        // The event is stored even when no emitter exists, so a later mode 1 call
                        // still clears it.
                        CoroutineLauncher.launch$default(holder.getScope(), null, 0, new ContinuationJob(launchVal, focusEvent, null, (byte)0), 3);
                    }
                    holder.focusEvent = focusEvent;
                }
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(b);
                final FocusEvent focusEvent = holder.focusEvent;
                if (focusEvent != null) {
                    final DataEventA event = new DataEventA(focusEvent);
                    final EventEmitter launchVal2 = holder.colorState;
                    if (launchVal2 != null) {
                        CoroutineLauncher.launch$default(holder.getScope(), null, 0, new ContinuationJob(launchVal2, event, null, (byte)1), 3);
                    }
                    // Cleared after the launch, so the next mode 0 call creates a new FocusEvent.
                    holder.focusEvent = null;
                }
                return unit;
            }
        }
    }
}
