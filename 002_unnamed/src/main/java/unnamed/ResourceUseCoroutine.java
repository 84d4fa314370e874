/*
 * Suspend lambda that opens a named resource from the owner's store, hands it to block and closes
 * it whether block returns or throws. invoke binds a fresh copy to the given continuation and runs
 * it at once.
 */
package unnamed;

public final class ResourceUseCoroutine extends LambdaBase implements ObjectFunction {
    public final CoroutineScopeHolder owner;

    public ResourceUseCoroutine(CoroutineScopeHolder obj, final String str, final ObjectFunction parentRegistry, final Continuation3 continuation) {
        super(1, continuation);
        this.owner = obj;
        this.resourceName = str;
        this.block = parentRegistry;
    }

    @Override
    public final Object invoke(final Object obj) {
        final Continuation3 continuation = (Continuation3) obj;
        final String resourceName = this.resourceName;
        final ObjectFunction block = this.block;
        return new ResourceUseCoroutine(owner, resourceName, block, continuation).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        ResultChecks.throwOnFailure(obj);
        final Cursor2 cursor2 = this.owner.store.open(this.resourceName);
        final ObjectFunction block = this.block;
        Object result;
        try {
            result = block.invoke(cursor2);
        } catch (Throwable cause) {
            // On failure the cursor is closed together with the cause and the throwable is then
            // rethrown; on success it is closed with null, and the result is returned only after
            // closing.
            try {
                throw cause;
            } finally {
                ResourceCloser.close(cursor2, cause);
            }
        }
        ResourceCloser.close(cursor2, null);
        return result;
    }

    public final String resourceName;
    public final ObjectFunction block;

}
