package unnamed;

import dramerex.z11;

/**
 * Adds no behaviour; the request is passed straight to z11.a.
 */
public final class AdsRequestWrapper extends z11.a {
    public AdsRequestWrapper(z11 request) {
        super(request);
    }
}
