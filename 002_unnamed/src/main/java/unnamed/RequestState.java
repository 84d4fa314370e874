/*
 * Mutable holder for a request's config, callback, listener, active and ready flags, and a pending
 * GestureTransformState created along with it.
 */
package unnamed;

public final class RequestState {
    public RequestConfig config;
    public boolean isActive;
    public boolean isReady;
    public final GestureTransformState pending = new GestureTransformState();
    public RequestCallback callback;
    public RequestListener listener;
}
