/*
 * Continuation for a suspended ComponentRegistry.load call: invokeSuspend keeps the resumed
 * result, sets the top bit of label to mark a resumption, and calls load again with itself.
 */
package unnamed;

public final class SuspendContinuation14 extends ContinuationBase
{
    public Object result;
    public WidgetKey widgetKey;
    public int label;
    public final ComponentRegistry registry;
    
    public SuspendContinuation14(final ComponentRegistry registry, final ContinuationBase continuationBase) {
        super(continuationBase);
        this.registry = registry;
        final int seed = 0x1000010 ^ 0xFFFFFFFD;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.registry.load(null, null, this);
    }
}
