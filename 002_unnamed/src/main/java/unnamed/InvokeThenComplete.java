/*
 * Runs a one-argument block with a stored argument, then reports Boolean.FALSE to a completion
 * callback.
 */
package unnamed;

public final class InvokeThenComplete implements Function0 {

    public final Object argument;

    public final ObjectFunction block;

    public final ResultCallback5 completion;

    public InvokeThenComplete(ObjectFunction block, Object argument, ResultCallback5 completion) {
        this.block = block;
        this.argument = argument;
        this.completion = completion;
    }

    @Override
    public final Object invoke() {
        // If the block throws, the completion is never notified.
        this.block.invoke(this.argument);
        this.completion.onResult(Boolean.FALSE);
        return KotlinUnit.INSTANCE;
    }
}
