/*
 * Immutable wrapper around a single request reference, fixed when constructed.
 */
package unnamed;

public final class RequestHolder {
    public final dramerex.rp request;

    public RequestHolder(dramerex.rp request) {
        this.request = request;
    }
}
