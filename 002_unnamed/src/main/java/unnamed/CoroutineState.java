package unnamed;

public final class CoroutineState extends ContinuationBase {

    public int coroutineLabel;
    public Object result;
    public Producer owner;

    public CoroutineState(SuspendCallback completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        coroutineLabel |= 0x80000000;
        return Delays.awaitResult(null, null, this);
    }

}
