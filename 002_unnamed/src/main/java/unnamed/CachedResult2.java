/*
 * Holds a request, a policy, a listener and a boxed code in final fields and returns three of them
 * through ResultEntry's getters; policy has no getter in this class.
 */
package unnamed;

public final class CachedResult2 extends ResultEntry {
    public final RequestPrimitive request;
    public final TaggedHolder3 policy;
    public final hbt listener;
    public final Integer code;

    public CachedResult2(final RequestPrimitive request, final TaggedHolder3 policy, final hbt listener, final Integer code) {
        this.request = request;
        this.policy = policy;
        this.listener = listener;
        this.code = code;
    }

    @Override
    public final hbt getListener() {
        return listener;
    }

    @Override
    public final Integer getCode() {
        return code;
    }

    @Override
    public final KeyPrimitive getRequest() {
        return request;
    }
}
