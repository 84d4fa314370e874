package unnamed;

public interface ResourceProvider {
    /**
     * The result is typed Object, so callers cast it themselves.
     */
    public Object create(String appId, int adTargetFragment, ContinuationBase resultCallback);
    boolean isReady();
}
