/*
 * Immutable result that holds a session, handler, response and status code. Three of these are
 * exposed through ResultBase's accessors, and the Session is returned as its KeyPrimitive
 * supertype. The handler is reachable only through its public field.
 */
package unnamed;

public final class BridgeResult extends ResultBase {
    public final Session session;

    public final TaggedHolder3 handler;

    public final hbt response;

    public final Integer statusCode;

    public BridgeResult(Session session, TaggedHolder3 handler, hbt response, Integer statusCode) {
        this.session = session;
        this.handler = handler;
        this.response = response;
        this.statusCode = statusCode;
    }

    @Override
    public final hbt getResponse() {
        return response;
    }

    @Override
    public final Integer getStatusCode() {
        return statusCode;
    }

    @Override
    public final KeyPrimitive getSession() {
        return session;
    }
}
