package unnamed;

public final class EmptyContinuation implements Continuation2<Object> {
    public static final EmptyContinuation Companion = new EmptyContinuation();

    @Override
    public CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }

    /**
     * Results, including failures, are discarded; the context is always EmptyContext.
     */
    @Override
    public void resumeWith(Object o) {
    }
}
