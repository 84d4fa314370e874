package unnamed;

public interface KeyframeValue<V> {
    boolean isAnimating();

    void setCallback(ResumeOnComplete callback);

    Object evaluate(Continuation2 value, Object arg);

    Object resolveValue(V value);
}
