/*
 * A two-argument suspend lambda that reads or bumps a native counter held in the ConfigConstants
 * that the CounterStore's holder yields. Kind 0 returns the current counter value and kind 1
 * increments it and returns the new value, both keyed by initialValue and boxed as an Integer.
 * invoke builds a fresh copy bound to the given completion and runs it at once with Unit.
 */
package unnamed;

public final class CounterSuspendFunction extends LambdaBase implements BinaryFunction {

    public CounterSuspendFunction(final CounterStore s, final SuspendContinuation ctx, final byte flag) {
        super(2, ctx);
        this.kind = flag;
        this.counter = s;
    }

    @Override
    public final Object invoke(final Object receiver, final Object completion) {
        switch (this.kind) {
            case 0:
                // Both kinds take the same path, because create preserves the kind and ignores the
                // receiver argument.
                return ((CounterSuspendFunction) create((SuspendContinuation) completion, (ResultProvider) receiver)).invokeSuspend(KotlinUnit.INSTANCE);
            default:
                return ((CounterSuspendFunction) create((SuspendContinuation) completion, (ResultProvider) receiver)).invokeSuspend(KotlinUnit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                // The incoming result is checked before the holder is read, so a failed resume
                // never reaches the native call.
                ResultUtils.checkResult(result);
                final ConfigConstants v = (ConfigConstants) this.counter.holder.getValue();
                return new Integer(v.counter.nativeGetCounterValue(v.initialValue));
            default:
                ResultUtils.checkResult(result);
                final ConfigConstants value = (ConfigConstants) this.counter.holder.getValue();
                return new Integer(value.counter.nativeIncrementAndGetCounterValue(value.initialValue));
        }
    }

    @Override
    public final SuspendContinuation create(final SuspendContinuation completion, final Object object) {
        final int seed = 48 + (-1343684608 - -32784);
        switch (this.kind) {
            case 0:
                // Copies share the CounterStore and keep the kind, so a copy performs the same
                // read or increment as the original.
                return new CounterSuspendFunction(this.counter, completion, (byte) 0);
            default:
                return new CounterSuspendFunction(this.counter, completion, (byte) 1);
        }
    }

    public final CounterStore counter;

    public final byte kind;
}
