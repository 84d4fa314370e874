package unnamed;

import dramerex.z11$a;

/**
 * Adds nothing to z11$a and only passes the request to its constructor.
 */
public final class WebViewBridgeCallback extends z11$a {
    public WebViewBridgeCallback(dramerex.z11 adRequest) {
        super(adRequest);
    }
}
