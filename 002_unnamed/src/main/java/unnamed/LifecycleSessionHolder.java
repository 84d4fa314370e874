/*
 * Ties a session handle to this node's attachment: an open session is reattached on attach, and a
 * closed one is dropped.
 */
package unnamed;

public final class LifecycleSessionHolder
extends EdgeEffectBase {
    public SessionHandle session;

    @Override
    public final void onAttach() {
        SessionHandle handle = this.session;
        // keep the session only while it is still open
        if (handle != null && !((Node)handle).state.closed) {
            this.attachSession(handle);
        } else {
            handle = null;
        }
        // A closed handle is cleared here, so later detach calls skip it.
        this.session = handle;
    }

    @Override
    public final void onDetach() {
        SessionHandle handle = this.session;
        // The session field is kept after detaching, so the next onAttach can reattach it if it is
        // still open.
        if (handle != null) {
            this.detachSession(handle);
        }
    }
}
