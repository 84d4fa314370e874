package unnamed;

public abstract class RestrictedCoroutine extends ContinuationBase {
    @Override
    public final CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }

    /**
     * A null completion is accepted; any other completion must report exactly the EmptyContext
     * instance.
     */
    public RestrictedCoroutine(Continuation2<Object> completion) {
        super(completion);
        if (completion != null) {
            if (completion.getContext() != EmptyContext.INSTANCE) {
                throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
            }
        }
    }
}
