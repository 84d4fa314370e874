package unnamed;

/**
 * resumeWith takes the outcome of the suspended call. getContext supplies the context it runs in.
 */
public interface SuspendCallback {
    Context2 getContext();
    void resumeWith(Object result);
}
