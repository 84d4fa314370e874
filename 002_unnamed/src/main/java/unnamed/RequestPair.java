/*
 * Immutable pair that keeps a ClientRecord together with its BoundServiceConnection.
 */
package unnamed;

public final class RequestPair {
    public final ClientRecord clientInfo;
    public final BoundServiceConnection request;

    public RequestPair(ClientRecord clientInfo, BoundServiceConnection request) {
        this.clientInfo = clientInfo;
        this.request = request;
    }
}
